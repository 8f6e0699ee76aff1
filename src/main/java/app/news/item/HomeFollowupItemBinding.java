/*
 * Holds a home follow-up row's root and its four views, all passed in ready-made by the caller;
 * nothing is inflated or looked up here. The kind argument is accepted but not kept.
 */
package app.news.item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of list_homefollowup_item, a topic to follow on the home screen. kind is its callers' number (4). */
public final class HomeFollowupItemBinding {
    private final LinearLayout root;
    public final TextView btnHomeFollowup;
    /**
     * Both this and root are LinearLayouts; getRoot returns root, the first constructor argument,
     * not this background.
     */
    public final LinearLayout btnHomeFollowupBg;
    public final ImageView btnHomeFollowupImg;
    public final TextView txtHiddenFollowupTopicNo;

    public HomeFollowupItemBinding(LinearLayout root, TextView btnHomeFollowup, LinearLayout btnHomeFollowupBg, ImageView btnHomeFollowupImg,
            TextView txtHiddenFollowupTopicNo, int kind) {
        this.root = root;
        this.btnHomeFollowup = btnHomeFollowup;
        this.btnHomeFollowupBg = btnHomeFollowupBg;
        this.btnHomeFollowupImg = btnHomeFollowupImg;
        this.txtHiddenFollowupTopicNo = txtHiddenFollowupTopicNo;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
