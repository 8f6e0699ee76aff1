package app.news.item;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a saved story's row (list_mystory, list_mystory_edit): its check box, picture, time
 * (dateText), title and address (summaryText).
 */
public final class ListItemBinding {
    private final ConstraintLayout root;
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView summaryText;

    public ListItemBinding(ConstraintLayout root, CheckBox checkBox, ImageView imageView, TextView dateText, TextView titleText, TextView summaryText) {
        this.root = root;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.dateText = dateText;
        this.titleText = titleText;
        this.summaryText = summaryText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
