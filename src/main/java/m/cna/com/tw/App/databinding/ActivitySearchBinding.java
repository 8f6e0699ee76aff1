/*
 * Holds the activity_search views: inflate makes a parentless tree, and the private constructor
 * casts its root to ConstraintLayout and finds the Toolbar, the ProgressBar, the
 * SwipeRefreshLayout and the results RecyclerView by id.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import m.cna.com.tw.App.R;

/** Views of activity_search: the search field's toolbar, the progress bar and the results. */
public final class ActivitySearchBinding {
    private final ConstraintLayout root;
    public final Toolbar toolbar;
    public final ProgressBar progressView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView resultsView;

    private ActivitySearchBinding(View root) {
        this.root = (ConstraintLayout) root;
        // The field is the androidx.appcompat Toolbar, so the view under R.id.toolbar must be that
        // class or the assignment throws ClassCastException. A missing id leaves the field null.
        toolbar = root.findViewById(R.id.toolbar);
        progressView = root.findViewById(R.id.progressView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        resultsView = root.findViewById(R.id.resultsView);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }
}
