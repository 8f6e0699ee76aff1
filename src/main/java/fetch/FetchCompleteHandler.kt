package fetch

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.NavTitles
import m.cna.com.tw.App.SplashScreenActivity

/**
 * Told when the splash's Remote Config fetch is over, whatever its outcome: copies the tab titles
 * and the home's follow prompt that Remote Config now holds into NavTitles, as MainActivity's
 * NavigationListener does. kind is the number the splash passes (6).
 */
class FetchCompleteHandler(
    @Suppress("UNUSED_PARAMETER") activity: SplashScreenActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        NavTitles.syraTixTitle = remoteConfig.getString("tabindex")
        NavTitles.realTimeNewsTitle = remoteConfig.getString("tabcategory")
        NavTitles.followUpTopicTitle = remoteConfig.getString("tabfollow")
        NavTitles.myStoryTitle = remoteConfig.getString("tabsave")
        NavTitles.settingTitle = remoteConfig.getString("tabsetting")
        NavTitles.indexFollowText = remoteConfig.getString("indexfollowtext")
    }
}
