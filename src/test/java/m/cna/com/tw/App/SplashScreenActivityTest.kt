/*
 * Starts SplashScreenActivity through HostRule with different saved launch counts and network
 * states. AccessAPPCount in the settings file separates a first launch (absent) from a later one
 * (1), and each successful pass to MainActivity raises it by one. started drains every activity
 * the app has started so far. goOffline clears the shadow ConnectivityManager's active network,
 * which the splash checks before loading.
 */
package m.cna.com.tw.App

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import api.ApiClient
import app.dalrovex.handlers.NetworkCheckFragment
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    @get:Rule val host = HostRule()

    private val settings get() = host.file("Data_preferenceSetting.json")

    private val connectivity get() = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Pops started intents until the shadow returns null. Each call consumes them, so a later
     * check sees only new starts.
     */
    private fun started() = generateSequence { shadowOf(host.app).nextStartedActivity }.toList()

    private fun goOffline() = shadowOf(connectivity).setActiveNetworkInfo(null)

    @Test
    fun firstLaunchShowsOnboardingAsksForNotificationsAndGoesOnToMainOnEnter() {
        val splash = host.start(SplashScreenActivity::class.java)

        // The first launch asks for the notification permission right away.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(splash).lastRequestedPermission.requestedPermissions)
        // The load saves the index and the pages stay, until enter is tapped.
        assertNotNull(host.idleUntil { host.file("Data_Index.json").takeIf { it.exists() } })
        shadowOf(Looper.getMainLooper()).idle()
        // The permission request shows up as a started intent with no component, so a single null
        // means no screen was opened.
        assertEquals(listOf(null), started().map { it.component?.className }) // only the permission request
        assertEquals(View.VISIBLE, splash.requireViewById<View>(R.id.viewPager).visibility)
        host.tap(splash.requireViewById(R.id.enterButton))
        assertEquals(MainActivity::class.java.name, host.nextStarted()?.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(host.file("Data_Index.json").readText().contains("立法院三讀通過能源轉型條例"))
        shadowOf(Looper.getMainLooper()).idle()
        // Empty because the earlier started() and nextStarted() consumed the intents, so
        // MainActivity was started only once.
        assertEquals(emptyList<Intent>(), started()) // started once
        assertTrue(settings.readText().contains("\"AccessAPPCount\":1"))
    }

    @Test
    fun laterLaunchShowsTheLogoAndGoesOnToMain() {
        settings.writeText("""{"AccessAPPCount":1}""")

        val splash = host.start(SplashScreenActivity::class.java)

        assertNotNull(splash.findViewById(R.id.imageLogo))
        assertNull(splash.findViewById(R.id.enterButton))
        assertEquals(MainActivity::class.java.name, host.nextStarted()?.component?.className)
        assertTrue(settings.readText().contains("\"AccessAPPCount\":2"))
    }

    /** Offline the splash shows the network dialog and stops; 重新連線 with the network back goes on. */
    @Test
    fun offlineShowsTheNetworkDialogUntilReconnect() {
        settings.writeText("""{"AccessAPPCount":1}""")
        // Kept so the network can be restored later.
        val online = connectivity.activeNetworkInfo
        goOffline()

        val splash = host.start(SplashScreenActivity::class.java)

        val dialog = splash.supportFragmentManager.fragments.single() as NetworkCheckFragment
        // With no network, the retry tap leaves the dialog up, starts nothing and keeps the count
        // at 1.
        host.tap(dialog.binding.btnReCheckNetwork) // still offline: the dialog stays
        assertTrue(dialog.isAdded)
        assertNull(shadowOf(host.app).nextStartedActivity)
        assertTrue(settings.readText().contains("\"AccessAPPCount\":1"))

        shadowOf(connectivity).setActiveNetworkInfo(online)
        host.tap(dialog.binding.btnReCheckNetwork)
        assertNotNull(splash.findViewById(R.id.imageLogo))
        assertEquals(MainActivity::class.java.name, host.nextStarted()?.component?.className)
        assertTrue(host.file("Data_Index.json").exists())
        assertTrue(settings.readText().contains("\"AccessAPPCount\":2"))
    }

    /** A failed load goes on to MainActivity while online, and stops at the network dialog once offline. */
    @Test
    fun failedIndexLoad() {
        // The extra path makes every API call miss on the news server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, host.news.baseUrl + "gone/") // every call answers 404
        settings.writeText("""{"AccessAPPCount":1}""")
        host.start(SplashScreenActivity::class.java)
        assertEquals(MainActivity::class.java.name, host.nextStarted()?.component?.className)
        // A failed load writes no index file but still goes on to MainActivity.
        assertFalse(host.file("Data_Index.json").exists())

        // Port 0 picks a free port. The socket accepts the connection but sends nothing, so the
        // load waits until the socket is closed.
        val silent = ServerSocket(0).apply { soTimeout = 20_000 } // takes the call and never answers it
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:${silent.localPort}/")
        val splash = host.start(SplashScreenActivity::class.java)
        val call = silent.accept()
        // The order matters: the network drops first, and closing the connection then fails the
        // call, so the splash sees the failure while offline.
        goOffline() // the network drops while the load waits; then the call fails
        call.close()
        silent.close()
        assertNotNull(host.idleUntil { splash.supportFragmentManager.fragments.singleOrNull { it is NetworkCheckFragment } })
        assertNull(shadowOf(host.app).nextStartedActivity)
    }
}
