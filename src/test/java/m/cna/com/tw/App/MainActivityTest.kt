/*
 * Starts MainActivity through HostRule with different saved settings and checks which screen it
 * opens and how back is handled. Each test writes the settings file before the start, since the
 * activity reads it when it starts. The next started activity is read from the shadow application.
 */
package m.cna.com.tw.App

import android.content.Intent
import android.widget.TextView
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val host = HostRule()

    private val settings get() = host.file("Data_preferenceSetting.json")

    private fun startMain(intent: Intent = Intent()) = host.start(MainActivity::class.java, intent)

    @Test
    fun opensTheStartupScreenThatTheSettingsPick() {
        // Each startup code is paired with the activity expected to open. The code is also the
        // assertion message, so a failure names it.
        val screens = mapOf("H" to SyraTixActivity::class.java, "R" to RealTimeNewsActivity::class.java,
            "F" to FollowupTopicActivity::class.java, "S" to MyStoryActivity::class.java, "M" to MenuSettingActivity::class.java)
        for ((code, screen) in screens) {
            settings.writeText("""{"StartupFragment":"$code"}""")
            startMain()
            assertEquals(code, screen.name, shadowOf(host.app).nextStartedActivity?.component?.className)
        }
    }

    /** An empty code opens the home and is saved as "H"; a theme change opens nothing and finishes, once. */
    @Test
    fun startupCodeRules() {
        // An empty code falls back to the home, and that fallback is written back as H.
        settings.writeText("""{"StartupFragment":""}""")
        startMain()
        assertEquals(SyraTixActivity::class.java.name, shadowOf(host.app).nextStartedActivity?.component?.className)
        assertTrue(settings.readText().contains("\"StartupFragment\":\"H\""))

        // With a theme extra the activity finishes without opening a screen, so nothing more is
        // started.
        val main = startMain(Intent().putExtra("ConfigAppThemeMode", "D"))
        assertTrue(main.isFinishing)
        assertNull(shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun backAsksBeforeExit() {
        val main = startMain()

        // Back shows a confirm dialog: Cancel closes it and keeps the activity, while OK finishes
        // it.
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("確定要離開嗎？\n\n再次開啟即可閱讀最新新聞", dialog.requireViewById<TextView>(R.id.tv_title).text)
        host.tap(dialog.requireViewById(R.id.btn_Cancel))
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        host.tap(ShadowDialog.getLatestDialog().requireViewById(R.id.btn_OK))
        assertTrue(main.isFinishing)
    }
}
