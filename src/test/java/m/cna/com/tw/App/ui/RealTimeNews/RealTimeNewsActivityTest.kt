/*
 * Runs RealTimeNewsActivity under Robolectric against the host's news server and cached JSON
 * files. It checks the category tabs, the breaking-news bar, each tab's list, navigation and back
 * handling. keep and instant write the category cache and the breaking-news cache and backdate
 * their modification times; that is how a test chooses whether the screen reuses a cache or
 * fetches again. listShown finds a tab's fragment by the tag f plus its index and waits until its
 * visible text is non-empty. Some tests change ApiClient.BASE_URL_PROPERTY to point the client at
 * a failing path before a start.
 */
package m.cna.com.tw.App.ui.RealTimeNews

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiClient
import com.google.gson.Gson
import fenviren.RealTimeNewsChildFragment
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity
import m.cna.com.tw.App.ui.SearchActivity
import m.cna.com.tw.App.ui.SyraTix.ListTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of a list is laid out
class RealTimeNewsActivityTest {
    @get:Rule val host = HostRule()

    /**
     * Lists every tab's label in tab order; binding must already be set, so this is only called
     * after the screen has started.
     */
    private fun RealTimeNewsActivity.tabs() = binding!!.tabsRealTime.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** The headlines that the list of tab [index] shows, once it shows some. */
    private fun RealTimeNewsActivity.listShown(index: Int) = host.idleUntil {
        (supportFragmentManager.findFragmentByTag("f$index") as RealTimeNewsChildFragment?)?.view?.let { shown(it) }?.takeIf { it.isNotEmpty() }
    }.orEmpty()

    /**
     * Collects the non-blank text of each visible TextView under view, depth first in child order.
     * A hidden group hides all of its descendants, so tabs that are off screen add nothing. For
     * example, a visible row with a headline and a blank time label gives just the headline.
     */
    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Writes the categories as a JSON array by joining the given object strings with commas inside
     * brackets, then backdates the file by hoursOld hours. For example, 95 hours sets the
     * modification time 342,000,000 ms before now.
     */
    private fun keep(vararg categories: String, hoursOld: Int = 0) = host.file("Data_Keep_NewsCategory.json").apply {
        writeText(categories.joinToString(",", "[", "]"))
        setLastModified(System.currentTimeMillis() - hoursOld * 3_600_000L)
    }

    /**
     * Writes a breaking-news answer with one item, the given headline and the given Result flag,
     * and backdates it the same way. The headline is placed into the JSON as it is, so it must
     * contain no quote.
     */
    private fun instant(headline: String, hoursOld: Int, result: String = "Y") = host.file("Data_Instant.json").apply {
        writeText("""{"Result":"$result","ResultData":{"CategoryName":"快訊","Items":[{"Headline":"$headline","Url":"","TNo":""}]}}""")
        setLastModified(System.currentTimeMillis() - hoursOld * 3_600_000L)
    }

    private fun breaking(screen: RealTimeNewsActivity) = screen.binding!!.txtBreaking.text.toString()

    @Test
    fun showsTheCategoriesTheBreakingNewsAndATabsList() {
        // The start waits for both the tabs and the breaking text, because every assertion below
        // needs both to be filled.
        val screen = host.start(RealTimeNewsActivity::class.java) { it.binding!!.tabsRealTime.tabCount > 0 && it.binding!!.txtBreaking.text.isNotEmpty() }

        assertEquals(listOf("政治", "國際", "科技", "文化"), screen.tabs())
        assertEquals("政治", screen.binding!!.txtRealTimeToolbar.text.toString())
        assertEquals(View.VISIBLE, screen.binding!!.linearLayoutBreaking.visibility)
        assertEquals("立法院三讀通過能源轉型條例", screen.binding!!.txtBreaking.text.toString())
        // Tab 0's list is read from the fragment tagged f0 once its text appears.
        assertTrue(screen.listShown(0).contains("地方選舉投票率創新高"))

        // Selecting tab 2 retitles the toolbar with that tab's name.
        screen.binding!!.tabsRealTime.getTabAt(2)!!.select()
        assertEquals("科技", screen.binding!!.txtRealTimeToolbar.text.toString())

        // The breaking headline belongs to topic 1001, so a tap opens that topic.
        host.tap(screen.binding!!.txtBreaking)
        val topic = host.nextStarted()!!
        assertEquals(ListTopicActivity::class.java.name, topic.component!!.className)
        assertEquals("1001", topic.getStringExtra("EXTRA_Tno"))
    }

