package util

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import m.cna.com.tw.App.DataModel.NewsDataModel.Item

/**
 * Helpers that the screens share: analytics events, the links the app opens, messages, the
 * interstitial loader, and the state of the one audio player that the article screens share.
 */
object AnalyticsUtil {
    /** The tracking parameters of a page opened from the app; push links carry cna.push instead. */
    private const val APP_TRACKING = "utm_source=cna.app&utm_medium=app&utm_campaign="

    /** The audio player that plays an article aloud, shared by the article screens. */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** The player's state: "Play", "Pause" or "rePlay" (the last item ended). */
    @JvmField
    var playState: String = ""

    /** The articles of the list the player plays from. */
    @JvmField
    var audioList: MutableList<Item>? = null

    /** A font size kept for the article pages; empty until one is set. */
    @JvmField
    var fontSizeCache: String = ""

    /** The analytics client id; empty until one is set. */
    @JvmField
    var clientId: String = ""

    @JvmStatic
    fun logEvent(analyticsService: FirebaseAnalytics?, event: String, params: Bundle) {
        analyticsService?.logEvent(event, params)
    }

    /**
     * The link as the app opens it: with the app's tracking parameters once, after "&" when it
     * has a query already and after "?" when not; for example "a.aspx" gives
     * "a.aspx?utm_source=cna.app&utm_medium=app&utm_campaign=".
     */
    @JvmStatic
    fun normalizeUrl(url: String): String {
        val bare = url.replace(APP_TRACKING, "").trimEnd('?', '&')
        return bare + (if (bare.contains('?')) "&" else "?") + APP_TRACKING
    }

    /** The page's address without its query and fragment, which names the page. */
    @JvmStatic
    fun toPageId(url: String): String = url.substringBefore('#').substringBefore('?')

    @JvmStatic
    fun parseUri(url: String): Uri = Uri.parse(url)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Shows message in a snackbar on view; nothing shows without a view. */
    @JvmStatic
    fun showMessage(context: Context, message: String, view: View?) {
        view ?: return
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        styleSnackbar(context, snackbar)
        snackbar.show()
    }

    /** Gives a snackbar the app's action colour. */
    @JvmStatic
    fun styleSnackbar(@Suppress("UNUSED_PARAMETER") context: Context, snackbar: Snackbar) {
        snackbar.setActionTextColor(Color.parseColor("#3985ce"))
    }

    /**
     * Adds the interstitial's host fragment to activity under tag; the fragment loads and shows
     * the ad, then lets the screen go on.
     */
    @JvmStatic
    fun loadAd(activity: FragmentActivity, adFragment: Fragment, tag: String) {
        activity.supportFragmentManager.beginTransaction().add(adFragment, tag).commitAllowingStateLoss()
    }
}
