/*
 * Opens the news-world screen from the home screen's section title, waits until one of the topic's
 * headlines is shown, and then checks that a second headline is shown too.
 */
package m.cna.com.tw.App.ui.SyraTix

import m.cna.com.tw.App.HostRule
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsWorldActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun showsTheNewsWorldTopicWithItsNews() {
        val home = host.start(SyraTixActivity::class.java) { it.binding!!.rvNewsWorld.adapter != null }
        host.tap(home.binding!!.txtNewsWorld)

        val world = host.start(NewsWorldActivity::class.java, host.nextStarted()!!) { host.shown(it.window.decorView, "月球探測器傳回首批影像") != null }
        assertNotNull(host.shown(world.window.decorView, "國際太空站完成新模組對接"))
    }
}
