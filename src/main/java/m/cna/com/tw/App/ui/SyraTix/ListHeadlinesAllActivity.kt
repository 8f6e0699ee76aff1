/*
 * Lists all the headlines of one section from a cached JSON file and refreshes that file from the
 * network. onCreate names the file after the category. It then starts HeadlinesAllSaver when
 * FileUtils.needsUpdate says so, or otherwise lists the cached file at once through
 * loadNewsFromFile, which builds a NewsListAdapter with the headlines of the saved stories. The
 * activity is the NewsClickListener, so row taps and bookmark taps come back to onItemClick and
 * addFavorite.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.syratix.NewsListAdapter
import app.ui.holder.NewsClickListener
import app.ui.syratix.HeadlinesAllSaver
import com.google.gson.Gson
import config.AppConfig
import helper.ActOnlyHelper
import java.io.File
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.NewsListDataModel.NewsListData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityListHeadlinesAllBinding
import m.cna.com.tw.App.ui.Article.ArticleActivity
import storage.FileUtils
import m.cna.com.tw.App.DataModel.NewsListDataModel.Item as NewsListItem

/**
 * All the headlines of a section (extras EXTRA_ACTNEWSDETAIL_CATEGORY and _CATEGORY_NAME), from the
 * home screen: the list saved in jsonFileName, loaded again through the news API when it is
 * missing or old and on pull to refresh. A tap opens the article; the bookmark saves the story.
 */
class ListHeadlinesAllActivity : AppCompatActivity(), NewsClickListener {
    /**
     * A Lazy object, read as category.value; an absent extra gives "".
     */
    val category = lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_CATEGORY") ?: "" }
    private val categoryName by lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME") ?: "" }
    /**
     * Set in onCreate, for example "Data_Headlines_abc.json" for category abc.
     */
    var jsonFileName = ""

    @JvmField
    var binding: ActivityListHeadlinesAllBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /** Lists the news saved in fileName; without the file the list stays as it was. */
        @JvmStatic
        fun loadNewsFromFile(activity: ListHeadlinesAllActivity, fileName: String) {
            val file = File(activity.filesDir, fileName)
            if (!file.exists()) return
            val data = Gson().fromJson(FileUtils.readFile(file), NewsListData::class.java)
            // Bookmarks are matched by headline, so only the headlines of the saved stories go to
            // the adapter.
            val saved = ActOnlyHelper.getSaved(activity.applicationContext).mapTo(ArrayList()) { it.headline }
            // With no binding, nothing is shown; the section's name from the intent goes to the
            // adapter.
            activity.binding?.recyclerView?.adapter = NewsListAdapter(data.resultData.items, activity, activity, true,
                activity.categoryName, saved, true, AppConfig.isDarkMode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, and changes the default night mode only when the
        // current one differs.
        applyNightMode()
        val binding = ActivityListHeadlinesAllBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()
        binding.txtRealTimeToolbar.text = categoryName
        binding.prev.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Pull to refresh saves the headlines again through HeadlinesAllSaver in a lifecycle-bound
        // coroutine.
        binding.swipeRefresh.setOnRefreshListener { lifecycleScope.launch { HeadlinesAllSaver(this@ListHeadlinesAllActivity).save() } }
        jsonFileName = "Data_Headlines_" + category.value + ".json"
        // A due file is loaded again; otherwise the cached copy is listed at once.
        if (FileUtils.needsUpdate(applicationContext, jsonFileName)) {
            lifecycleScope.launch { HeadlinesAllSaver(this@ListHeadlinesAllActivity).save() }
        } else {
            loadNewsFromFile(this, jsonFileName)
        }
    }

    /** Saves or unsaves the story of a row's bookmark. */
    override fun addFavorite(imageView: ImageView, item: Item) {
        // Only toggles the stored bookmark; the headline list the adapter got at load time is not
        // rebuilt here.
        ActOnlyHelper.toggleBookmark(applicationContext, item, findViewById(R.id.listHeadlinesAllActivity), imageView, false)
    }

    /** Opens the article of a row. */
    override fun onItemClick(view: View, item: NewsListItem) {
        // The empty root name makes the article screen show this one address; the section's name
        // goes as the category name.
        startActivity(
            Intent(applicationContext, ArticleActivity::class.java)
                .putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "")
                .putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryName)
                .putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
                .putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false)
                .putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", item.IsModal)
                .putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", item.headline)
                .putExtra("EXTRA_ACTNEWSDETAIL_ID", item.id)
        )
    }

    private fun applyNightMode() {
        // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // The mode is set only when it differs, since a change can recreate the activity.
        if (AppConfig.isDarkMode) {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
