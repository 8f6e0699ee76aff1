package web

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import m.cna.com.tw.App.ui.DalroVexWebView

/** Opens a link in the app's own web page, DalroVexWebView. */
class WebViewLauncher(private val activity: FragmentActivity) {
    fun open(url: String) {
        val intent = Intent(activity, DalroVexWebView::class.java)
        intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", url)
        intent.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", "")
        activity.startActivity(intent)
    }
}
