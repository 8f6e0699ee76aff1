/*
 * Checks a topic page reached the way the topic list opens it: its title, the follow button, and
 * an article tap. The follow button writes the topic number to Data_followup.json and swaps in the
 * ticked icon. The article tap sends extras that name the topic as the route. openTopic starts the
 * topic list, waits for the given title, taps it and returns the intent that the tap started.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListTopicActivityTest {
    @get:Rule val host = HostRule()

    /** The topic as the topic list opens it. */
    private fun openTopic(title: String): Intent {
        // The list is started directly, with these two extras in place of an intent sent by the
        // home screen.
        val intent = Intent().putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newstopic").putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "新聞專題")
        val list = host.start(ListNewsTopicActivity::class.java, intent) { host.shown(it.window.decorView, title) != null }
        host.tapText(list.window.decorView, title)
        return host.nextStarted()!!
    }

    @Test
    fun showsTheTopicsNewsFollowsItAndOpensAnArticle() {
        val topic = host.start(ListTopicActivity::class.java, openTopic("能源轉型全紀錄")) { host.shown(it.window.decorView, "太陽能板回收技術突破") != null }
        assertEquals("能源轉型全紀錄", topic.requireViewById<TextView>(R.id.txtRealTimeToolbar).text)

        val follow = topic.requireViewById<ImageView>(R.id.imgAddTopic)
        host.tap(follow)
        // The file is checked for the quoted number, so 1001 must be stored as a JSON string.
        assertTrue(host.file("Data_followup.json").readText().contains("\"1001\""))
        // The icon is checked through Robolectric's record of the resource the drawable was made
        // from. The check waits because the swap may land after the tap.
        assertEquals(R.drawable.tickcirclefill_1, host.idleUntil { shadowOf(follow.drawable).createdFromResId.takeIf { it == R.drawable.tickcirclefill_1 } })

        host.tapText(topic.window.decorView, "立法院三讀通過能源轉型條例")
        val article = host.nextStarted()!!
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        // The route joins the list's root name with the topic number: newstopic, then _topicNo_,
        // then 1001.
        assertEquals("newstopic_topicNo_1001", article.getStringExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME"))
        assertEquals("https://www.kestrel-news.example/news/aipl/202501010001.aspx", article.getStringExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL"))
    }
}
