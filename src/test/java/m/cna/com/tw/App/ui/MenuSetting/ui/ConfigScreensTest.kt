/*
 * Each test starts one settings screen, acts on it and reads the result back. For most screens
 * that is Data_preferenceSetting.json parsed with Gson into PreferenceSettingData; for the
 * category editor it is the kept-category file. Where a screen also changes process-wide state,
 * such as AppConfig.textSize, the theme flags or AppCompatDelegate's night mode, the test restores
 * it in finally so later tests start as before. Seeding the settings file before start fixes what
 * the screen shows first.
 */
package m.cna.com.tw.App.ui.MenuSetting.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import config.AppConfig
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The settings' own screens: the real-time category editor, font size, startup screen and theme. */
@RunWith(RobolectricTestRunner::class)
class ConfigScreensTest {
    @get:Rule val host = HostRule()

    /**
     * Parses the file again on each call, so it reflects what the screen last wrote.
     */
    private fun settings() = Gson().fromJson(host.file("Data_preferenceSetting.json").readText(), PreferenceSettingData::class.java)

    @Test
    fun categoryEditorFetchesTheCategoriesAndHidesOne() {
        val editor = host.start(ConfigRealTimeNewsTabActivity::class.java)
        // Waits until the editor's list holds all four fetched categories.
        val rows = host.idleUntil { editor.binding!!.configRealtimeTabRV.takeIf { it.childCount == 4 } }!!
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        assertEquals(listOf("政治", "國際", "科技", "文化"), rows.map { it.findViewById<TextView>(R.id.txtRealTimeCategory)!!.text.toString() })

        host.tap(rows[1].findViewById<View>(R.id.imgAddCategory)!!)
        // Reads the kept categories' isAdded flags in list order; hiding 國際 at row 1 gives true,
        // false, true, true.
        val kept = { Gson().fromJson(host.file("Data_Keep_NewsCategory.json").readText(), Array<Item>::class.java).map { it.isAdded } }
        assertEquals(listOf(true, false, true, true), kept())

        // 政治 is now the last fixed category: once its row is bound again, its tap removes nothing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val politics = host.shown(editor.binding!!.configRealtimeTabRV, "政治")!!.parent as View
        host.tap(politics.findViewById<View>(R.id.imgAddCategory)!!)
        // The flags are unchanged, so the last fixed category cannot be hidden.
        assertEquals(listOf(true, false, true, true), kept())
    }

    @Test
    fun fontSizeIsSavedOnBack() {
        val screen = host.start(ConfigFontSizeActivity::class.java)
        // Step 4 of this seek bar is saved on back as TextSize "80".
        screen.fontSizeBinding.listenerSeekBar.progress = 4
        val preview = screen.fontSizeBinding.txtTemplateView
        // Dividing the pixel size by scaledDensity gives the size in sp, so the preview reads 18
        // whatever the test density is.
        assertEquals(18f, preview.textSize / preview.resources.displayMetrics.scaledDensity)

        val textSize = AppConfig.textSize
        try {
            screen.onBackPressedDispatcher.onBackPressed()
            // Back both saves the size and finishes the screen.
            assertEquals("80", settings().textSize)
            assertEquals("22", AppConfig.textSize) // the articles' size for "80"
            assertTrue(screen.isFinishing)
        } finally { // the text size is process-wide: the later tests start with the earlier one
            AppConfig.textSize = textSize
        }
    }

    @Test
    fun startupScreenIsSaved() {
        // StartupFragment "R" opens the screen with the real-time button checked; tapping My Story
        // must save "S" and move the check.
        host.file("Data_preferenceSetting.json").writeText("""{"StartupFragment":"R"}""")
        val screen = host.start(ConfigStartupActivity::class.java)
        assertTrue(screen.binding!!.radioButtonRealTime.isChecked)

        host.tap(screen.binding!!.radioButtonMyStory)
        assertEquals("S", settings().startupFragment)
        assertTrue(screen.binding!!.radioButtonMyStory.isChecked)
        assertFalse(screen.binding!!.radioButtonRealTime.isChecked)
    }

    @Test
    fun darkThemeIsSavedAndApplied() {
        // The theme starts as "S"; choosing dark saves "D", sets AppConfig.isDarkMode and switches
        // AppCompatDelegate to MODE_NIGHT_YES.
        host.file("Data_preferenceSetting.json").writeText("""{"AppBackThemeMode":"S"}""")
        val screen = host.start(ConfigAppThemeModeActivity::class.java)
        try {
            host.tap(screen.themeBinding.radioButtondDarkMode)
            assertEquals("D", settings().appBackThemeMode)
            assertTrue(AppConfig.isDarkMode)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally { // the theme is process-wide: the later tests start in the light one again
            AppConfig.isDarkMode = false
            AppConfig.isThemeModeChanged = false
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
