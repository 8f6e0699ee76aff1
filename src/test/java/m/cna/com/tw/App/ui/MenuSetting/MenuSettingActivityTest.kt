/*
 * Starts MenuSettingActivity, checks the version line against the manifest and taps each settings
 * row in turn, expecting that row's screen to be the next activity started.
 */
package m.cna.com.tw.App.ui.MenuSetting

import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.ui.DalroVexWebView
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigAppThemeModeActivity
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigFontSizeActivity
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigRealTimeNewsTabActivity
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigStartupActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuSettingActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun eachRowOpensItsScreen() {
        val menu = host.start(MenuSettingActivity::class.java)
        assertEquals("1.0", menu.binding.txtVersion.text.toString()) // the manifest's versionName
        val rows = with(menu.binding) {
            listOf(
                layoutRealTimeTabItems to ConfigRealTimeNewsTabActivity::class.java,
                layoutFontSize to ConfigFontSizeActivity::class.java,
                layoutStartFragment to ConfigStartupActivity::class.java,
                layoutThemeMode to ConfigAppThemeModeActivity::class.java,
                layoutPrivacy to DalroVexWebView::class.java,
            )
        }
        // Rows are tapped one at a time in list order, and each tap's started intent must name the
        // paired class.
        for ((row, screen) in rows) {
            host.tap(row)
            assertEquals(screen.name, host.nextStarted()!!.component!!.className)
        }
    }
}
