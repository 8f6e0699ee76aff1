/*
 * Shows the "my story" screen. onCreate applies the configured day or night mode and inflates the
 * layout by hand. It then checks that every required child view exists, builds the binding from
 * the views it keeps, and wires up ads, analytics, the bottom navigation and the tabs. onResume
 * logs a screen-view event named after the current menu title, then reapplies night mode and the
 * configured navigation titles so that changes made elsewhere show when the user returns. binding
 * and firebaseAnalytics are assigned in onCreate and read by later calls, so those calls rely on
 * onCreate having run.
 */
package m.cna.com.tw.App.ui.MyStory

import app.ui.syratix.AdLoadCallback
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.followup.TopicPageHandler
import callbacks.BackPressedAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import ads.AdsManager
import config.AppConfig
import config.NavTitles
import uf.ValueHolder
import listeners.NavItemSelectedListener
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityMyStoryBinding
import views.ViewFinder

class MyStoryActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMyStoryBinding

    var startTime: Long = 0

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * isDarkMode is read again on every applyNightMode call, not cached.
     */
    val darkModeSettings: AppConfig = AppConfig

    val navTitles = NavTitles

    /**
     * A configured title replaces a menu item's title only when it is non-empty; an empty one
     * keeps the title from the menu resource.
     */
    fun updateNavTitles() {
        with(navTitles) {
            if (syraTixTitle.isNotEmpty()) {
                binding.navigationMystory.menu.findItem(R.id.navigation_syratix).title = syraTixTitle
            }
            if (realTimeNewsTitle.isNotEmpty()) {
                binding.navigationMystory.menu.findItem(R.id.navigation_realtimenews).title = realTimeNewsTitle
            }
            if (followUpTopicTitle.isNotEmpty()) {
                binding.navigationMystory.menu.findItem(R.id.navigation_followuptopic).title = followUpTopicTitle
            }
            if (myStoryTitle.isNotEmpty()) {
                binding.navigationMystory.menu.findItem(R.id.navigation_mystory).title = myStoryTitle
            }
            if (settingTitle.isNotEmpty()) {
                binding.navigationMystory.menu.findItem(R.id.navigation_mentseting).title = settingTitle
            }
        }
    }

    fun applyNightMode() {
        // Masking keeps only the night bits of uiMode, so the comparisons below ignore the other
        // bits.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // setDefaultNightMode is called only when the mode differs, because changing it makes
        // AppCompat recreate running activities.
        if (darkModeSettings.isDarkMode) {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) {
                // 將日間模式變更為夜間模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) {
                // 將夜間模式變更為日間模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view is inflated, so a mode switch happens before the layout is built.
        applyNightMode()

        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedAction(this, 17))

        val view = layoutInflater.inflate(R.layout.activity_my_story, null, false)
        // 找不到必要的子視圖時, 以其資源名稱拋出例外
        fun missing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // This view, the next one and the toolbar are only checked for presence; the binding does
        // not take them.
        ViewFinder.findChildViewById(view, R.id.fragment_addin_saved_history) as LinearLayout?
            ?: missing(R.id.fragment_addin_saved_history)
        ViewFinder.findChildViewById(view, R.id.linearLayout_fragment_mystory) as LinearLayout?
            ?: missing(R.id.linearLayout_fragment_mystory)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val bottomNavigation = ViewFinder.findChildViewById(view, R.id.navigation_mystory) as BottomNavigationView?
            ?: missing(R.id.navigation_mystory)
        val prevButton = ViewFinder.findChildViewById(view, R.id.prev) as ImageView?
            ?: missing(R.id.prev)
        val tabLayout = ViewFinder.findChildViewById(view, R.id.tabsMyStory) as TabLayout?
            ?: missing(R.id.tabsMyStory)
        ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
            ?: missing(R.id.toolbar)
        val toolbarTitle = ViewFinder.findChildViewById(view, R.id.txtToolbar) as TextView?
            ?: missing(R.id.txtToolbar)

        binding = ActivityMyStoryBinding(root, bottomNavigation, prevButton, tabLayout, toolbarTitle)
        setContentView(root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()

        val ads = ValueHolder(0)
        val adsManager = AdsManager(this)
        // The holder already contains the manager when load hands the callback to it.
        ads.value = adsManager
        adsManager.load(AdLoadCallback(ads, 3))

        // 宣告FireBase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        binding.txtToolbar.text = this.getString(R.string.myStory)

        binding.prev.visibility = View.GONE

        val bottomNav = binding.navigationMystory

        // 更新導覽標題
        updateNavTitles()

        // Set before the listener is attached, so this selection does not reach
        // NavItemSelectedListener.
        bottomNav.selectedItemId = R.id.navigation_mystory
        bottomNav.setOnItemSelectedListener(NavItemSelectedListener(this, 27))

        // 監聽分頁切換
        binding.tabsMyStory.addOnTabSelectedListener(TopicPageHandler(this, 2))

        // 設定預設顯示的頁面
        binding.tabsMyStory.getTabAt(1)?.select()
        // The tabs end on index 0. Selecting index 1 first means tab 0 arrives as a selection, not
        // a reselection, when it starts selected; a null tab skips its select.
        binding.tabsMyStory.getTabAt(DEFAULT_TAB_INDEX)?.select()
    }

    override fun onResume() {
        super.onResume()

        // 取得我的故事的導覽標題
        val title = binding.navigationMystory.menu.findItem(R.id.navigation_mystory).title
        // 紀錄畫面瀏覽
        val bundle = Bundle().apply {
            // For a title of "My Story" this gives "My Story | 範例通訊社 Newsroom".
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "$title | 範例通訊社 Newsroom")
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Reapplied so a dark-mode change made while away takes effect on return.
        applyNightMode()

        // 更新導覽標題
        updateNavTitles()
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0 // 預設顯示的分頁索引
    }
}
