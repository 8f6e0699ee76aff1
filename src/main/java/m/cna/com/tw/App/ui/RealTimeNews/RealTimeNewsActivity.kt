/*
 * Shows the real-time news screen: a bottom navigation bar, a breaking-news bar and a tabbed pager
 * with one tab per news category. Both the breaking item and the category list come from JSON
 * files cached in the app's files directory. If a cache file is missing or too old, a loader is
 * launched on lifecycleScope; otherwise the screen is built straight from the file. Category tab
 * choices live in a separate "keep" file, which saveCategoryData, compareTwoList and
 * checkOrderRealtimeNewsMenu reconcile with each fresh category list.
 */
package m.cna.com.tw.App.ui.RealTimeNews

import app.syratix.TabPagerAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import callbacks.FractionReceiver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ads.AdsManager
import config.AppConfig
import config.NavTitles
import m.cna.com.tw.App.databinding.ActivityRealTimeNewsBinding
import app.ui.syratix.NewsClickListener
import app.followup.TopicPageHandler
import app.dalrovex.handlers.ClickDispatcher
import app.dalrovex.handlers.NetworkCheckFragment
import app.dalrovex.handlers.ObserverAdapter
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.InstantDataModel.InstantData
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.CategoryData
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.R
import network.NetworkUtils
import realtime.ActivityHandler
import realtime.RealTimeCategoryLoader
import realtime.RealTimeInstantDataLoader
import realtime.RealTimeItems
import storage.FileUtils
import tabs.TabConfigStrategy
import app.ui.holder.ArticleCallbacks

class RealTimeNewsActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate inflates the layout, so every method that uses binding!! must run
     * after that point.
     */
    var binding: ActivityRealTimeNewsBinding? = null
    var analytics: FirebaseAnalytics? = null

    /**
     * Both refresh methods assign to this field, so it only holds the load launched most recently;
     * onDestroy cancels only that one.
     */
    var loadJob: Job? = null

    var prefTimestamp: Long = 0
    /**
     * All three names are resolved against filesDir. The category file holds the full server
     * response, while the keep file holds only the item list with each item's isAdded choice.
     */
    val categoryFileName = "Data_NewsCategory.json"
    val keepCategoryFileName = "Data_Keep_NewsCategory.json"
    val instantFileName = "Data_Instant.json"

    val newsViewModel: ArticleCallbacks by viewModels()
    val configAppThemeHelper = AppConfig
    val initMenuNavigation = NavTitles

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun saveCategoryData(activity: RealTimeNewsActivity, data: CategoryData) {
            try {
                val symbols = GsonBuilder().disableHtmlEscaping().create()
                val strJson = symbols.toJson(data)
                File(activity.applicationContext.filesDir.absolutePath, activity.categoryFileName).writeText(strJson)

                val fileKeepCategory =
                    File(activity.applicationContext.filesDir.absolutePath, activity.keepCategoryFileName)
                if (fileKeepCategory.exists()) {
                    activity.compareTwoList(data.resultData.items)
                } else {
                    data.resultData.items.forEach {
                        it.isAdded = true
                    }
                    fileKeepCategory.writeText(symbols.toJson(data.resultData.items))
                }
            } catch (ex: IOException) {
                //Nothing;
            }
        }
    }

    init {
        ArticleCallbacks::class
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated, so the night-mode choice from AppConfig is applied
        // before any view exists.
        applyNightMode()

        val netSrc = NetworkUtils.isNetworkAvailable(applicationContext)
        // The offline dialog is only informational here; setup continues and the cached files are
        // still used.
        if (!netSrc) {
            val mNetworkFragment = NetworkCheckFragment()
            mNetworkFragment.show(supportFragmentManager, "")
        }

        val binding = ActivityRealTimeNewsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)

        val actionBar = supportActionBar
        actionBar?.hide()


        binding.progressBar.visibility = View.VISIBLE

        val adsManager: AdsManager = AdsManager(this)
        adsManager.load(FractionReceiver(adsManager, 1))

        newsViewModel.event.observe(this, ObserverAdapter(ActivityHandler(this, 0), 6))

        onBackPressedDispatcher.addCallback(this, onBackPressed = ActivityHandler(this, 1))

        // This must be set before refreshCategories runs, because setLayoutData dereferences
        // analytics with !!.
        analytics = FirebaseAnalytics.getInstance(applicationContext)

        val navigation: BottomNavigationView = binding.navigationRealtimenews
        setLayoutNav()
        // The selection is set before the listener is attached, so this initial selection does not
        // reach the listener.
        navigation.selectedItemId = R.id.navigation_realtimenews
        navigation.setOnItemSelectedListener(FractionReceiver(this, 2))

        binding.search.setOnClickListener(ClickDispatcher(this, 16))

        // Each refresh either renders from its cache file right away or launches a loader for that
        // data.
        refreshInstantData()
        refreshCategories()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadJob?.cancel()
        } catch (ex: Exception) {
            //Nothing;
        }
    }

    override fun onResume() {
        super.onResume()

        // Repeated on every resume, so the theme and tab titles reflect the current values of
        // AppConfig and NavTitles each time the screen comes back.
        applyNightMode()
        setLayoutNav()
    }

    fun applyNightMode() {
        // Masking uiMode keeps only the night bits, which are then compared with UI_MODE_NIGHT_YES
        // or UI_MODE_NIGHT_NO.
        val nightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (configAppThemeHelper.isDarkMode) {
            // setDefaultNightMode is only called when the current mode differs, which avoids a
            // needless configuration change when the modes already match.
            true -> if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            else -> if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    fun setLayoutNav() {
        // An empty configured title leaves the title from the menu resource in place; only
        // non-empty values override it.
        if (initMenuNavigation.syraTixTitle.length > 0)
            binding!!.navigationRealtimenews.menu.findItem(R.id.navigation_syratix).title =
                initMenuNavigation.syraTixTitle
        if (initMenuNavigation.realTimeNewsTitle.length > 0)
            binding!!.navigationRealtimenews.menu.findItem(R.id.navigation_realtimenews).title =
                initMenuNavigation.realTimeNewsTitle
        if (initMenuNavigation.followUpTopicTitle.length > 0)
            binding!!.navigationRealtimenews.menu.findItem(R.id.navigation_followuptopic).title =
                initMenuNavigation.followUpTopicTitle
        if (initMenuNavigation.myStoryTitle.length > 0)
            binding!!.navigationRealtimenews.menu.findItem(R.id.navigation_mystory).title =
                initMenuNavigation.myStoryTitle
        if (initMenuNavigation.settingTitle.length > 0)
            binding!!.navigationRealtimenews.menu.findItem(R.id.navigation_mentseting).title =
                initMenuNavigation.settingTitle
    }

    fun refreshInstantData() {

        try {

            //Check data Instant exit & version
            val fileInstant = File(applicationContext.filesDir.absolutePath, instantFileName)
            if (!fileInstant.exists()) {
                loadJob = lifecycleScope.launch { RealTimeInstantDataLoader(this@RealTimeNewsActivity).load() }
            } else {
                val str1 = Date().time
                val str2 = fileInstant.lastModified()

                //Data Instant exit & Check version
                if ((str1 - str2) / 1000 / 60 / 60 / 24 > 1) {
                    loadJob = lifecycleScope.launch { RealTimeInstantDataLoader(this@RealTimeNewsActivity).load() }
                } else {
                    setLayoutDataInstant()
                }
            }

        } catch (ex: Exception) {
            //Nothing;
        }
    }

    fun setLayoutDataInstant() {

        try {

            //Check data Instant exit
            val fileInstant = File(applicationContext.filesDir.absolutePath, instantFileName)
            // If the file is missing, nothing changes and the breaking bar keeps its layout
            // default.
            if (fileInstant.exists()) {

                val symbols = Gson()
                val strJson: String = FileUtils.readFile(fileInstant)

                val dataResult: InstantData = symbols.fromJson(
                    strJson,
                    object : TypeToken<InstantData>() {}.type
                )

                //Init layout instant
                val hasData = dataResult.result == "Y" && dataResult.resultData.items.isNotEmpty()
                // Any result other than "Y", or one with no items, hides the breaking bar.
                if (hasData) {

                    binding!!.linearLayoutBreaking.visibility = View.VISIBLE

                    // hasData guarantees at least one item here.
                    val instantTitle = dataResult.resultData.items[0].headline

                    binding!!.txtBreaking.text = instantTitle

                    // The listener gets the whole parsed InstantData, not only the headline shown.
                    binding!!.txtBreaking.setOnClickListener(
                        NewsClickListener(
                            8,
                            dataResult,
                            this
                        )
                    )
                } else {
                    binding!!.linearLayoutBreaking.visibility = View.GONE
                }
            }
        } catch (ex: Exception) {
            //Nothing;
        }
    }

    fun refreshCategories() {

        try {

            // Runs before the age check, so any one-time rebuild of the keep file is in place
            // before it is read or replaced.
            checkOrderRealtimeNewsMenu()

            //Data Category Keep exit & Check version
            val fileKeepCategory = File(applicationContext.filesDir.absolutePath, keepCategoryFileName)
            if (fileKeepCategory.exists()) {
                val str1: Long = Date().time
                val str2: Long = fileKeepCategory.lastModified()

                //Data Category Keep exit & Check version
                if ((str1 - str2) / 1000 / 60 / 60 / 24 > 3) {
                    loadJob = lifecycleScope.launch { RealTimeCategoryLoader(this@RealTimeNewsActivity).load() }
                } else {
                    setLayoutData()
                }

            } else {
                loadJob = lifecycleScope.launch { RealTimeCategoryLoader(this@RealTimeNewsActivity).load() }
            }

        } catch (ex: Exception) {
            //Nothing;
        }
    }

    fun setLayoutData() {

        try {

            //Data Category Keep exit
            val fileKeepCategory = File(applicationContext.filesDir.absolutePath, keepCategoryFileName)
            if (fileKeepCategory.exists()) {

                val symbols = Gson()
                val strFile: String = FileUtils.readFile(fileKeepCategory)
                val items: List<Item> = symbols.fromJson(
                    strFile,
                    object : TypeToken<List<Item>>() {}.type
                )

                // RealTimeItems is a shared list that is cleared and refilled here, so the pager
                // adapter below sees only this pass's items.
                RealTimeItems.items.clear()

                // If the user has added at least one category, only those become tabs; if none are
                // marked added, all items are shown so the pager is never built from an empty
                // selection. For example, [A added, B not] gives the tab A, while [A not, B not]
                // gives the tabs A and B.
                if (items.filter { obj -> obj.isAdded }.isNotEmpty()) {
                    items.forEach { item ->
                        if (item.isAdded)
                            RealTimeItems.items.add(item)
                    }
                } else {
                    items.forEach { item ->
                        RealTimeItems.items.add(item)
                    }
                }

                val tabLayout = findViewById<TabLayout>(R.id.tabsRealTime)

                val vpAdpater = TabPagerAdapter(
                    this, RealTimeItems.items,
                    1
                )
                val viewPager = binding!!.viewPagerNews

                viewPager.adapter = vpAdpater

                // The mediator names each tab while the adapter and pager are already linked; it
                // is attached only after the adapter is set.
                TabLayoutMediator(binding!!.tabsRealTime, viewPager, TabConfigStrategy(18)).attach()
                binding!!.tabsRealTime.setScrollPosition(binding!!.viewPagerNews.currentItem, 0f, true)

                binding!!.progressBar.visibility = View.GONE

                binding!!.tabsRealTime.addOnTabSelectedListener(
                    TopicPageHandler(
                        this,
                        5
                    )
                )

                // Tab state is not saved across recreation, so the tabs are rebuilt from the file
                // each time.
                binding!!.tabsRealTime.isSaveEnabled = false

                // The toolbar title and the analytics screen name both use the first shown item.
                // An empty list throws at this point, and the catch below ends the method.
                binding!!.txtRealTimeToolbar.text = RealTimeItems.items[DEFAULT_INDEX].name

                val firebaseAnalytics = analytics!!
                val bundle = Bundle()
                bundle.putString(
                    FirebaseAnalytics.Param.SCREEN_NAME, RealTimeItems.items[DEFAULT_INDEX].name.plus(
                        "列表 | 範例新聞 Example APP"
                    )
                )

                // The screen name is the first category's name with a fixed suffix, logged as a
                // SCREEN_VIEW event.
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

            }
        } catch (ex: Exception) {
            //Nothing;
        }
    }

    fun checkOrderRealtimeNewsMenu() {
        try {

            val symbols = Gson()
            val filePreference = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")
            if (filePreference.exists()) {
                val dataPreference: PreferenceSettingData = symbols.fromJson(
                    FileUtils.readFile(filePreference),
                    PreferenceSettingData::class.java
                )
                // This is a one-time migration guarded by the "N" flag. The flag is set to "Y" and
                // saved first, so the keep-file rebuild below only runs once.
                if (dataPreference.IsReOrderRealtimeNewsMenu == "N") {
                    dataPreference.IsReOrderRealtimeNewsMenu = "Y"
                    FileUtils.writeFile(
                        applicationContext,
                        symbols.toJson(dataPreference),
                        "Data_preferenceSetting.json"
                    )

                    val fileCategory = File(applicationContext.filesDir.absolutePath, categoryFileName)
                    val dataCategory: CategoryData = symbols.fromJson(
                        FileUtils.readFile(fileCategory),
                        CategoryData::class.java
                    )

                    val fileKeepCategory = File(applicationContext.filesDir.absolutePath, keepCategoryFileName)
                    if (fileKeepCategory.exists()) {
                        val keepCategoryItems: MutableList<Item> = symbols.fromJson(
                            FileUtils.readFile(fileKeepCategory),
                            object : TypeToken<MutableList<Item>>() {}.type
                        )

                        // Each current category keeps its old isAdded value, matched by category.
                        // Categories missing from the old keep file get false, so new entries
                        // start out hidden.
                        dataCategory.resultData.items.forEach { item ->
                            val i = keepCategoryItems.indexOfFirst { img -> img.category == item.category }
                            item.isAdded = if (i == -1) false else keepCategoryItems[i].isAdded
                        }
                    } else {
                        dataCategory.resultData.items.forEach {
                            it.isAdded = true
                        }
                    }

                    // The keep file is overwritten with the full current category list, now
                    // carrying the merged isAdded flags.
                    fileKeepCategory.writeText(symbols.toJson(dataCategory.resultData.items))

                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Merges a freshly downloaded category list into the keep file, keeping the user's existing
     * entries and order where possible. Does nothing if the keep file does not exist.
     */
    fun compareTwoList(list: ArrayList<Item>) {

        try {

            val fileCategoryKeep = File(applicationContext.filesDir.absolutePath, keepCategoryFileName)
            if (fileCategoryKeep.exists()) {

                val symbols = Gson()
                val keepCategoryItems: MutableList<Item> = symbols.fromJson(
                    FileUtils.readFile(fileCategoryKeep),
                    object : TypeToken<MutableList<Item>>() {}.type
                )

                var valueHolder: ArrayList<String> = ArrayList()

                // Kept categories that no longer appear in the new list are collected for removal;
                // the ones still present take the new display name.
                keepCategoryItems.forEach { item ->
                    var pos = list.indexOfFirst { img -> img.category == item.category }
                    if (pos == -1) {
                        valueHolder.add(item.category)
                    } else {
                        item.name = list[pos].name //Change Name
                    }
                }

                // Removal happens after the loop, so the list is not changed while forEach walks
                // over it.
                val removeIf: Boolean = keepCategoryItems.removeAll { item ->
                    valueHolder.contains(item.category)
                }

                //update list fix & float force top
                val tmpList : ArrayList<Item> = arrayListOf()
                val listForceFix : ArrayList<Item> = arrayListOf()
                val listForceFloat : ArrayList<Item> = arrayListOf()

                // "fix" items not yet kept are marked added and queued for appending. Every
                // "float" item is marked added and placed at the front of the output. Matching on
                // action ignores case.
                list.forEach {
                    if (it.action.lowercase() == "fix") {

                        val i = keepCategoryItems.indexOfFirst { d -> d.category == it.category }
                        if(i == -1){
                            it.isAdded = true
                            tmpList.add(it)
                        }
                    }

                    if (it.action.lowercase() == "float") {
                        it.isAdded = true

                        listForceFloat.addAll(Collections.singletonList(it) )
                        val i = keepCategoryItems.indexOfFirst { d -> d.category == it.category }
                        if(i == -1){
                            it.isAdded = true
                            listForceFix.add(it)
                        }
                    }
                }

                // New fix categories go after the existing kept ones, in the order of the new
                // list.
                keepCategoryItems.addAll(tmpList)

                //force top action fix
                listForceFloat.addAll(keepCategoryItems.filter { it.action.lowercase() == "fix" })

                // Worked example: keep [A, B, C] and new list [A renamed, C, D, F], where F is
                // float and the rest are fix. B is removed and A takes its new name, D is
                // appended, and the file then holds [F, A, C, D].
                fileCategoryKeep.writeText(symbols.toJson(listForceFloat))
            }
        } catch (ex: Exception) {
            //Nothing;
        }
    }


}
