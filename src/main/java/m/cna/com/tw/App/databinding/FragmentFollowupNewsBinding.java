/*
 * Gives typed access to the fragment_followup_news views, a RecyclerView and two TextViews, under
 * a LinearLayout root. The constructor is private and bind is the only factory, so the caller
 * inflates the layout itself and passes its root in; bind casts the root and looks up each child
 * by id.
 */
package m.cna.com.tw.App.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the fragment_followup_news layout.
 */
public final class FragmentFollowupNewsBinding {
  @NonNull
  public final RecyclerView followupNewsRV;

  @NonNull
  public final TextView txtDragDrop;

  @NonNull
  public final TextView txtFollowupCount;

  @NonNull
  private final LinearLayout rootView;

  private FragmentFollowupNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView followupNewsRV,
      @NonNull TextView txtDragDrop,
      @NonNull TextView txtFollowupCount) {
    this.rootView = rootView;
    this.followupNewsRV = followupNewsRV;
    this.txtDragDrop = txtDragDrop;
    this.txtFollowupCount = txtFollowupCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowupNewsBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, not a ConstraintLayout as in the activity bindings, or the
    // cast throws ClassCastException.
    return new FragmentFollowupNewsBinding((LinearLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.followupNewsRV),
        ViewFinder.findChildViewById(rootView, R.id.txtDragDrop),
        ViewFinder.findChildViewById(rootView, R.id.txtFollowupCount));
  }
}
