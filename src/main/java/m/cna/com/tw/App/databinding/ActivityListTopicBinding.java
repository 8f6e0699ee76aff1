/*
 * Binds activity_list_topic: inflate builds a parentless tree, and the private constructor casts
 * the root to ConstraintLayout and looks up five children by id, among them two ImageViews, prev
 * and imgAddTopic.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import m.cna.com.tw.App.R;

/** Views of activity_list_topic: one topic with its follow button and its news. */
public final class ActivityListTopicBinding {
    private final ConstraintLayout root;
    public final ImageView prev;
    public final TextView txtRealTimeToolbar;
    public final ImageView imgAddTopic;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView listTopicRV;

    private ActivityListTopicBinding(View root) {
        this.root = (ConstraintLayout) root;
        prev = root.findViewById(R.id.prev);
        txtRealTimeToolbar = root.findViewById(R.id.txtRealTimeToolbar);
        // prev and imgAddTopic are both ImageViews, so mixing up their ids would compile and would
        // only show at run time, as the wrong view responding.
        imgAddTopic = root.findViewById(R.id.imgAddTopic);
        swipeLayout = root.findViewById(R.id.swipeLayout);
        listTopicRV = root.findViewById(R.id.listTopicRV);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityListTopicBinding inflate(LayoutInflater inflater) {
        return new ActivityListTopicBinding(inflater.inflate(R.layout.activity_list_topic, null, false));
    }
}
