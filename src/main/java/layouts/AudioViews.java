package layouts;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the list_mystory_nodata row, filled in by MyStoryListAdapter. */
public final class AudioViews {
    public ConstraintLayout root;
    public CheckBox checkBox;
    public TextView textView;
    public ImageView thumbnail;
    public TextView timeStamp;
    public TextView title;
    public TextView url;
}
