package app.binding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of list_topic_collection, one child topic of a collection in the follow picker: its check
 * box and its title. kind is the number its caller passes (16).
 */
public final class ConfigFontSizeBinding {
    private final ConstraintLayout root;
    public final CheckBox checkboxTopicNo;
    public final TextView titleTopicNo;

    public ConfigFontSizeBinding(ConstraintLayout root, CheckBox checkboxTopicNo, TextView titleTopicNo, int kind) {
        this.root = root;
        this.checkboxTopicNo = checkboxTopicNo;
        this.titleTopicNo = titleTopicNo;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
