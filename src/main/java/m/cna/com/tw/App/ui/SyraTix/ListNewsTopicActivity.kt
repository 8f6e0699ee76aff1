/*
 * Shows the topic list for one root, read from a JSON cache file that the view model fills, and
 * opens the chosen topic in another screen. onCreate applies night mode, warns when offline,
 * builds the cache file name from the root extra and calls loadNews. Swipe-to-refresh and every
 * update of the view model's lastAddTopicData call loadNews again. loadNews runs in
 * lifecycleScope, so showTopics reads the file only after loadNewsTopics has returned. Taps come
 * back from the adapter through openTopic, which picks the next screen by root name and passes
 * root, category, topic number and title as intent extras.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import config.AppConfig
import app.dalrovex.handlers.NetworkCheckFragment
import app.ui.holder.TopicCallbacks
import app.syratix.TopicAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import m.cna.com.tw.App.DataModel.NewsListDataModel.NewsListData
import java.io.File
import holder.TopicViewModel
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.NewsListDataModel.Topic
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityListNewsTopicBinding
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity
import network.NetworkUtils
import storage.FileUtils
import topic.list.ListTopicFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListNewsTopicActivity : AppCompatActivity(), TopicCallbacks,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityListNewsTopicBinding

    /**
     * rootName and categoryName are Lazy objects read through getRootName and getCategoryName, so
     * the intent is read on first use rather than at construction; a missing extra becomes an
     * empty string.
     */
    private val rootName = lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME") ?: "" }
    private val categoryName = lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME") ?: "" }
    private val viewModel: TopicViewModel by viewModels()

    /**
     * Set in onCreate before the first loadNews, and shared by loadNewsTopics and showTopics, so
     * both work on the same file; for example root "newsworld" gives "Data_newsworld.json".
     */
    private var jsonFileName = ""
    /**
     * Holds the AppConfig object itself, and isDarkMode is read each time night mode is applied or
     * an adapter is built, so a changed setting shows on the next onResume or reload.
     */
    private val darkMode = AppConfig

    companion object {
        const val DEFAULT_VALUE = 0
    }



    /**
     * Routes by root. A "newstopic" item whose parent is "0" and whose IsCollection reads "true"
     * in any letter case goes to TopicCollectionActivity with only its topic number. Other
     * "newstopic" items go to ListTopicActivity with the root fixed to "newstopic". Every other
     * root, "newsworld" included, goes to ListTopicActivity with this screen's own root. Any
     * exception is logged with the topic number instead of crashing the screen.
     */
    override fun openTopic(item: Topic) {
        try {
            val currentTime = SimpleDateFormat("MMddHHmmss").format(Date()).toLong() //現在時間
            val root = getRootName()
            when {
                root == "newsworld" -> {
                    val arguments: Bundle? = Bundle().apply {
                        // 設定引數鍵值對
                        putString("rootName", getRootName())
                        putString("categoryName", getCategoryName())
                        putString("topicNo", item.tNo)
                        putString("title", item.title)
                    }
                    val fragtop = ListTopicFragment()
                    fragtop.arguments = arguments

                    val intent = Intent(
                        applicationContext,
                        ListTopicActivity::class.java
                    )
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", getRootName())
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", getCategoryName())
                    intent.putExtra("EXTRA_Tno", item.tNo)
                    intent.putExtra("EXTRA_Title", item.title)
                    startActivity(intent)

                }
                root == "newstopic" -> {

                    // Lowercasing with Locale.ROOT makes "True" and "TRUE" match as well, whatever
                    // the device locale.
                    if ((item.parent == "0") && (item.IsCollection.lowercase(Locale.ROOT) == "true")) {
                        val currentTimecollection = SimpleDateFormat("MMddHHmmss").format(Date()).toLong() //現在時間
                        val intent = Intent(
                            applicationContext,
                            TopicCollectionActivity::class.java
                        )
                        intent.putExtra("EXTRA_Tno", item.tNo)
                        intent.putExtra("false", true)

                        startActivity(intent)
                    } else {
                        val arguments: Bundle? = Bundle().apply {
                            // 設定引數鍵值對
                            putString("rootName", "newstopic")
                            putString("categoryName", getCategoryName())
                            putString("topicNo", item.tNo)
                            putString("title", item.title)
                        }
                        val fragtop = ListTopicFragment()
                        fragtop.arguments = arguments

                        val intent = Intent(
                            applicationContext,
                            ListTopicActivity::class.java
                        )
                        // ListTopicActivity builds its cache name from this root, so a topic "12"
                        // opened here is stored as "Data_newstopic_topicNo_12.json".
                        intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newstopic")
                        intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", getCategoryName())
                        intent.putExtra("EXTRA_Tno", item.tNo)
                        intent.putExtra("EXTRA_Title", item.title)
                        startActivity(intent)
                    }

                }
                else -> {
                    val arguments: Bundle? = Bundle().apply {
                        // 設定引數鍵值對
                        putString("rootName", getRootName())
                        putString("categoryName", getCategoryName())
                        putString("topicNo", item.tNo)
                        putString("title", item.title)
                    }
                    val fragtop = ListTopicFragment()
                    fragtop.arguments = arguments

                    val intent = Intent(
                        applicationContext,
                        ListTopicActivity::class.java
                    )
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", getRootName())
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", getCategoryName())
                    intent.putExtra("EXTRA_Tno", item.tNo)
                    intent.putExtra("EXTRA_Title", item.title)
                    startActivity(intent)
                }
            }
        }catch (e: Exception){
            Log.e("ListNewsTopicActivity", "Failed to open topic " + item.tNo, e)
        }

    }

    /**
     * Forces the lazy value; when it is empty, openTopic falls through to its else branch.
     */
    fun getRootName(): String {
        return rootName.value
    }
    fun getCategoryName(): String {
        return categoryName.value
    }

    override fun onRefresh() {
        loadNews()
    }


    /**
     * The coroutine is tied to lifecycleScope, so it is cancelled when the activity is destroyed
     * and showTopics does not run against a destroyed view.
     */
    fun loadNews() {

        val job = lifecycleScope.launch {
            // Downloads the topic list of this root into jsonFileName and shows it
            viewModel.loadNewsTopics(getRootName(), jsonFileName)
            showTopics()
        }

    }

    /**
     * Lists the topics saved in jsonFileName; without the file the list stays as it was.
     */
    fun showTopics() {
        // The spinner is stopped first, so it also stops when the file is missing and the method
        // returns early.
        binding.swipeLayout.isRefreshing = false
        val file = File(filesDir, jsonFileName)
        if (!file.exists()) return
        // The whole file is parsed into NewsListData, and a new layout manager and adapter replace
        // the list on each call. Passing this as the callbacks sends taps back to openTopic.
        val data = Gson().fromJson(FileUtils.readFile(file), NewsListData::class.java)
        binding.listNewsTopicRV.layoutManager = LinearLayoutManager(this)
        binding.listNewsTopicRV.adapter = TopicAdapter(data.resultData, this, darkMode.isDarkMode)
    }

    /**
     * Masks uiMode down to its night bits and calls setDefaultNightMode only when the current
     * configuration differs from AppConfig.isDarkMode. Changing the default mode can recreate
     * running activities, so skipping the call when the mode already matches avoids needless
     * recreation.
     */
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

    override fun onResume() {
        super.onResume()

        darkMode.javaClass

        // Applying the mode again on resume picks up a dark-mode setting changed on another screen
        // while this one was in the background.
        applyNightMode()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the views are built with the intended theme.
        applyNightMode()
        val binding = ActivityListNewsTopicBinding.inflate(layoutInflater)
        this.binding = binding
        val root = binding.root
        setContentView(root)

        // Set the status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)

        // Hide the action bar
        supportActionBar?.hide()

        // Being offline only shows NetworkCheckFragment as a dialog. Loading still goes ahead, and
        // showTopics shows the cache file if one exists.
        if (NetworkUtils.isNetworkAvailable(
                getApplicationContext()
            ) == false
        ) {
            val networkCheckFragment = NetworkCheckFragment()
            networkCheckFragment.show(
                supportFragmentManager,
                ""
            )
        }

        val viewModelLiveData = viewModel.lastAddTopicData
        // With the activity as owner, updates arrive only while it is started, and each update
        // reloads the list.
        viewModelLiveData.observe(this) {
            loadNews()
        }

        // Must be set before loadNews below. The observer above fires only once the activity is
        // started, after onCreate, so it sees this name too.
        jsonFileName = "Data_"+getRootName()+".json"

        binding.prev.setOnClickListener { finish() }

        loadNews()

        binding.swipeLayout.setOnRefreshListener(this)
    }

}
