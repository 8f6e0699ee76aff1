/*
 * Wraps the fragment_followup_source view: bind casts an already inflated root to LinearLayout and
 * looks up its one RecyclerView by id, and the private constructor keeps both in final fields.
 */
package m.cna.com.tw.App.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the fragment_followup_source layout.
 */
public final class FragmentFollowupSourceBinding {
  /**
   * Named exactly like its id, R.id.RVFollowupSource.
   */
  @NonNull
  public final RecyclerView RVFollowupSource;

  @NonNull
  private final LinearLayout rootView;

  private FragmentFollowupSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RVFollowupSource) {
    this.rootView = rootView;
    this.RVFollowupSource = RVFollowupSource;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowupSourceBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new FragmentFollowupSourceBinding((LinearLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.RVFollowupSource));
  }
}
