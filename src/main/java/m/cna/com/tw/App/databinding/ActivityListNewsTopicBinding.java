/*
 * Binds activity_list_news_topic: inflate builds a parentless tree, and the constructor casts the
 * root to ConstraintLayout and then resolves prev, the toolbar TextView, the SwipeRefreshLayout
 * and the RecyclerView with findViewById.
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

/** Views of activity_list_news_topic: the topics of one section, with pull to refresh. */
public final class ActivityListNewsTopicBinding {
    private final ConstraintLayout root;
    public final ImageView prev;
    public final TextView txtRealTimeToolbar;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView listNewsTopicRV;

    private ActivityListNewsTopicBinding(View root) {
        this.root = (ConstraintLayout) root;
        prev = root.findViewById(R.id.prev);
        txtRealTimeToolbar = root.findViewById(R.id.txtRealTimeToolbar);
        // The ids here are swipeLayout and listNewsTopicRV, so the layout must carry views with
        // exactly these ids. findViewById returns null for any id it lacks.
        swipeLayout = root.findViewById(R.id.swipeLayout);
        listNewsTopicRV = root.findViewById(R.id.listNewsTopicRV);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityListNewsTopicBinding inflate(LayoutInflater inflater) {
        return new ActivityListNewsTopicBinding(inflater.inflate(R.layout.activity_list_news_topic, null, false));
    }
}
