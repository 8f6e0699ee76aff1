/*
 * Handles item selection on MainActivity's bottom navigation bar and the completion of a Firebase
 * Remote Config task. A selected item starts the matching screen's activity, and the returned
 * boolean tells the bar whether the item was handled. When the config task completes, the tab
 * titles and a follow-up text are copied from remote config keys into the activity's NavTitles
 * object, whether or not the task succeeded.
 */
package app.ui.nav;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.material.navigation.NavigationBarView;

import m.cna.com.tw.App.MainActivity;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;

import config.NavTitles;

public final class NavigationListener implements NavigationBarView.OnItemSelectedListener, OnCompleteListener<Boolean> {

    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int mode = MainActivity.DEFAULT_MODE;
        boolean res = true;
        MainActivity activity = this.activity;
        Context context = activity;

            // The item id is checked against five menu ids in turn; any other id leaves res false,
            // and the navigation bar then does not mark that item as selected.
            int itemId = item.getItemId();
            if(itemId == R.id.navigation_syratix	) {
                Intent intent = new Intent(context.getApplicationContext(), SyraTixActivity.class);
                // makeCustomAnimation with enter and exit resources of 0 gives no transition
                // animation, so tabs switch without a visible slide or fade.
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation( context.getApplicationContext(), 0, 0).toBundle());
            }else if(itemId ==  R.id.navigation_realtimenews ){
                Intent intent = new Intent(context.getApplicationContext(), RealTimeNewsActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing RealTimeNewsActivity in the task has
                // the activities above it finished and receives this intent in onNewIntent instead
                // of being recreated; only this tab does this.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation( context.getApplicationContext(), 0, 0).toBundle());
            }else if( itemId ==  R.id.navigation_followuptopic  ){
                Intent intent = new Intent(context.getApplicationContext(), FollowupTopicActivity.class);
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation( context.getApplicationContext(), 0, 0).toBundle());

            }else if(itemId  == R.id.navigation_mystory ){
                Intent intent = new Intent(context.getApplicationContext(), MyStoryActivity.class);
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation( context.getApplicationContext(), 0, 0).toBundle());
            }else if(itemId  ==  R.id.navigation_mentseting ){
                Intent intent = new Intent(context.getApplicationContext(), MenuSettingActivity.class);
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation( context.getApplicationContext(), 0, 0).toBundle());
            }else{ res = false; }

        return(res);
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        int mode = MainActivity.DEFAULT_MODE;
        MainActivity activity = this.activity;
        if( task.isSuccessful() ) {Boolean modifiedConfig = (Boolean) task.getResult();}
        // The titles are read on every completion, even a failed one; getString returns the
        // currently active value, so a failed fetch yields previously activated values or the
        // defaults.
        FirebaseRemoteConfig remoteConfig = activity.getRemoteConfig();
        NavTitles navTitles = 	activity.getStartupState();
        {
            try {
                // Six keys fill six fields in order; an exception partway leaves the earlier
                // fields updated and the later ones unchanged.
                navTitles.syraTixTitle = remoteConfig.getString("tabindex");
                navTitles.realTimeNewsTitle = remoteConfig.getString("tabcategory");
                navTitles.followUpTopicTitle = 	remoteConfig.getString("tabfollow");
                navTitles.myStoryTitle = remoteConfig.getString("tabsave");
                navTitles.settingTitle = 	remoteConfig.getString("tabsetting");
                navTitles.indexFollowText = 	remoteConfig.getString("indexfollowtext");
            } catch(Exception exc) {
            }
        }
    }

}
