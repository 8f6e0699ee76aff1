/*
 * Gives typed access to the seven child views of the activity_followup_topic layout: a Button, an
 * ImageView, two LinearLayouts, a BottomNavigationView, and a TabLayout beside a ViewPager2. Both
 * inflate overloads end in bind, which finds every child by id under the root and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. The fields are final, so an
 * instance always points at the tree it was built from.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the activity_followup_topic layout.
 */
public final class ActivityFollowupTopicBinding {
  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final ImageView imgViewFireUpFollowupMenu;

  @NonNull
  public final LinearLayout linearLayoutFragmentFollowupTopic;

  @NonNull
  public final LinearLayout linearLayoutNoFollowupTopic;

  @NonNull
  public final BottomNavigationView navigationFollowupTopic;

  @NonNull
  public final TabLayout tabsFollowupTopic;

  @NonNull
  public final ViewPager2 viewPagerFollowupTopic;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind. The parameters keep the alphabetical order in which
   * bind supplies its arguments.
   */
  private ActivityFollowupTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEdit,
      @NonNull ImageView imgViewFireUpFollowupMenu,
      @NonNull LinearLayout linearLayoutFragmentFollowupTopic,
      @NonNull LinearLayout linearLayoutNoFollowupTopic,
      @NonNull BottomNavigationView navigationFollowupTopic,
      @NonNull TabLayout tabsFollowupTopic,
      @NonNull ViewPager2 viewPagerFollowupTopic) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.imgViewFireUpFollowupMenu = imgViewFireUpFollowupMenu;
    this.linearLayoutFragmentFollowupTopic = linearLayoutFragmentFollowupTopic;
    this.linearLayoutNoFollowupTopic = linearLayoutNoFollowupTopic;
    this.navigationFollowupTopic = navigationFollowupTopic;
    this.tabsFollowupTopic = tabsFollowupTopic;
    this.viewPagerFollowupTopic = viewPagerFollowupTopic;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowupTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowupTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent, when given, only lends layout params. If
    // attachToParent is true and parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_followup_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowupTopicBinding bind(@NonNull View rootView) {
    // The two LinearLayout lookups return the same type, so swapping their lines would still
    // compile but would bind linearLayoutFragmentFollowupTopic and linearLayoutNoFollowupTopic to
    // each other's views.
    return new ActivityFollowupTopicBinding((ConstraintLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.buttonEdit),
        ViewFinder.findChildViewById(rootView, R.id.imgViewFireUpFollowupMenu),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutFragmentFollowupTopic),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutNoFollowupTopic),
        ViewFinder.findChildViewById(rootView, R.id.navigationFollowupTopic),
        ViewFinder.findChildViewById(rootView, R.id.tabsFollowupTopic),
        ViewFinder.findChildViewById(rootView, R.id.viewPagerFollowupTopic));
  }
}
