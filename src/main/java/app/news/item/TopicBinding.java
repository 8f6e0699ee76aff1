package app.news.item;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a home row with a picture, a title and hidden texts: a news topic
 * (list_bottom_newstopic_item) or a culture-weekly story (list_culture_weekly). The two
 * constructors take the views in their layout's lookup order.
 */
public final class TopicBinding {
    private final LinearLayout root;
    public final FrameLayout frame;
    public final ImageView image;
    public final TextView title;
    public final TextView hiddenCategory;
    public final TextView hiddenCategoryName;
    public final TextView hiddenRootName;
    public final TextView hiddenTopicNo;

    public TopicBinding(LinearLayout root, FrameLayout frame, ImageView image, TextView title, TextView hiddenCategory,
            TextView hiddenCategoryName, TextView hiddenRootName, TextView hiddenTopicNo) {
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.title = title;
        this.hiddenCategory = hiddenCategory;
        this.hiddenCategoryName = hiddenCategoryName;
        this.hiddenRootName = hiddenRootName;
        this.hiddenTopicNo = hiddenTopicNo;
    }

    public TopicBinding(LinearLayout root, ImageView image, FrameLayout frame, TextView hiddenCategory, TextView hiddenCategoryName,
            TextView hiddenRootName, TextView hiddenTopicNo, TextView title) {
        this(root, frame, image, title, hiddenCategory, hiddenCategoryName, hiddenRootName, hiddenTopicNo);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
