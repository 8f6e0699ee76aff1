/*
 * Shows one topic collection: a toolbar title, a follow toggle and a tabbed pager with one page
 * per topic. onCreate builds the view and then starts a TopicCollectionLoader in the lifecycle
 * scope for the file name TopicCollection_<topic number>.json. loadTopicCollection, an extension
 * on this activity, parses a cached file of that kind from filesDir. It refills the shared
 * TopicStore.topics list and wires the pager, tabs and follow button to it. Night mode follows
 * AppConfig both at creation and on each resume.
 */
package m.cna.com.tw.App.ui.TopicCollection

import app.dispatch.BackPressedCallback
import storage.FileUtils
import util.FollowStore
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dalrovex.handlers.ClickDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.ui.article.ExtraReaderLambda
import app.ui.syratix.NewsClickListener
import app.followup.TopicPageHandler
import kc.TabTitleStrategy
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicCollectionData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityTopicCollectionBinding
import app.topic.TopicCollectionLoader
import app.topic.TopicStore
import uf.ValueHolder
import app.syratix.CollectionPagerAdapter
import config.AppConfig
import java.io.File

class TopicCollectionActivity : AppCompatActivity() {

    lateinit var binding: ActivityTopicCollectionBinding
    @JvmField var savedTopics: ArrayList<String>? = null
    @JvmField var analytics: FirebaseAnalytics? = null
    /** The collection's title, which the toolbar shows and the tabs' screen names begin with. */
    @JvmField var collectionName: String = ""
    /**
     * Read once on first use; its value goes between the prefix and the extension of the cached
     * file name.
     */
    val topicNoLazy: Lazy<String> = lazy(ExtraReaderLambda("", this, "EXTRA_Tno", 1) as () -> String)
    private val extraFlagLazy: Lazy<Boolean> = lazy(ExtraReaderLambda(false, this, "false", 1) as () -> Boolean)
    @JvmField var topicNo: String = ""
    private val darkModeState = AppConfig

    /**
     * setDefaultNightMode can recreate running activities, so it is called only when the current
     * configuration's night bits differ from what AppConfig asks for.
     */
    fun applyNightMode() {
        val currentMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (darkModeState.isDarkMode) {
            if (currentMode != Configuration.UI_MODE_NIGHT_YES) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            if (currentMode != Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun TopicCollectionActivity.loadTopicCollection(fileName: String) {
            val file = File(applicationContext.filesDir.absolutePath, fileName)
            if (!file.exists()) return

            // The holder starts at 0 and is replaced by the followed-topic list before anything
            // reads it. The same holder is later passed to NewsClickListener, so both refer to one
            // container.
            val followIdsHolder = ValueHolder(0)
            val followIds = FollowStore.getFollowedTopics(applicationContext)
            followIdsHolder.value = followIds
            savedTopics = followIds

            val gson = Gson()
            val raw = FileUtils.readFile(file)
            try {
                val type = TopicCollectionActivityItemsTypeToken().type
                val data: TopicCollectionData = gson.fromJson(raw, type)

                // Cleared first so that a reload replaces the topics rather than appending to
                // them. If the parsed collection has no topics, the read of index 0 below throws
                // and the catch logs it, leaving the pager and title unset.
                TopicStore.topics.clear()
                data.getResultData().getTopics().forEach { TopicStore.topics.add(it) }

                // Only the first topic's tNo decides the icon: the filled tick when that topic is
                // followed, the plus otherwise.
                val isFollowing = FollowStore.contains(
                    TopicStore.topics[DEFAULT_INDEX].tNo,
                    followIdsHolder.value as ArrayList<String>
                )

                if (isFollowing) binding.addTopicCollection.setImageResource(R.drawable.tickcirclefill_1)
                else binding.addTopicCollection.setImageResource(R.drawable.plus_circle)

                binding.addTopicCollection.setOnClickListener(
                    NewsClickListener(9, this, followIdsHolder)
                )

                val adapter = CollectionPagerAdapter(
                    this,
                    TopicStore.topics,
                    extraFlagLazy.value
                )
                binding.viewPagerTopicCollection.adapter = adapter

                TabLayoutMediator(
                    binding.tabsTopicCollection,
                    binding.viewPagerTopicCollection,
                    TabTitleStrategy(27)
                ).attach()

                collectionName = data.getResultData().getTopic().getTitle()
                binding.txtTopicCollectionToolbar.text = data.getResultData().getTopic().getTitle()

                // Registered after the mediator has already built the tabs from TopicStore.topics.
                binding.tabsTopicCollection.addOnTabSelectedListener(TopicPageHandler(this, 6))
            } catch (e: Exception) {
                Log.e("TopicCollection", "Topic collection setup failed", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNightMode()
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedCallback(this, 25))

        binding = ActivityTopicCollectionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)

        supportActionBar?.hide()
        binding.goBack.setOnClickListener(ClickDispatcher(this, 19))

        analytics = FirebaseAnalytics.getInstance(applicationContext)
        val fileName = buildString {
            append("TopicCollection_")
            append(topicNoLazy.value)
            append(".json")
        }
        // Loading runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch { TopicCollectionLoader(this@TopicCollectionActivity, fileName).load() }
    }

    override fun onResume() {
        super.onResume()
        applyNightMode()
    }
}
