package helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import config.AppConfig
import java.io.File
import java.lang.reflect.Type
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.Utils.ArticleUtilityUtiReadMyHistory1
import m.cna.com.tw.App.Utils.ArticleUtilityUtiReadMyStory1
import storage.FileUtils
import util.AnalyticsUtil
import m.cna.com.tw.App.DataModel.NameTopicDataModel.Item as NameTopicItem
import m.cna.com.tw.App.DataModel.NewsListDataModel.Item as NewsListItem
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item as NewsTopicItem

/**
 * The saved stories (Data_MyStory.json) and the reading history (Data_MyHistory.json) that My
 * Story shows, newest first, with the article helpers the screens share.
 */
object ActOnlyHelper {
    private const val SAVED_FILE = "Data_MyStory.json"
    private const val HISTORY_FILE = "Data_MyHistory.json"

    /** Stored text size codes and the sizes in sp they stand for. */
    private val TEXT_SIZES = mapOf("2" to "16", "20" to "18", "50" to "20", "80" to "22", "100" to "24")

    @JvmStatic
    fun getSaved(context: Context?): ArrayList<Item> = read(context, SAVED_FILE, ArticleUtilityUtiReadMyStory1().type)

    @JvmStatic
    fun getHistory(context: Context?): ArrayList<Item> = read(context, HISTORY_FILE, ArticleUtilityUtiReadMyHistory1().type)

    /** Whether headline is in items, a list of articles or of headlines. */
    @JvmStatic
    fun containsHeadline(headline: String?, items: List<*>?): Boolean =
        items.orEmpty().any { it == headline || (it is Item && it.headline == headline) }

    /** Puts item first in the history; an earlier entry with its headline is dropped. */
    @JvmStatic
    fun addHistory(context: Context, item: Item) {
        val history = getHistory(context)
        history.removeAll { it.headline == item.headline }
        history.add(0, item)
        FileUtils.writeFile(context, Gson().toJson(history), HISTORY_FILE)
    }

    /**
     * Saves item, or removes it when its headline is saved already, then shows the new state on
     * imgView and in a snackbar on btnFavoriteView. toolbarIcon picks the toolbar's icons of the
     * article and in-app web pages rather than those of the lists.
     */
    @JvmStatic
    fun toggleBookmark(context: Context?, item: Item, btnFavoriteView: View?, imgView: ImageView?, toolbarIcon: Boolean) {
        context ?: return
        val saved = getSaved(context)
        val isSaved = !saved.removeAll { it.headline == item.headline }
        if (isSaved) saved.add(0, item)
        FileUtils.writeFile(context, Gson().toJson(saved), SAVED_FILE)
        imgView?.setImageResource(
            when {
                toolbarIcon && isSaved -> R.drawable.bookmarkfill
                toolbarIcon -> R.drawable.bookmark
                isSaved -> R.drawable.bookmarkfill_2
                else -> R.drawable.bookmark_12
            }
        )
        AnalyticsUtil.showMessage(context, if (isSaved) "已加入收藏" else "已從收藏移除", btnFavoriteView)
    }

    @JvmStatic
    fun toNewsItem(item: NameTopicItem): Item = with(item) {
        Item(className, headline, id, idx, imageM, imageS, IsModal, IsBrowser, layout, timestamp, url, duration, tNo = tNo, IsCollection = IsCollection, audio = audio)
    }

    @JvmStatic
    fun toNewsItem(item: NewsListItem): Item = with(item) {
        Item(className, headline, id, idx, imageM, imageS, IsModal, IsBrowser, layout, timestamp, url, duration, tNo = tNo, IsCollection = IsCollection, audio = audio)
    }

    @JvmStatic
    fun toNewsItem(item: NewsTopicItem): Item = with(item) {
        Item(className, headline, id, idx, imageM, imageS, IsModal, IsBrowser, layout, timestamp, url, duration, tNo = tNo, IsCollection = IsCollection, audio = audio)
    }

    /** A chooser that shares a page's address, after its title when it has one. */
    @JvmStatic
    fun createShareIntent(uri: Uri, title: String): Intent {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, if (title.isEmpty()) uri.toString() else "$title\n$uri")
        return Intent.createChooser(send, null)
    }

    /** Opens the page pageId names in the browser, at segmentId when one is given. */
    @JvmStatic
    fun buildIntent(pageId: String, segmentId: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(if (segmentId.isEmpty()) pageId else "$pageId#$segmentId"))

    /** The article text size in sp that the saved settings pick, else the current one. */
    @JvmStatic
    fun getFontSize(context: Context): String {
        val file = File(context.filesDir, "Data_preferenceSetting.json")
        val code = if (file.exists()) Gson().fromJson(FileUtils.readFile(file), PreferenceSettingData::class.java)?.textSize else null
        return TEXT_SIZES[code] ?: AppConfig.textSize
    }

    private fun read(context: Context?, fileName: String, type: Type): ArrayList<Item> {
        val file = File(context?.filesDir ?: return ArrayList(), fileName)
        if (!file.exists()) return ArrayList()
        val items: ArrayList<Item?>? = Gson().fromJson(FileUtils.readFile(file), type)
        return items.orEmpty().filterNotNullTo(ArrayList())
    }
}
