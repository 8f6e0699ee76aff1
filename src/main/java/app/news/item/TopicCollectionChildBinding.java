/*
 * Holds the views of one inflated child-topic page as fields. bind() is the only way in, and the
 * constructor looks each view up once by id under the given root.
 */
package app.news.item;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import m.cna.com.tw.App.R;

/** Views of fragment_topic_collection_child: the news of one child topic of a collection. */
public final class TopicCollectionChildBinding {
    private final ConstraintLayout root;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView recyclerView;
    public final TextView noDataTextView;

    /**
     * The cast needs the layout's top view to be a ConstraintLayout. findViewById returns null for
     * an id not found under root, so any field here can be null.
     */
    private TopicCollectionChildBinding(View root) {
        this.root = (ConstraintLayout) root;
        swipeLayout = root.findViewById(R.id.swipeLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        noDataTextView = root.findViewById(R.id.noDataTextView);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static TopicCollectionChildBinding bind(View root) {
        return new TopicCollectionChildBinding(root);
    }
}
