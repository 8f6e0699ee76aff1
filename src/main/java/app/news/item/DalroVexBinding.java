package app.news.item;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of list_index_first, the first card of a home section. */
public final class DalroVexBinding {
    private final ConstraintLayout root;
    public final FrameLayout frameLayoutThumbnail;
    public final ImageView saveNews;
    public final ImageView thumbnail;
    public final TextView timeStamp;
    public final TextView title;
    public final TextView txtHiddenCategory;
    public final TextView txtHiddenCategoryName;
    public final TextView txtHiddenRootName;
    public final TextView txtHiddenTopicNo;
    public final TextView url;

    public DalroVexBinding(ConstraintLayout root, FrameLayout frameLayoutThumbnail, ImageView saveNews, ImageView thumbnail, TextView timeStamp,
            TextView title, TextView txtHiddenCategory, TextView txtHiddenCategoryName, TextView txtHiddenRootName, TextView txtHiddenTopicNo,
            TextView url) {
        this.root = root;
        this.frameLayoutThumbnail = frameLayoutThumbnail;
        this.saveNews = saveNews;
        this.thumbnail = thumbnail;
        this.timeStamp = timeStamp;
        this.title = title;
        this.txtHiddenCategory = txtHiddenCategory;
        this.txtHiddenCategoryName = txtHiddenCategoryName;
        this.txtHiddenRootName = txtHiddenRootName;
        this.txtHiddenTopicNo = txtHiddenTopicNo;
        this.url = url;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
