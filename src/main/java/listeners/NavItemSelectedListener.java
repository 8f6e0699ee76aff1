/*
 * Maps a bottom-navigation item id to a screen's activity class and starts that activity from the
 * owning activity. When the chosen class is the running activity's own class, it refreshes the
 * screen according to kind instead. Returning true marks the item as selected.
 */
package listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationBarView;

import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;

/**
 * The bottom navigation of the tab screens: an item opens its tab's screen, with no animation. The
 * screen's own item opens nothing; there kind 11 (the follow-up screen) reloads the topics and kind
 * 18 (the settings screen) hides its add-in layer.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    /**
     * The kind must match the activity passed in: 11 goes with FollowupTopicActivity and 18 with
     * MenuSettingActivity, otherwise the casts below throw.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public NavItemSelectedListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        Class<?> screen;
        if (itemId == R.id.navigation_syratix) {
            screen = SyraTixActivity.class;
        } else if (itemId == R.id.navigation_realtimenews) {
            screen = RealTimeNewsActivity.class;
        } else if (itemId == R.id.navigation_followuptopic) {
            screen = FollowupTopicActivity.class;
        } else if (itemId == R.id.navigation_mystory) {
            screen = MyStoryActivity.class;
        } else if (itemId == R.id.navigation_mentseting) {
            screen = MenuSettingActivity.class;
        } else {
            // An id outside the five tab items is not handled, and returning false leaves the
            // current selection unchanged.
            return false;
        }
        // Classes are compared rather than ids, so choosing the current tab starts no second copy
        // of the running screen.
        if (screen != this.activity.getClass()) {
            // makeCustomAnimation with 0 for both the enter and exit animations turns the screen
            // transition off.
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), screen),
                    ActivityOptions.makeCustomAnimation(this.activity.getApplicationContext(), 0, 0).toBundle());
        } else if (this.kind == 11) {
            ((FollowupTopicActivity) this.activity).loadFollowupTopics();
        } else if (this.kind == 18) {
            ((MenuSettingActivity) this.activity).getBinding().addInMenuLayout.setVisibility(View.INVISIBLE);
        }
        return true;
    }
}