    @Test
    fun breakingNewsIsFetchedAgainAfterOneWholeDayAndCategoriesAfterThree() {
        // The ages sit just below the limits this test brackets: 47 hours for breaking news and 95
        // hours for categories. As a result, the first start shows both caches as they were
        // written.
        instant("昨日快訊", hoursOld = 47)
        keep("""{"Category":"aipl","Name":"舊政治","Action":"fix","isAdded":true}""", hoursOld = 95)
        var screen = host.start(RealTimeNewsActivity::class.java) { it.binding!!.tabsRealTime.tabCount > 0 }
        assertEquals("昨日快訊", breaking(screen))
        assertEquals(listOf("舊政治"), screen.tabs())

        // Two hours older, at 49 and 97 hours, both caches count as stale. The breaking text then
        // comes from the server, and the fetched categories are merged, which puts 政治 after the
        // two float categories.
        instant("前日快訊", hoursOld = 49)
        keep("""{"Category":"aipl","Name":"舊政治","Action":"fix","isAdded":true}""", hoursOld = 97)
        // The wait holds until the stale headline has been replaced, not merely until some
        // headline is shown.
        screen = host.start(RealTimeNewsActivity::class.java) { it.binding!!.tabsRealTime.tabCount > 1 && breaking(it) != "前日快訊" }
        assertEquals("立法院三讀通過能源轉型條例", breaking(screen))
        assertEquals("政治", screen.tabs()[2])
    }

    /** compareTwoList: the kept choices stay, in their order, under the server's names; new and gone categories are added and dropped. */
    @Test
    fun fetchedCategoriesMergeWithTheKeptChoices() {
        // Three kept choices, backdated past the category limit so that the server's list is
        // fetched and merged. aopl is kept but hidden, aipl is shown under an old name, and asoc
        // is not in the server's list.
        keep(
            """{"Category":"aopl","Name":"舊國際","Action":"fix","isAdded":false}""",
            """{"Category":"aipl","Name":"舊政治","Action":"fix","isAdded":true}""",
            """{"Category":"asoc","Name":"社會","Action":"fix","isAdded":true}""",
            hoursOld = 97,
        )
        val screen = host.start(RealTimeNewsActivity::class.java) { it.binding!!.tabsRealTime.tabCount > 1 }

        // The float categories come first and are always shown; the hidden kept one stays hidden.
        assertEquals(listOf("科技", "文化", "政治"), screen.tabs())
        // Reads the merged file back. The float categories ait and acul come first, then the kept
        // ones in their kept order (aopl before aipl), and asoc is gone.
        val kept = Gson().fromJson(host.file("Data_Keep_NewsCategory.json").readText(), Array<Item>::class.java)
        assertEquals(listOf("ait", "acul", "aopl", "aipl"), kept.map { it.category })
        // The kept aopl takes the server's name 國際 but keeps its false isAdded flag.
        assertEquals(Item("aopl", "國際", "fix", false), kept[2])
    }

