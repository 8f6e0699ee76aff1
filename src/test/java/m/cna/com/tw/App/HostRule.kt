package m.cna.com.tw.App

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.util.concurrent.TimeUnit
import newsserver.NewsServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part for the app's tests, as AppStart does it: the news server stand-in on this
 * machine with the app's setting pointed at it, and the manifest's providers, which Android starts
 * before the first activity and Robolectric leaves to the host.
 */
class HostRule : ExternalResource() {
    lateinit var news: NewsServer
    private val screens = mutableListOf<ActivityController<*>>()
    val app get() = RuntimeEnvironment.getApplication()

    override fun before() {
        news = NewsServer.start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, news.baseUrl)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Each test is a new process with a new Application, but lifecycle's factory keeps the first
        // one it was given, and an AndroidViewModel would write to that test's files dir.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        // The user leaves the screens, so the process goes to the background (700 ms after the
        // last one stops), as the next test expects, and the screens let go of what they share.
        screens.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        news.stop()
    }

    /** A file in the app's files dir, where it keeps its settings and caches. */
    fun file(name: String) = File(app.filesDir, name)

    /** Runs the main looper until [result] gives a value, for at most 20 seconds. */
    fun <T> idleUntil(result: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The next activity that the app started, once it has. */
    fun nextStarted(): Intent? = idleUntil { shadowOf(app).nextStartedActivity }

    /** Starts [type] as the app would, with [intent]'s extras, and waits until [ready]. */
    fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type), ready: (A) -> Boolean = { true }): A {
        val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).also { screens += it }.setup().get()
        return idleUntil { activity.takeIf(ready) } ?: error("${type.simpleName} did not get ready")
    }

    /** Taps a view, and lets the main looper run what the tap started. */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown view under [root] whose text is [text]: a row's headline, a title, a snackbar's message or action. */
    fun shown(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps [text] where it shows under [root], as a finger does: the view or the row around it that takes the tap. */
    fun tapText(root: View, text: String) {
        var view = shown(root, text) ?: error("\"$text\" is not shown")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        tap(view)
    }
}
