/*
 * Drives MyStoryActivity under Robolectric against JSON files that each test writes through the
 * host rule before the screen starts. It then checks the rows the screen lists, the article intent
 * a tap sends, and what is left in the files after a removal in edit mode. A test seeds
 * Data_MyStory.json or Data_MyHistory.json with the two stories, starts the activity and waits
 * until the fragment's list holds the expected number of rows. The helpers rows, button and
 * headline read the live view tree, so they only work after the screen has started.
 */
package m.cna.com.tw.App.ui.MyStory

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.savedlist.HistoryFragment
import app.savedlist.SaveFragment
import com.google.gson.Gson
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyStoryActivityTest {
    @get:Rule val host = HostRule()

    /**
     * Two stories in a fixed order: the list rows are compared against this order, and the edit
     * tests tick rows by index. Index 0 is the energy bill and index 1 is the drone flight.
     */
    private val stories = listOf(
        Item(headline = "立法院三讀通過能源轉型條例", url = "https://www.kestrel-news.example/news/aipl/202501010001.aspx"),
        Item(headline = "國產無人機完成首次試飛", url = "https://www.kestrel-news.example/news/ait/202501010007.aspx"),
    )

    /**
     * Parses a saved file back into an array of Item and keeps only the headlines, so the
     * assertions check what was written to the file rather than what the list shows.
     */
    private fun headlines(file: String) = Gson().fromJson(host.file(file).readText(), Array<Item>::class.java).map { it.headline }

    /** The rows of the list that [type]'s page shows, once it shows [count] of them. */
    private fun <F : Fragment> MyStoryActivity.rows(type: Class<F>, count: Int) = host.idleUntil {
        // Finds the first attached fragment of the given class, then its recycler. The takeIf
        // yields null until exactly count children are laid out, which keeps idleUntil waiting. If
        // the count is never reached, a null result fails the test at the !!.
        supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.findViewById<RecyclerView>(R.id.recycler)
            ?.takeIf { it.childCount == count }
    }!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun MyStoryActivity.button(id: Int) = findViewById<TextView>(id)!!

    private fun headline(row: View) = row.findViewById<TextView>(R.id.title)!!.text.toString()

    @Test
    fun aSavedStoryOpensItsArticle() {
        // The file is written before the start, so the saved tab reads these two stories when it
        // first loads.
        host.file("Data_MyStory.json").writeText(Gson().toJson(stories))
        val screen = host.start(MyStoryActivity::class.java)
        val rows = screen.rows(SaveFragment::class.java, 2)
        assertEquals(stories.map { it.headline }, rows.map(::headline))

        // The second row is tapped so that the intent is checked for that row's own url, not the
        // first row's.
        host.tap(rows[1])
        val article = host.nextStarted()!!
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals("MyStory", article.getStringExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME"))
        assertEquals(stories[1].url, article.getStringExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL"))
    }

    @Test
    fun editingRemovesTheTickedStories() {
        host.file("Data_MyStory.json").writeText(Gson().toJson(stories))
        val screen = host.start(MyStoryActivity::class.java)
        screen.rows(SaveFragment::class.java, 2)

        // btndeselect toggles edit mode: its text turns to 取消 while editing and returns to 編輯
        // after a removal.
        host.tap(screen.button(R.id.btndeselect))
        assertEquals("取消", screen.button(R.id.btndeselect).text.toString())
        // The rows are fetched again because the checkboxes are only checked after edit mode is
        // on.
        val ticks = screen.rows(SaveFragment::class.java, 2).map { it.findViewById<View>(R.id.checkbox_nIndex)!! }
        assertEquals(View.VISIBLE, ticks[0].visibility)
        host.tap(ticks[0])
        // After one tick the remove button counts it as 移除(1). Select-all in the next test shows
        // 移除 (2) with a space, so each format is asserted exactly as the screen writes it.
        assertEquals("移除(1)", screen.button(R.id.btnremove).text.toString())

        host.tap(screen.button(R.id.btnremove))
        // The first story is gone both from the file and from the list, which is now awaited at
        // one row.
        assertEquals(listOf("國產無人機完成首次試飛"), headlines("Data_MyStory.json"))
        assertEquals(listOf("國產無人機完成首次試飛"), screen.rows(SaveFragment::class.java, 1).map(::headline))
        assertEquals("編輯", screen.button(R.id.btndeselect).text.toString())
    }

    @Test
    fun selectAllRemovesEveryStory() {
        host.file("Data_MyStory.json").writeText(Gson().toJson(stories))
        val screen = host.start(MyStoryActivity::class.java)
        screen.rows(SaveFragment::class.java, 2)

        host.tap(screen.button(R.id.btndeselect))
        host.tap(screen.button(R.id.btnselect))
        assertEquals("移除 (2)", screen.button(R.id.btnremove).text.toString())
        host.tap(screen.button(R.id.btnremove))

        assertEquals(emptyList<String>(), headlines("Data_MyStory.json"))
        // With nothing left, the edit button is hidden rather than just disabled.
        assertEquals(View.GONE, screen.button(R.id.btndeselect).visibility)
    }

    @Test
    fun theHistoryTabListsAndEditsTheHistory() {
        host.file("Data_MyHistory.json").writeText(Gson().toJson(stories))
        val screen = host.start(MyStoryActivity::class.java)
        // Tab 1 is the history tab; selecting it makes HistoryFragment the fragment that rows
        // looks for.
        screen.binding.tabsMyStory.getTabAt(1)!!.select()
        assertEquals(stories.map { it.headline }, screen.rows(HistoryFragment::class.java, 2).map(::headline))

        host.tap(screen.button(R.id.btndeselect))
        host.tap(screen.rows(HistoryFragment::class.java, 2)[1].findViewById<View>(R.id.checkbox_nIndex)!!)
        host.tap(screen.button(R.id.btnremove))

        // Ticking row 1 on the history tab removes the drone story, so only the first headline
        // stays in the history file.
        assertEquals(listOf("立法院三讀通過能源轉型條例"), headlines("Data_MyHistory.json"))
    }
}
