/*
 * Gives typed access to the views of the activity_followup_menu layout: either inflate overload
 * produces the root view and hands it to bind, which finds the goBack ImageView and the TabLayout
 * by id and stores them with the root in a new instance. The root must be a ConstraintLayout, or
 * the cast in bind throws ClassCastException.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the activity_followup_menu layout.
 */
public final class ActivityFollowupMenuBinding {
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TabLayout tabsFollowupMenu;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFollowupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goBack,
      @NonNull TabLayout tabsFollowupMenu) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.tabsFollowupMenu = tabsFollowupMenu;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result is a free-standing tree that the
    // caller adds itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the root's layout params, while the
    // branch below does the adding.
    View root = inflater.inflate(R.layout.activity_followup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowupMenuBinding bind(@NonNull View rootView) {
    return new ActivityFollowupMenuBinding((ConstraintLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.goBack),
        ViewFinder.findChildViewById(rootView, R.id.tabsFollowupMenu));
  }
}
