/*
 * Runs a keyword search and lists its results. search records the keyword, shows the progress view
 * and starts searchNews in a coroutine bound to the activity's lifecycle. refreshList later reads
 * the saved result file, converts its items into news list rows and hands them, with the saved
 * headlines, to a NewsListAdapter. The keyword field is shared with pull to refresh, and both
 * methods return early while newsBinding is null.
 */
package m.cna.com.tw.App.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dalrovex.handlers.SearchEventHandler
import app.dalrovex.handlers.SearchMenuCallback
import app.dalrovex.handlers.searchNews
import app.syratix.NewsListAdapter
import app.ui.article.LiveDataObserver
import app.ui.holder.ArticleCallbacks
import app.ui.holder.NewsClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import helper.ActOnlyHelper
import java.io.File
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.SearchDataModel.SearchData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivitySearchBinding
import m.cna.com.tw.App.ui.Article.ArticleActivity
import storage.FileUtils
import m.cna.com.tw.App.DataModel.NewsListDataModel.Item as NewsListItem

/**
 * Searches the news by a keyword typed in the toolbar's search field: searchNews asks the news
 * API, keeps a match in Data_List_Search.json and lists it, or says that nothing matched. A tap
 * opens the article; the bookmark saves the story. Pull to refresh searches the keyword again.
 */
class SearchActivity : AppCompatActivity(), NewsClickListener {
    companion object {
        const val initMarker = 0
        private const val RESULT_FILE = "Data_List_Search.json"
    }

    /**
     * Set in onCreate; search and refreshList return at once while it is null.
     */
    @JvmField
    var newsBinding: ActivitySearchBinding? = null

    /** The last answer of the news API. */
    var newsListData: SearchData? = null

    /**
     * The last keyword passed to search, so that pull to refresh repeats it.
     */
    private var keyword = ""
    private val menuCallback = SearchMenuCallback(this)
    /**
     * One ArticleCallbacks per activity, taken from viewModels; its event stream is observed in
     * onCreate.
     */
    private val viewModel: ArticleCallbacks by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySearchBinding.inflate(layoutInflater)
        newsBinding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        binding.resultsView.layoutManager = LinearLayoutManager(this)
        binding.swipeRefresh.setOnRefreshListener { search(keyword) }
        @Suppress("UNCHECKED_CAST")
        onBackPressedDispatcher.addCallback(this, onBackPressed = SearchEventHandler(this, 0) as OnBackPressedCallback.() -> Unit)
        // Observed with this activity as lifecycle owner, so values arrive only while it is
        // started and the observer is removed when it is destroyed.
        viewModel.event.observe(this, LiveDataObserver(1, SearchEventHandler(this, 1)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuCallback.onCreateMenu(menu, menuInflater)
        // Returning true lets the menu that menuCallback filled be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = menuCallback.onItemSelected(item)

    /** Searches keyword; an empty one is not searched. */
    fun search(keyword: String) {
        // Stored before the blank check, so a blank keyword also becomes what pull to refresh
        // repeats; for example, after search("  ") a refresh only stops the spinner.
        this.keyword = keyword
        val binding = newsBinding ?: return
        if (keyword.isBlank()) {
            // The refresh listener calls search, so the spinner is stopped here when there is
            // nothing to search.
            binding.swipeRefresh.isRefreshing = false
            return
        }
        binding.progressView.visibility = View.VISIBLE
        // lifecycleScope cancels this search if the activity is destroyed first.
        lifecycleScope.launch { searchNews(this@SearchActivity, keyword) }
    }

    /** Lists the news saved in Data_List_Search.json. */
    fun refreshList() {
        val binding = newsBinding ?: return
        val file = File(filesDir, RESULT_FILE)
        // With no result file yet, the list stays as it was.
        if (!file.exists()) return
        val gson = Gson()
        val data = gson.fromJson(FileUtils.readFile(file), SearchData::class.java)
        // Round-trips the search items through JSON to read them again as NewsListItem, the row
        // type NewsListAdapter takes; fields with matching names carry over and the others are
        // dropped.
        val items: List<NewsListItem> = gson.fromJson(gson.toJson(data.resultData.items), object : TypeToken<List<NewsListItem>>() {}.type)
        // Bookmarks are matched by headline, so the adapter gets only the headlines of the saved
        // stories.
        val saved = ActOnlyHelper.getSaved(applicationContext).mapTo(ArrayList()) { it.headline }
        binding.resultsView.adapter = NewsListAdapter(items, this, this, false, data.resultData.categoryIntro, saved, true, AppConfig.isDarkMode)
        binding.resultsView.visibility = View.VISIBLE
    }

    override fun addFavorite(imageView: ImageView, item: Item) {
        ActOnlyHelper.toggleBookmark(applicationContext, item, findViewById(R.id.searchActivity), imageView, false)
    }

    override fun onItemClick(view: View, item: NewsListItem) {
        // An empty root name makes the article screen show this one address instead of a cached
        // list.
        startActivity(
            Intent(applicationContext, ArticleActivity::class.java)
                .putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "")
                .putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", item.className)
                .putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
                .putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false)
                .putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", item.IsModal)
                .putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", item.headline)
                .putExtra("EXTRA_ACTNEWSDETAIL_ID", item.id)
        )
    }
}
