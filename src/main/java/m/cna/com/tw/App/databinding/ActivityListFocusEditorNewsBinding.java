/*
 * Holds the four child views of activity_list_focus_editor_news. inflate builds a detached tree
 * with no parent, and the private constructor casts the root to ConstraintLayout and fills each
 * final field once with findViewById.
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

/** Views of activity_list_focus_editor_news: the editors' picks of a section, with pull to refresh. */
public final class ActivityListFocusEditorNewsBinding {
    private final ConstraintLayout root;
    public final ImageView prev;
    public final TextView txtRealTimeToolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private ActivityListFocusEditorNewsBinding(View root) {
        this.root = (ConstraintLayout) root;
        // findViewById yields null for an id not in this tree, so any of these final fields can
        // hold null. A view of the wrong class fails with ClassCastException at the assignment.
        prev = root.findViewById(R.id.prev);
        txtRealTimeToolbar = root.findViewById(R.id.txtRealTimeToolbar);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityListFocusEditorNewsBinding inflate(LayoutInflater inflater) {
        return new ActivityListFocusEditorNewsBinding(inflater.inflate(R.layout.activity_list_focus_editor_news, null, false));
    }
}
