/*
 * Gives typed access to the eight child views of activity_real_time_news, among them a TabLayout
 * beside a ViewPager2, linearLayoutBreaking with txtBreaking, a ProgressBar and a
 * BottomNavigationView. The one-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches, and calls bind. bind looks each id up under the root and builds
 * the instance through the private constructor, so the fields never change after creation.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the activity_real_time_news layout.
 */
public final class ActivityRealTimeNewsBinding {
  @NonNull
  public final LinearLayout linearLayoutBreaking;

  @NonNull
  public final BottomNavigationView navigationRealtimenews;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabsRealTime;

  @NonNull
  public final TextView txtBreaking;

  @NonNull
  public final TextView txtRealTimeToolbar;

  @NonNull
  public final ViewPager2 viewPagerNews;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRealTimeNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutBreaking,
      @NonNull BottomNavigationView navigationRealtimenews,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView search,
      @NonNull TabLayout tabsRealTime,
      @NonNull TextView txtBreaking,
      @NonNull TextView txtRealTimeToolbar,
      @NonNull ViewPager2 viewPagerNews) {
    this.rootView = rootView;
    this.linearLayoutBreaking = linearLayoutBreaking;
    this.navigationRealtimenews = navigationRealtimenews;
    this.progressBar = progressBar;
    this.search = search;
    this.tabsRealTime = tabsRealTime;
    this.txtBreaking = txtBreaking;
    this.txtRealTimeToolbar = txtRealTimeToolbar;
    this.viewPagerNews = viewPagerNews;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without the XML root's layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here; the attaching is done by the check below.
    View root = inflater.inflate(R.layout.activity_real_time_news, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeNewsBinding bind(@NonNull View rootView) {
    // txtBreaking and txtRealTimeToolbar are adjacent TextView arguments, so swapping them would
    // compile yet bind each field to the other view. The root cast throws ClassCastException for a
    // root that is not a ConstraintLayout.
    return new ActivityRealTimeNewsBinding((ConstraintLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutBreaking),
        ViewFinder.findChildViewById(rootView, R.id.navigationRealtimenews),
        ViewFinder.findChildViewById(rootView, R.id.progressBar),
        ViewFinder.findChildViewById(rootView, R.id.search),
        ViewFinder.findChildViewById(rootView, R.id.tabsRealTime),
        ViewFinder.findChildViewById(rootView, R.id.txtBreaking),
        ViewFinder.findChildViewById(rootView, R.id.txtRealTimeToolbar),
        ViewFinder.findChildViewById(rootView, R.id.viewPagerNews));
  }
}
