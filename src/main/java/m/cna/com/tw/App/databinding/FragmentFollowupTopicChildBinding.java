/*
 * Holds the fragment_followup_topic_child views, a RecyclerView, the noDataTextView TextView and a
 * SwipeRefreshLayout, with their ConstraintLayout root. Instances come only from the public
 * constructor, which takes views the caller has already found and keeps them in final fields.
 */
package m.cna.com.tw.App.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding for the fragment_followup_topic_child layout; FollowupTopicChildFragment looks its
 * views up itself.
 */
public final class FragmentFollowupTopicChildBinding {
  @NonNull
  public final RecyclerView followUpTopicChildRV;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the references as given, with no null check. The argument order is RecyclerView,
   * TextView, SwipeRefreshLayout.
   */
  public FragmentFollowupTopicChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followUpTopicChildRV,
      @NonNull TextView noDataTextView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.followUpTopicChildRV = followUpTopicChildRV;
    this.noDataTextView = noDataTextView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
