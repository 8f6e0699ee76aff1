/*
 * Holds four views of the activity_my_story screen and its ConstraintLayout root, which getRoot
 * returns. Instances come only from the public constructor: the caller supplies each view, already
 * found and of the right type, and the instance keeps these references in final fields.
 */
package m.cna.com.tw.App.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the activity_my_story layout; MyStoryActivity looks its views up itself.
 */
public final class ActivityMyStoryBinding {
  @NonNull
  public final BottomNavigationView navigationMystory;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TabLayout tabsMyStory;

  @NonNull
  public final TextView txtToolbar;

  @NonNull
  private final ConstraintLayout rootView;

  public ActivityMyStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navigationMystory,
      @NonNull ImageView prev,
      @NonNull TabLayout tabsMyStory,
      @NonNull TextView txtToolbar) {
    this.rootView = rootView;
    this.navigationMystory = navigationMystory;
    this.prev = prev;
    this.tabsMyStory = tabsMyStory;
    this.txtToolbar = txtToolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
