/*
 * Copies the fields of an AudioViews onto this holder, with views.root as itemView and
 * views.textView as emptyText. The other five fields are a story row's check box, picture, title,
 * time and url views, carried over as given.
 */
package app.ui.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import layouts.AudioViews;

/** The empty saved-story list's row (list_mystory_nodata): emptyText says which list is empty. */
public final class NewsSelectHolder extends BaseViewHolder {
    public final CheckBox checkBox;
    public final TextView emptyText;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView timeStamp;
    public final TextView url;

    public NewsSelectHolder(AudioViews views) {
        super(views.root);
        checkBox = views.checkBox;
        emptyText = views.textView;
        thumbnail = views.thumbnail;
        title = views.title;
        timeStamp = views.timeStamp;
        url = views.url;
    }
}
