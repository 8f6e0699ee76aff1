package m.cna.com.tw.App

import adserver.AdServer
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import java.io.File
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import newsserver.NewsServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the app as its users do, with Robolectric as the host: the news server and ad server
 * stand-ins on this machine, the launcher activity, the splash and MainActivity, then the startup
 * screen that the settings pick, and prints what that screen shows.
 *
 *     mvn -B -q test -Dtest=AppStart [-Dstartup=R]
 *
 * startup (H, R, F, S or M) is saved as the startup screen setting before the start, as the
 * settings' startup screen page saves it; without it the app's own default (H, the home) holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of a short list is laid out
class AppStart {
    @Test
    fun start() {
        val news = NewsServer.start()
        val ads = AdServer()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, news.baseUrl)
        System.setProperty("trek.server", ads.url)
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("startup")?.let {
            File(app.filesDir, "Data_preferenceSetting.json").writeText(Gson().toJson(PreferenceSettingData(startupFragment = it)))
        }
        // Android starts the manifest's providers before the first activity; Robolectric leaves them to the host.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)

        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity
        do {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            if (screen !is SplashScreenActivity && screen !is MainActivity) break
            screen.findViewById<View>(R.id.enterButton)?.performClick() // the first launch's onboarding waits for it
            // The notification permission's request (no component) is the system's screen, not the app's.
            intent = idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } } ?: error("${type.simpleName} started no screen")
        } while (true)

        // The screen loads its data on other threads: wait until what it shows stops changing.
        var shown = ""
        var same = 0
        idleUntil { describe(screen.window.decorView).let { if (it == shown) same++ else { shown = it; same = 0 } }; if (same >= 20) shown else null }
        println("Reached ${screen.javaClass.simpleName}\n$shown")
        ads.close()
        news.stop()
    }

    /** Runs the main looper until [result] gives a value, for at most 20 seconds. */
    private fun <T> idleUntil(result: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The shown texts under view, one a line; each row of a list is one line, its texts joined. */
    private fun describe(view: View, indent: String = "  "): String {
        if (view.visibility != View.VISIBLE) return ""
        return when {
            view is TextView -> if (view.text.isNullOrBlank()) "" else "$indent${view.text}\n"
            view is RecyclerView && !(0 until view.childCount).any { hasList(view.getChildAt(it)) } -> {
                val name = if (view.id ushr 24 in 1..0x7f) view.resources.getResourceEntryName(view.id) else "list"
                "$indent$name:\n" + (0 until view.childCount).joinToString("") { i ->
                    "$indent  - " + texts(view.getChildAt(i)).joinToString(" | ") + "\n"
                }
            }
            view is ViewGroup -> (0 until view.childCount).joinToString("") { describe(view.getChildAt(it), indent) }
            else -> ""
        }
    }

    private fun hasList(view: View): Boolean = view is RecyclerView || view is ViewGroup && (0 until view.childCount).any { hasList(view.getChildAt(it)) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
