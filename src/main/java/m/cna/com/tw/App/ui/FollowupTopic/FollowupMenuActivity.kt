/*
 * Builds the follow-up menu screen and decides which of its tabs opens first, based on whether a
 * saved topic list exists. The list is read from Data_followup.json in app-private storage, and
 * tab 0 is opened only when that list holds at least one topic; otherwise tab 1 is opened. The tab
 * listener is attached before any tab is selected, so it sees the opening selection. Night mode is
 * matched to AppConfig.isDarkMode in onCreate and again in onResume, and a screen-view analytics
 * event is logged on each resume.
 */
package m.cna.com.tw.App.ui.FollowupTopic

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dispatch.BackPressAction
import app.followup.TopicPageHandler
import app.dalrovex.handlers.ClickDispatcher
import java.io.File
import java.util.ArrayList
import m.cna.com.tw.App.databinding.ActivityFollowupMenuBinding
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.R
import app.ui.holder.ArticleCallbacks
import config.AppConfig
import storage.FileUtils

class FollowupMenuActivity : AppCompatActivity() {
    private var binding: ActivityFollowupMenuBinding? = null
    private var analytics: FirebaseAnalytics? = null
    private val themeSettings = AppConfig
    private val dataFileName = "Data_followup.json"
    private val listener: ArticleCallbacks by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, and again in onResume, so a dark-mode setting
        // changed elsewhere takes effect when this screen returns.
        updateNightMode()

        this.onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressAction(this, 9)
        )

        binding = ActivityFollowupMenuBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()

        analytics = FirebaseAnalytics.getInstance(this.applicationContext)
        binding!!.goBack.setOnClickListener(ClickDispatcher(this, 10))

        try {
            binding!!.tabsFollowupMenu.addOnTabSelectedListener(TopicPageHandler(this, 0))
            val mFolder = File(applicationContext.filesDir.absolutePath, dataFileName)
            // The parsed list is used only to choose the opening tab and is not kept.
            val listTopic : ArrayList<Topic?>?
            var selectedTab = 0

            if (mFolder.exists()) {
                val gson = Gson()
                listTopic = gson.fromJson(FileUtils.readFile(mFolder), object : TypeToken<ArrayList<Topic>>() {}.type)
                // An empty or null saved list is treated the same as a missing file.
                if (listTopic.isNullOrEmpty()) {
                    selectedTab = 1
                }
            } else {
                selectedTab = 1
            }
            // Selecting the other tab first makes the target tab a real selection change rather
            // than a reselection. Example: selectedTab = 0 selects tab 1 and then tab 0;
            // selectedTab = 1 selects tab 0 and then tab 1. A missing tab is skipped by ?. without
            // throwing.
            binding!!.tabsFollowupMenu.getTabAt(selectedTab xor 1)?.select()
            binding!!.tabsFollowupMenu.getTabAt(selectedTab)?.select()
        }
        catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        updateNightMode()

        // analytics was set in onCreate, which always runs before onResume.
        analytics!!.logEvent("screen_view", Bundle().apply { putString("screen_name", "追蹤設定 | 示例通訊社 Example APP") })
    }

    private fun updateNightMode() {
        // Keeps only the night bits of uiMode. setDefaultNightMode is called only when they differ
        // from the setting, which avoids repeated mode changes that can recreate the activity.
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
