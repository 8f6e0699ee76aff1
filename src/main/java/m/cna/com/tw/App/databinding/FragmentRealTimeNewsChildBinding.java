/*
 * Gives a screen typed fields for the progress bar, list and pull-to-refresh container of the
 * fragment_real_time_news_child layout. inflate builds the tree and passes it to bind, which finds
 * each child through ViewFinder and hands them all to the private constructor. getRoot returns the
 * top ConstraintLayout.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the fragment_real_time_news_child layout.
 */
public final class FragmentRealTimeNewsChildBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRealTimeNewsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealTimeNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for its layout parameters, and is
    // added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_real_time_news_child, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeNewsChildBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
    return new FragmentRealTimeNewsChildBinding((ConstraintLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.progressBar),
        ViewFinder.findChildViewById(rootView, R.id.recyclerView),
        ViewFinder.findChildViewById(rootView, R.id.swipeLayout));
  }
}
