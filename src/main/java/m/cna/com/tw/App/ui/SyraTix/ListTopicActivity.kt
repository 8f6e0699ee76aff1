/*
 * Shows the articles of one topic from a JSON file cached per root and topic number, with a follow
 * button and a bookmark toggle on each item. onCreate builds the file name from the intent extras.
 * It then either downloads first or draws straight from the file, depending on
 * FileUtils.needsUpdate. Swipe refresh, lastAddTopicData updates and finished downloads all redraw
 * through setLayoutData, which reloads saved bookmarks and followed topics each time. Tapping an
 * article opens ArticleActivity, and onDestroy cancels any pending load and deletes the cached
 * file.
 */
package m.cna.com.tw.App.ui.SyraTix

import app.syratix.NewsTopicAdapter
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import app.dalrovex.handlers.NetworkCheckFragment
import helper.ActOnlyHelper
import app.ui.holder.ItemImageBinder
import app.ui.holder.OnItemClickListener
import app.ui.holder.TopicItemBinder
import holder.TopicViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityListTopicBinding
import m.cna.com.tw.App.ui.Article.ArticleActivity
import network.NetworkUtils
import storage.FileUtils
import util.FollowStore
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale

class ListTopicActivity : AppCompatActivity(), OnItemClickListener,
    TopicItemBinder, ItemImageBinder, SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityListTopicBinding
    /**
     * Holds the latest fetch coroutine so that onDestroy can cancel it.
     */
    private var loadJob: Job? = null
    private lateinit var analytics: FirebaseAnalytics
    private var dataFileName = ""
    /**
     * Assigned only in setLayoutData, so that must run before addFavorite touches this list. It is
     * handed to NewsTopicAdapter and kept in step with each bookmark toggle.
     */
    lateinit var savedItems: ArrayList<Item>
    private lateinit var followedTopicNos: ArrayList<String>
    private val rootName by lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME") ?: "" }
    private val categoryName by lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME") ?: "" }
    private val topicNo by lazy { intent.getStringExtra("EXTRA_Tno") ?: "" }
    private val topicTitle by lazy { intent.getStringExtra("EXTRA_Title") ?: "" }
    private val viewModel: TopicViewModel by viewModels()

    private var adapter: NewsTopicAdapter? = null
    private val darkMode = AppConfig

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Toggles the stored bookmark through ActOnlyHelper, then mirrors the change in savedItems:
     * the item is added when no saved item has its headline, and removed otherwise.
     */
    override fun addFavorite(imageView: ImageView, item: Item) {
        // 在這裡處理圖片點擊事件
        // imageView 代表被點擊的圖片，item 是對應的實體物件
        val contextApp = findViewById<View>(R.id.listTopicActivity)
        ActOnlyHelper.toggleBookmark(
            applicationContext,
            item,
            contextApp,
            imageView,
            false
        )

        // 針對特定的 item 執行其他相應的操作
        val itemHeadline = item.headline
        if (ActOnlyHelper.containsHeadline(itemHeadline, savedItems) == false) {
            savedItems.add(item)
        } else {
            savedItems.remove(item)
        }
    }

    /**
     * Reloads the topic and logs a screen_view event whose screen_name joins topic title, category
     * and a fixed app name with " | ".
     */
    override fun onRefresh() {
        fetchRemoteData()

        //Firebase Analytics
        val bundle = Bundle()
        val name =
            topicTitle + " | " + categoryName + " | Example News App"
        bundle.putString("screen_name", name)
        analytics.logEvent("screen_view", bundle)
    }


    /**
     * Reads the topic number from the tapped row's hidden TextView and builds the article's root
     * extra as root + "_topicNo_" + that number, for example "newsworld_topicNo_42". Any failure,
     * such as a row without txtHiddenTopicNo, is swallowed and nothing opens.
     */
    override fun onItemClick(view: View, item: m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item) {
       try {
           val txtHidden = view.findViewById<TextView>(R.id.txtHiddenTopicNo)!!
           val fixArgumentName = rootName + "_topicNo_" + txtHidden.text
           val argumentName = categoryName
           val intent = Intent(applicationContext, ArticleActivity::class.java)

           intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", fixArgumentName)
           intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", argumentName)
           intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
           startActivity(intent)
       }catch (e: Exception){

       }

    }

    /**
     * Waits for loadNewsTopic to finish, then redraws, and only after that stops the refresh
     * spinner.
     */
    fun fetchRemoteData() {
        loadJob = lifecycleScope.launch {
            // Downloads the topic into dataFileName and shows it
            viewModel.loadNewsTopic(applicationContext, topicNo, dataFileName)
            setLayoutData()
            binding.swipeLayout.isRefreshing = false
        }

    }

    fun setLayoutData() {
        // Re-read on every call so the bookmark marks and the follow icon reflect changes made on
        // other screens.
        savedItems = ActOnlyHelper.getSaved(applicationContext)
        followedTopicNos = FollowStore.getFollowedTopics(applicationContext)

        // The file is in filesDir, the same directory that deleteFile in onDestroy removes it
        // from.
        val cacheDir = application.filesDir.absolutePath
        val file = File(cacheDir, dataFileName)

        val mGson = Gson()
        val jsonString = FileUtils.readFile(file)
        try {
            // TypeToken gives Gson the full target type. Any exception while parsing or binding is
            // swallowed, leaving the screen as it was.
            val listModelType:Type = object : TypeToken<NewsTopicData>() {}.type
            val listNewsDataModel:NewsTopicData = mGson.fromJson(jsonString,listModelType)

            // Only a result of "Y" is shown; any other value leaves the toolbar and list
            // untouched.
            if (listNewsDataModel.result == "Y") {

                binding.txtRealTimeToolbar.text = listNewsDataModel.resultData.topic.title
                // A canFollow of "false", in any letter case, hides the button with INVISIBLE, so
                // it still keeps its space in the layout.
                if (listNewsDataModel.resultData.topic.canFollow.lowercase(Locale.ROOT) == "false") {
                    binding.imgAddTopic.visibility = View.INVISIBLE
                } else {
                    binding.imgAddTopic.visibility = View.VISIBLE
                }
                //Icon設定
                if (FollowStore.contains(listNewsDataModel.resultData.topic.tNo, followedTopicNos)) {

                    binding.imgAddTopic.setImageResource(R.drawable.tickcirclefill_1)
                } else {
                    binding.imgAddTopic.setImageResource(R.drawable.plus_circle)
                }

                // The icon is not changed here; it is redrawn only when setLayoutData runs again,
                // for example through the lastAddTopicData observer set up in onCreate.
                binding.imgAddTopic.setOnClickListener {
                    viewModel.followTopic(listNewsDataModel)
                }
                // This activity is passed once for each listener and binder interface the adapter
                // needs, together with the current bookmarks and dark-mode flag.
                adapter = NewsTopicAdapter(listNewsDataModel, this, this,
                    this, this, savedItems,darkMode.isDarkMode)

                binding.listTopicRV.layoutManager = LinearLayoutManager(applicationContext)
                binding.listTopicRV.adapter = adapter
            }
        }catch (e: Exception){

        }
    }

    fun applyNightMode() {
        val currentNightMode =
            this.resources.configuration.uiMode and  Configuration.UI_MODE_NIGHT_MASK

        if (darkMode.isDarkMode) {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            // night state
        } else {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before inflating, the same night-mode check as on the topic list screen.
        applyNightMode()

        // Check for network connectivity
        if (NetworkUtils.isNetworkAvailable(applicationContext) == false) {
            val networkCheckFragment = NetworkCheckFragment()
            networkCheckFragment.show(supportFragmentManager, "")
        }

        // Back simply finishes the activity, the same as the prev button.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        val binding = ActivityListTopicBinding.inflate(layoutInflater)
        this.binding = binding
        val root = binding.root
        setContentView(root)

        // Set the status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)

        // Hide the action bar
        supportActionBar?.hide()

        val viewModelLiveData = viewModel.lastAddTopicData
        viewModelLiveData.observe(this) {
            setLayoutData()
        }
        // For example root "newsworld" and topic "42" give "Data_newsworld_topicNo_42.json". This
        // must be set before the load branch below and before the observer can fire.
        dataFileName = "Data_" + rootName + "_topicNo_" + topicNo + ".json"

        analytics = FirebaseAnalytics.getInstance(applicationContext)

        binding.prev.setOnClickListener { finish() }

        // Load data based on cache availability
        if (FileUtils.needsUpdate(applicationContext, dataFileName)) {

            // When FileUtils.needsUpdate is true for this file name, the data is downloaded before
            // drawing; otherwise it is drawn from the existing file without a network call.
            fetchRemoteData()
        } else {

            setLayoutData()
        }

        binding.swipeLayout.setOnRefreshListener(this)

    }

    override fun onResume() {
        super.onResume()

        darkMode.javaClass

        applyNightMode()
    }

    /**
     * Cancelling the job keeps setLayoutData from running after destruction, and deleting the file
     * means the next visit to this topic starts without that cache. Any exception here is ignored,
     * for example when binding was never set.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (loadJob != null) {
                loadJob!!.cancel()
            }
            binding.swipeLayout.removeAllViews()
            val cacheDir = applicationContext
            cacheDir.deleteFile(dataFileName)

        }catch (e: Exception){

        }

    }
}
