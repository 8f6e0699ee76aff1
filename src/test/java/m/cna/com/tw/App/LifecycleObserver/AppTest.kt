package m.cna.com.tw.App.LifecycleObserver

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import config.AppConfig
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val activity = Robolectric.buildActivity(Activity::class.java)

    private val settingsFile = File(RuntimeEnvironment.getApplication().filesDir, "Data_preferenceSetting.json")

    /** The first activity to start brings the process to the foreground. */
    private fun comeToForeground() {
        // Android starts lifecycle-process's provider, from the manifest, before the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        activity.setup()
    }

    @After
    fun goToBackground() {
        activity.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the process stops 700 ms after its last activity
        // The owner is process-wide, so the App of each earlier test still observes it; without
        // its file, that App leaves the text size alone.
        settingsFile.delete()
    }

    @Test
    fun foregroundAppliesSavedThemeAndTextSize() {
        AppConfig.isDarkMode = false
        settingsFile.writeText("""{"AppBackThemeMode":"D","TextSize":"80"}""")

        comeToForeground()

        assertTrue(AppConfig.isDarkMode)
        assertEquals("22", AppConfig.textSize)
    }

    @Test
    @Config(qualifiers = "night")
    fun unknownCodesFollowSystemNightModeAndKeepTextSize() {
        AppConfig.isDarkMode = false
        AppConfig.textSize = "18"
        settingsFile.writeText("""{"AppBackThemeMode":"S","TextSize":"7"}""")

        comeToForeground()

        assertTrue(AppConfig.isDarkMode)
        assertEquals("18", AppConfig.textSize)
    }
}