    /** checkOrderRealtimeNewsMenu: once, the kept choices take the order of the saved category list. */
    @Test
    fun keptCategoriesTakeTheServersOrderOnce() {
        // The N flag asks for the reorder on this start; the check at the end shows it was turned
        // to Y, so the reorder happens only once.
        host.file("Data_preferenceSetting.json").writeText("""{"IsReOrderRealtimeNewsMenu":"N"}""")
        // A saved server list in the order 政治, 國際, 科技, which the kept choices are expected to
        // adopt.
        host.file("Data_NewsCategory.json").writeText(
            """{"Result":"Y","ResultData":{"Items":[{"Category":"aipl","Name":"政治","Action":"fix"},""" +
                """{"Category":"aopl","Name":"國際","Action":"fix"},{"Category":"ait","Name":"科技","Action":"float"}]}}""",
        )
        // Kept in the opposite order, with 科技 before 政治, so the order shown proves that the
        // reorder ran.
        keep(
            """{"Category":"ait","Name":"科技","Action":"float","isAdded":true}""",
            """{"Category":"aipl","Name":"政治","Action":"fix","isAdded":true}""",
        )
        val screen = host.start(RealTimeNewsActivity::class.java) { it.binding!!.tabsRealTime.tabCount > 0 }

        assertEquals(listOf("政治", "科技"), screen.tabs()) // 國際 was not kept, so it starts hidden
        assertEquals("Y", Gson().fromJson(host.file("Data_preferenceSetting.json").readText(), PreferenceSettingData::class.java).IsReOrderRealtimeNewsMenu)
    }

    @Test
    fun searchAndTheBottomBarOpenTheOtherScreens() {
        val screen = host.start(RealTimeNewsActivity::class.java)
        host.tap(screen.binding!!.search)
        assertEquals(SearchActivity::class.java.name, host.nextStarted()!!.component!!.className)

        // Setting the bottom bar's selected item runs its selection listener, as a tap would.
        screen.binding!!.navigationRealtimenews.selectedItemId = R.id.navigation_mystory
        assertEquals(MyStoryActivity::class.java.name, host.nextStarted()!!.component!!.className)
    }

    @Test
    fun backTwiceCloses() {
        val screen = host.start(RealTimeNewsActivity::class.java)
        // The first back press only shows a snackbar and leaves the screen open; only the second
        // one finishes it.
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        assertEquals("再按一次返回鍵退出", host.idleUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }!!.text.toString())

        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun failedAndEmptyAnswersLeaveTheCachedStateAndSayWhy() {
        // A category that the server has no news for gets an empty answer: its tab stays empty, and nothing is cached.
        keep("""{"Category":"none","Name":"無","Action":"fix","isAdded":true}""")
        // A fresh cache (hoursOld 0) whose Result is N, so the breaking bar stays hidden without a
        // fetch.
        instant("無快訊", hoursOld = 0, result = "N")
        var screen = host.start(RealTimeNewsActivity::class.java) { it.binding!!.tabsRealTime.tabCount > 0 }
        // The single kept category makes f0 the only tab's fragment.
        val tab = host.idleUntil { screen.supportFragmentManager.findFragmentByTag("f0") as RealTimeNewsChildFragment? }!!
        // onRefresh is called directly, so the spinner is set first as a pull would set it. The
        // wait below then lasts until the fragment clears it.
        tab.binding.swipeLayout.isRefreshing = true // pulled to refresh
        tab.onRefresh()
        host.idleUntil { true.takeIf { !tab.binding.swipeLayout.isRefreshing } }
        assertEquals(0, tab.binding.recyclerView.adapter?.itemCount ?: 0)
        // No list cache is written for the category none after an empty answer.
        assertFalse(host.file("Data_List_none.json").exists())
        // No toast is shown either, which is what separates an empty answer from the failed one
        // below.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.binding!!.linearLayoutBreaking.visibility)

        // A server that fails: the tab's list says so, the breaking news stays unfetched.
        host.file("Data_Instant.json").delete()
        keep("""{"Category":"aipl","Name":"政治","Action":"fix","isAdded":true}""")
        // Points the client at a path under the host's server that fails; the property stays set
        // for the rest of this test.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, host.news.baseUrl + "down/")
        screen = host.start(RealTimeNewsActivity::class.java) { it.binding!!.tabsRealTime.tabCount > 0 }
        assertEquals("暫時無法取得資料連線!", host.idleUntil { ShadowToast.getTextOfLatestToast() })
        assertEquals(View.GONE, screen.binding!!.linearLayoutBreaking.visibility)
        assertFalse(host.file("Data_Instant.json").exists())
        assertFalse(host.file("Data_List_aipl.json").exists())
    }
}
