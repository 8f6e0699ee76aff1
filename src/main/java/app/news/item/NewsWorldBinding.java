package app.news.item;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of list_newsworld_item, a news-world topic on the home screen; its lister fills the fields. */
public final class NewsWorldBinding {
    public ConstraintLayout root;
    public ImageView image;
    public TextView title;
    public TextView hiddenCategory;
    public TextView hiddenCategoryName;
    public TextView hiddenRootName;

    public ConstraintLayout getRoot() {
        return root;
    }
}
