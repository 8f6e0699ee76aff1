package web

import android.app.Activity
import android.content.Intent
import m.cna.com.tw.App.ui.DalroVexWebView

/** Opens pages from activity in the in-app web page. */
fun openWeb(activity: Activity) = WebPageOpener(activity)

class WebPageOpener(private val activity: Activity) {
    fun open(url: String) {
        activity.startActivity(Intent(activity, DalroVexWebView::class.java).putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", url))
    }
}
