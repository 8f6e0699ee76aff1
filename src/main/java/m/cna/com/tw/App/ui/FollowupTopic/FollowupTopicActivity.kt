/*
 * Shows the user's followed topics as swipeable pages with tabs, under a bottom navigation bar.
 * onCreate shows a dialog when offline, registers back handling, starts an ad load, observes the
 * view model's event and sets up the navigation bar, then calls loadFollowupTopics.
 * loadFollowupTopics reads Data_followup.json into the shared TopicListHolder.topics list and
 * builds the pager, tabs and analytics event from it. A missing file, an empty list or any
 * exception instead leads to showEmptyState, which offers an edit button. onResume reapplies night
 * mode and the navigation titles.
 */
package m.cna.com.tw.App.ui.FollowupTopic

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.followup.BackPressHandler
import app.followup.FollowupMenuClickListener
import app.followup.TopicListHolder
import app.followup.TopicPageHandler
import app.dalrovex.handlers.NetworkCheckFragment
import app.dalrovex.handlers.ObserverAdapter
import uf.ValueHolder
import java.io.File
import java.util.ArrayList
import listeners.NavItemSelectedListener
import tabs.TabConfigStrategy
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.R
import app.ui.holder.ArticleCallbacks
import network.NetworkUtils
import app.syratix.TabPagerAdapter
import m.cna.com.tw.App.databinding.ActivityFollowupTopicBinding
import app.ui.syratix.AdLoadCallback
import ads.AdsManager
import config.AppConfig
import config.NavTitles
import storage.FileUtils

class FollowupTopicActivity : AppCompatActivity() {
    @JvmField var binding: ActivityFollowupTopicBinding? = null
    @JvmField var analytics: FirebaseAnalytics? = null
    @JvmField var startTime: Long = 0
    private val themeSettings = AppConfig
    private val menuTitles = NavTitles
    private val dataFileName = "Data_followup.json"
    private val viewModel: ArticleCallbacks by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateNightMode()

        // The dialog only informs the user; setup continues while offline.
        if (!NetworkUtils.isNetworkAvailable(this.applicationContext)) {
            NetworkCheckFragment().show(supportFragmentManager, "")
        }

        this.onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressHandler(
                this,
                0
            )
        )

        binding = ActivityFollowupTopicBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()

        // The manager is stored in the holder before load starts, so the callback receives it
        // through the holder rather than directly.
        val admobHandler = ValueHolder(0)
        val adsManager = AdsManager(this)
        admobHandler.value = adsManager
        adsManager.load(
            AdLoadCallback(
                admobHandler,
                1
            )
        )

        // Observes with this activity as the lifecycle owner, so the adapter receives events only
        // while the activity is active.
        viewModel.event.observe(
            this, ObserverAdapter(
                BackPressHandler(
                    this,
                    1
                ), 4
            )
        )

        analytics = FirebaseAnalytics.getInstance(this.applicationContext)

        val navView = binding!!.navigationFollowupTopic
        updateMenuTitles()

        // The selected item is set before the listener is attached, so this initial selection does
        // not reach NavItemSelectedListener.
        navView.setSelectedItemId(R.id.navigation_followuptopic)

        navView.setOnItemSelectedListener(
            NavItemSelectedListener(
                this,
                11
            )
        )

        binding!!.imgViewFireUpFollowupMenu.setOnClickListener(
            FollowupMenuClickListener(
                this,
                0
            )
        )

        loadFollowupTopics()
    }

    override fun onResume() {
        super.onResume()
        updateNightMode()
        updateMenuTitles()
    }

    fun loadFollowupTopics() {
        val gson = Gson()

        try {
            val mFolder = File(applicationContext.filesDir.absolutePath, dataFileName)

            // The content layout is shown before parsing. If parsing later throws, the catch calls
            // showEmptyState, which swaps the two layouts back.
            if (mFolder.exists()) {
                binding!!.linearLayoutFragmentFollowupTopic.visibility = View.VISIBLE
                binding!!.linearLayoutNoFollowupTopic.visibility = View.INVISIBLE

                // An empty file makes Gson return null. The size check then throws, and the catch
                // shows the empty state.
                val listTopic = gson.fromJson<ArrayList<Topic>>(
                    FileUtils.readFile(mFolder),
                    object : TypeToken<ArrayList<Topic>>() {}.type
                )

                if (listTopic.size > 0) {
                    // TopicListHolder.topics is shared, so it is cleared before refilling; calling
                    // this method again replaces the list instead of appending to it.
                    TopicListHolder.topics.clear()
                    for (topic in listTopic) {
                        TopicListHolder.topics.add(topic)
                    }

                    binding!!.viewPagerFollowupTopic.isSaveEnabled = false // 不保存視圖狀態

                    val followupTopicPagerAdapter =
                        TabPagerAdapter(this, TopicListHolder.topics, 0)

                    binding!!.viewPagerFollowupTopic.adapter = followupTopicPagerAdapter
                    // attach needs the adapter set just above. It builds one tab per adapter item
                    // and keeps tabs and pages in sync.
                    TabLayoutMediator(
                        binding!!.tabsFollowupTopic,
                        binding!!.viewPagerFollowupTopic,
                        TabConfigStrategy(10)
                    ).attach()

                    binding!!.tabsFollowupTopic.addOnTabSelectedListener(
                        TopicPageHandler(
                            this,
                            1
                        )
                    )

                    val menuItemFollowupTopic = binding!!.navigationFollowupTopic.menu.findItem(R.id.navigation_followuptopic)

                    // Index 0 is valid here because size > 0 was checked. Example: topic title "A"
                    // and menu title "B" give "A B | 示例通訊社 Example APP".
                    analytics!!.logEvent("screen_view",
                        Bundle().apply {
                            putString("screen_name",
                                TopicListHolder.topics[0].title + " " + menuItemFollowupTopic.title + " | " +
                                    "示例通訊社 Example APP"
                            ) }
                    )
                } else {
                    showEmptyState()
                }
            } else {
                showEmptyState()
            }
        } catch (ignored: Exception) {
            showEmptyState()
        }
    }

    /**
     * INVISIBLE hides the topic pages but keeps their layout space. The edit button's listener is
     * attached each time this runs.
     */
    fun showEmptyState() {
        binding!!.linearLayoutFragmentFollowupTopic.visibility = View.INVISIBLE
        binding!!.linearLayoutNoFollowupTopic.visibility = View.VISIBLE
        binding!!.buttonEdit.setOnClickListener(
            FollowupMenuClickListener(
                this,
                1
            )
        )
    }

    /**
     * Each title is replaced only when the NavTitles value is non-empty; otherwise the menu keeps
     * its existing title.
     */
    private fun updateMenuTitles() {
        if (this.menuTitles.syraTixTitle.isNotEmpty()) {
            binding!!.navigationFollowupTopic.menu.findItem(R.id.navigation_syratix)
                .setTitle(this.menuTitles.syraTixTitle)
        }

        if (this.menuTitles.realTimeNewsTitle.isNotEmpty()) {
            binding!!.navigationFollowupTopic.menu.findItem(R.id.navigation_realtimenews)
                .setTitle(this.menuTitles.realTimeNewsTitle)
        }

        if (this.menuTitles.followUpTopicTitle.isNotEmpty()) {
            binding!!.navigationFollowupTopic.menu.findItem(R.id.navigation_followuptopic)
                .setTitle(this.menuTitles.followUpTopicTitle)
        }

        if (this.menuTitles.myStoryTitle.isNotEmpty()) {
            binding!!.navigationFollowupTopic.menu.findItem(R.id.navigation_mystory)
                .setTitle(this.menuTitles.myStoryTitle)
        }

        if (this.menuTitles.settingTitle.isNotEmpty()) {
            binding!!.navigationFollowupTopic.menu.findItem(R.id.navigation_mentseting)
                .setTitle(this.menuTitles.settingTitle)
        }
    }

    /**
     * Masks uiMode to its night bits and switches the default mode only when the current
     * configuration disagrees with AppConfig.isDarkMode.
     */
    private fun updateNightMode() {
        val currentNightMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if (themeSettings.isDarkMode) {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
