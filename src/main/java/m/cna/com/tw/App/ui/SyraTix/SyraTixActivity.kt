/*
 * Builds the home screen from two cached JSON files and refreshes them from the network. onCreate
 * draws the drawer from Data_Menus.json and the sections from Data_Index.json at once. A coroutine
 * then reloads the index when it is due and the menus each time, and refreshData reloads both on
 * pull to refresh. setLayoutData looks each section up by name and builds its adapter, and show
 * records every adapter so that updateAdapters can redraw them after bookmarks change. The
 * ArticleCallbacks view model is handed to the adapters and observed here.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdsManager
import app.news.item.ActivityBinding
import app.syratix.SyraTixAdapter
import app.syratix.SyraTixAdapter2
import app.syratix.SyraTixAdapter5
import app.syratix.SyraTixAdapter6
import app.ui.article.LiveDataObserver
import app.ui.holder.ArticleCallbacks
import app.ui.syratix.AdLoadCallback
import app.ui.syratix.MenusLoader
import app.ui.syratix.NewsClickListener
import app.ui.syratix.NewsItemClickListener
import app.ui.syratix.NewsPlaceholder
import app.ui.syratix.SyraTixClickListener
import app.ui.syratix.SyraTixClickListener2
import app.ui.syratix.SyraTixLoader
import app.ui.syratix.SyraTixMenuAdListener
import app.ui.syratix.SyraTixMenuClickListener
import app.ui.syratix.SyraTixObserver
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import config.AppConfig
import config.NavTitles
import helper.ActOnlyHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.DataModel.MenusDataModel.MenusOptionData
import m.cna.com.tw.App.DataModel.NameTopicDataModel.NewsTopicData
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData
import m.cna.com.tw.App.DataModel.NewsDataModel.SyraTixData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity
import recycler.RecyclerAdapter
import storage.FileUtils
import uf.ValueHolder
import util.FollowStore
import m.cna.com.tw.App.DataModel.NameTopicDataModel.Item as NameTopicItem
import m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic as NameTopic

/**
 * The home screen. It shows the home index of Data_Index.json, section by section (the name of
 * each index entry picks its section): the instant-news banner (Instant), the headlines and the
 * editors' picks with a hero card (Headlines, EditorsPicks), the topics to follow as chips with a
 * follow toggle (FollowTopic), the news topics (NewsTopic), a card for each name topic with its
 * first news (NameTopic), the culture weekly (CultureWeekly), the news world (NewsWorld), the
 * videos (Video), the live videos (LiveVideo) and the projects (Project). A section without data
 * stays empty. Pull to refresh loads the index again through the news API, and the drawer holds
 * the menus the API gives. A second back press within three seconds leaves the app.
 */
class SyraTixActivity : AppCompatActivity() {
    companion object {
        const val defaultFlag = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0

        /**
         * Read in onCreate and written by saveMenusToFile, so menus fetched in one run fill the
         * drawer at the next start before any network answer.
         */
        private const val MENUS_FILE = "Data_Menus.json"
        /**
         * Written from the NewsWorld section each time setLayoutData runs.
         */
        private const val NEWS_WORLD_FILE = "Data_NewsWorld.json"

        /** Shows a loaded native ad's headline in its view. */
        @JvmStatic
        fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
            // The !! throws if the ad view has no ad_headline child.
            val headline = adView.findViewById<TextView>(R.id.ad_headline)!!
            headline.text = nativeAd.headline
            adView.headlineView = headline
            // setNativeAd comes after the headline view is registered, so the ad is attached with
            // its asset view already known.
            adView.setNativeAd(nativeAd)
        }

        /** Keeps the menus the news API gave, for the next start. */
        @JvmStatic
        fun saveMenusToFile(activity: SyraTixActivity) {
            // Gson writes a null menuData as "null"; read back at the next start, that gives null,
            // which setDrawerLayout treats as no menus.
            FileUtils.writeFile(activity.applicationContext, Gson().toJson(activity.menuData), MENUS_FILE)
        }

        /** Fills the drawer with the menus: each menu's name, then its entries, which open their pages. */
        @JvmStatic
        fun setDrawerLayout(activity: SyraTixActivity) {
            val sideMenu = activity.binding?.sideMenu ?: return
            // Cleared first, so that each call rebuilds the drawer rather than appending to it.
            sideMenu.removeAllViews()
            // Null menu data or a null menu list gives an empty drawer.
            activity.menuData?.resultData?.menus.orEmpty().forEach { menu ->
                sideMenu.addView(activity.menuText(menu.categoryName, true))
                menu.items.forEach { item ->
                    sideMenu.addView(activity.menuText(item.headline, false).apply {
                        setOnClickListener {
                            // The drawer is closed before the entry's address is opened with
                            // ACTION_VIEW.
                            activity.binding?.drawerLayout?.closeDrawers()
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                        }
                    })
                }
            }
        }
    }

    @JvmField
    var binding: ActivityBinding? = null

    @JvmField
    var analytics: FirebaseAnalytics? = null

    /** When back was last pressed, for the second press that leaves the app. */
    @JvmField
    var lastUpdateTime = 0L

    /** The followed topics. */
    @JvmField
    var favoriteCategories: ArrayList<Topic> = ArrayList()

    @JvmField
    var newsTopicsAdapter: SyraTixAdapter6? = null

    @JvmField
    var followingAdapter: SyraTixAdapter? = null

    @JvmField
    var headlinesAdapter: RecyclerAdapter? = null

    /** The display settings; its dark flag picks the name-topic cards' follow icons. */
    @JvmField
    val textSizeConfig = AppConfig

    @JvmField
    var menuData: MenusOptionData? = null

    @JvmField
    val indexFileName = "Data_Index.json"

    private val viewModel: ArticleCallbacks by viewModels()
    /**
     * Every adapter passed to show, so that updateAdapters can reach them all; cleared on each
     * setLayoutData so that replaced adapters are not redrawn.
     */
    private val adapters = ArrayList<RecyclerView.Adapter<*>>()
    /**
     * The saved stories, reloaded by setLayoutData and updateAdapters; the name-topic adapter gets
     * this list.
     */
    private var savedItems = ArrayList<Item>()

    /** The screen's events, shared with its adapters, its listeners and the follow picker. */
    fun getNewsViewModel(): ArticleCallbacks = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated, and changes the default night mode only when it
        // differs.
        applyNightMode()
        val binding = ActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()
        analytics = FirebaseAnalytics.getInstance(applicationContext)

        // Back presses go to SyraTixObserver mode 0 through the dispatcher instead of an
        // onBackPressed override.
        @Suppress("UNCHECKED_CAST")
        onBackPressedDispatcher.addCallback(this, onBackPressed = SyraTixObserver(this, 0) as OnBackPressedCallback.() -> Unit)
        // Observed with this activity as lifecycle owner, so values arrive only while it is
        // started and the observers are removed when it is destroyed.
        viewModel.event.observe(this, LiveDataObserver(1, SyraTixObserver(this, 3)))
        viewModel.collectionTrace.observe(this, LiveDataObserver(1, SyraTixObserver(this, 1)))
        viewModel.addItemsLiveData.observe(this, LiveDataObserver(1, SyraTixObserver(this, 2)))

        binding.imgSearch.setOnClickListener(SyraTixClickListener2(this, 0))
        binding.imgMenu.setOnClickListener(SyraTixClickListener2(this, 1))
        binding.swipeRefresh.setOnRefreshListener { refreshData() }
        // The home item is selected before the listener is attached, so this selection does not
        // reach SyraTixMenuAdListener.
        binding.anchorView.selectedItemId = R.id.navigation_syratix
        binding.anchorView.setOnItemSelectedListener(SyraTixMenuAdListener(this, 0))
        // An empty title from NavTitles falls back to the string resource.
        binding.anchorView.menu.findItem(R.id.navigation_syratix).title = NavTitles.syraTixTitle.ifEmpty { getString(R.string.title_syratix) }

        val adsManager = AdsManager(this)
        // The callback reaches the AdsManager through the ValueHolder.
        adsManager.load(AdLoadCallback(ValueHolder(0).also { it.value = adsManager }, 0))
        // Two native ad slots, each loaded with its own ad unit string and a mode number for
        // SyraTixMenuAdListener.
        loadNativeAd(R.string.home_native_ad_1, 1)
        loadNativeAd(R.string.home_native_ad_2, 2)

        val menus = File(filesDir, MENUS_FILE)
        // Cached menus fill the drawer right away.
        if (menus.exists()) {
            menuData = Gson().fromJson(FileUtils.readFile(menus), MenusOptionData::class.java)
            setDrawerLayout(this)
        }
        // The cached index is drawn before any network call, so the screen has content while
        // loading.
        setLayoutData()
        lifecycleScope.launch {
            // The index is fetched only when FileUtils.needsUpdate says so, but the menus are
            // loaded on every start, after the index.
            if (FileUtils.needsUpdate(applicationContext, indexFileName)) SyraTixLoader(this@SyraTixActivity).load()
            MenusLoader(this@SyraTixActivity).load()
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, so a dark-mode setting changed on another screen takes
        // effect on return.
        applyNightMode()
    }

    /** Loads the index and the menus again through the news API. */
    fun refreshData() {
        // The spinner is switched on here too, so calls that do not come from a pull also show it;
        // it goes off after both load calls return.
        binding?.swipeRefresh?.isRefreshing = true
        lifecycleScope.launch {
            SyraTixLoader(this@SyraTixActivity).load()
            MenusLoader(this@SyraTixActivity).load()
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    /** Shows the index saved in indexFileName; without it, or without sections in it, the sections stay as they are. */
    fun setLayoutData() {
        val binding = binding ?: return
        val file = File(filesDir, indexFileName)
        // Without the cached file nothing changes, and the loading view stays as it was.
        if (!file.exists()) return
        val json = FileUtils.readFile(file)
        // An empty answer ({}) is saved as it came, and holds no sections.
        val index = Gson().fromJson(json, SyraTixData::class.java)?.takeIf { it.resultData != null } ?: return
        // Sections are keyed by name; if two entries share a name, the later one wins.
        val sections = index.resultData.associateBy { it.name }
        // The same ResultData array is parsed a second time as NewsTopicData to get the name-topic
        // entries in their own type; unlike the map, every NameTopic entry is kept.
        val nameTopics = Gson().fromJson(JsonParser.parseString(json).asJsonObject["ResultData"], NewsTopicData::class.java)
            .filterTo(ArrayList()) { it.name == "NameTopic" }
        // Saved stories and followed topics are read again on each call, so a rebuilt screen shows
        // the current bookmarks and follows.
        savedItems = ActOnlyHelper.getSaved(applicationContext)
        favoriteCategories = FollowStore.loadTopics(applicationContext)
        // Cleared before the sections are rebuilt, since show adds each new adapter again.
        adapters.clear()
        binding.loadingView.hide()

        val instant = sections["Instant"]?.value?.resultData
        // The banner shows only with at least one item; a missing section or an empty list hides
        // it, for example items [] gives GONE.
        binding.instantLayout.visibility = if (instant?.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (instant != null && instant.items.isNotEmpty()) {
            // Only the first instant item's headline is shown.
            binding.txtInstant.text = instant.items[0].headline
            binding.instantLayout.setOnClickListener(NewsClickListener(0, instant, this))
        }
        sections["Headlines"]?.let {
            // The section's category name fills two argument places; saved stories are passed as
            // headlines for matching.
            headlinesAdapter = SyraTixAdapter5(it.value.resultData.items, true, "Headlines", it.value.resultData.categoryName,
                it.value.resultData.categoryName, this, this, savedHeadlines(), AppConfig.isDarkMode)
            // The header opens more of the section through SyraTixMenuClickListener mode 1, with
            // the section in a ValueHolder.
            show(binding.rvHeadlines, headlinesAdapter!!, binding.txtHeadlines, it, SyraTixMenuClickListener(holder(it), this, 1))
        }
        sections["EditorsPicks"]?.let {
            show(binding.rvEditorsPicks, SyraTixAdapter5(it.value.resultData.items, true, "EditorsPicks", it.value.resultData.categoryName,
                it.value.resultData.categoryName, this, this, savedHeadlines(), AppConfig.isDarkMode), binding.txtEditorsPicks, it,
                NewsItemClickListener(it, this, 2))
        }
        sections["FollowTopic"]?.let {
            followingAdapter = SyraTixAdapter(it.value.resultData.topics, this, favoriteCategories, this, supportFragmentManager, viewModel)
            // Topics scroll horizontally as chips, and the header gets no click listener.
            show(binding.rvFollowTopic, followingAdapter!!, binding.txtFollowTopic, it, null, true)
            // A non-empty follow text from NavTitles replaces the section's name that show set.
            if (NavTitles.indexFollowText.isNotEmpty()) binding.txtFollowTopic.text = NavTitles.indexFollowText
        }
        sections["NewsTopic"]?.let {
            show(binding.rvNewsTopic, SyraTixAdapter(it.value.resultData.topics, it.value.resultData.category, it.value.resultData.categoryName, this, 0),
                binding.txtNewsTopic, it, SyraTixMenuClickListener(holder(it), this, 0))
        }
        if (nameTopics.isNotEmpty()) {
            newsTopicsAdapter = SyraTixAdapter6(nameTopics, this, this, this, savedItems, favoriteCategories, supportFragmentManager,
                viewModel, textSizeConfig.isDarkMode)
            // Name-topic cards have no header, so no header, section or listener is passed.
            show(binding.rvNameTopic, newsTopicsAdapter!!, null, null, null)
        }
        sections["CultureWeekly"]?.let {
            show(binding.rvCultureWeekly, SyraTixAdapter(it.value.resultData.items, it.value.resultData.category, it.value.resultData.categoryName, this, 1),
                binding.txtCultureWeekly, it, it.value.resultData.items.firstOrNull()?.let { first -> SyraTixClickListener(holder(it), this, first, 1) })
        }
        sections["NewsWorld"]?.let {
            // A copy of the NewsWorld section is written to Data_NewsWorld.json each time the
            // screen is built.
            FileUtils.writeFile(applicationContext, Gson().toJson(it), NEWS_WORLD_FILE)
            show(binding.rvNewsWorld, SyraTixAdapter(it.value.resultData.topics, it.value.resultData.category, it.value.resultData.categoryName, this, 2),
                binding.txtNewsWorld, it, View.OnClickListener { _ -> openNewsWorld(it) })
            // The separate more link opens the section through SyraTixMenuClickListener mode 2,
            // while the header opens the pager.
            binding.txtNewsWorldMore.setOnClickListener(SyraTixMenuClickListener(holder(it), this, 2))
        }
        sections["Video"]?.let {
            show(binding.rvVideo, SyraTixAdapter(it.value.resultData.items, it.value.resultData.category, it.value.resultData.categoryName, this, 3),
                binding.txtVideo, it, if (it.value.resultData.items.isEmpty()) null else NewsItemClickListener(this, it))
        }
        sections["LiveVideo"]?.let {
            show(binding.rvLiveVideo, SyraTixAdapter2(it.value.resultData.items, this, 0), binding.txtLiveVideo, it,
                it.value.resultData.items.firstOrNull()?.let { first -> View.OnClickListener { openLiveVideo(first.url) } })
        }
        sections["Project"]?.let {
            show(binding.rvProject, SyraTixAdapter2(it.value.resultData.items, this, 1), binding.txtProject, it,
                it.value.resultData.items.firstOrNull()?.let { first -> SyraTixClickListener(holder(it), this, ValueHolder(0).also { h -> h.value = first }, 0) })
        }
    }

    /** Re-reads the saved stories, so that the bookmark icons show them, and redraws the sections. */
    fun updateAdapters() {
        // Read again so that bookmarks toggled elsewhere show up in every section.
        savedItems = ActOnlyHelper.getSaved(applicationContext)
        adapters.forEach {
            // SyraTixAdapter5 takes the saved stories as headlines and SyraTixAdapter6 takes them
            // as items; other adapters are only redrawn.
            if (it is SyraTixAdapter5) it.savedHeadlines = savedHeadlines()
            if (it is SyraTixAdapter6) it.subTopics = savedItems
            // notifyDataSetChanged redraws every row of each section, since any row's bookmark may
            // have changed.
            it.notifyDataSetChanged()
        }
    }

    /** A news row of a name-topic card saved or unsaved its story. */
    fun onBookmarkChanged() {
        updateAdapters()
    }

    /** Opens an article of the headlines or the editors' picks; view is its row. */
    fun onNewsItemClick(view: View, item: Item) {
        // The flag is compared in upper case with Locale.ROOT, so "true" or "True" also opens the
        // address in an outside app, and the device locale cannot change the casing.
        if (item.IsBrowser.uppercase(Locale.ROOT) == "TRUE") {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
            return
        }
        // The category name comes from the row's hidden text view; a row without one gives "".
        startActivity(articleIntent(view.findViewById<TextView>(R.id.txtHiddenCategoryName)?.text?.toString() ?: "", item.url,
            item.IsModal, item.headline, item.id))
    }

    /** Opens an article of a name-topic card; view is its row. */
    fun onNewsTopicItemClick(view: View, item: NameTopicItem) {
        startActivity(articleIntent(view.findViewById<TextView>(R.id.txtHiddenCategoryName)?.text?.toString() ?: "", item.url,
            item.IsModal, item.headline, item.id))
    }

    /** Opens a name topic: a collection in TopicCollectionActivity, any other topic in ListTopicActivity. */
    fun onTopicClick(categoryName: String, topic: NameTopic) {
        // A collection needs both the top-level parent "0" and IsCollection "true" in any case;
        // for example, parent "12" with IsCollection "TRUE" goes to ListTopicActivity.
        val intent = if (topic.parent == "0" && topic.IsCollection.lowercase(Locale.ROOT) == "true") {
            Intent(applicationContext, TopicCollectionActivity::class.java).putExtra("EXTRA_Tno", topic.tNo)
        } else {
            Intent(applicationContext, ListTopicActivity::class.java)
                .putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newstopic")
                .putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryName)
                .putExtra("EXTRA_Tno", topic.tNo)
                .putExtra("EXTRA_Title", topic.title)
        }
        startActivity(intent)
    }

    /**
     * An empty root name makes ArticleActivity show this single address instead of a cached list.
     */
    private fun articleIntent(categoryName: String, url: String, isModal: String, headline: String, id: String) =
        Intent(applicationContext, ArticleActivity::class.java)
            .putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "")
            .putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryName)
            .putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", url)
            .putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false)
            .putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", isModal)
            .putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", headline)
            .putExtra("EXTRA_ACTNEWSDETAIL_ID", id)

    /** Opens the news-world pager at the section's first topic. */
    private fun openNewsWorld(section: ResultData) {
        // A section without topics opens nothing.
        val first = section.value.resultData.topics.firstOrNull() ?: return
        startActivity(Intent(applicationContext, NewsWorldActivity::class.java).putExtra("EXTRA_Tno", first.tNo))
    }

    private fun openLiveVideo(url: String) {
        startActivity(Intent(applicationContext, LiveVideoActivity::class.java).putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", url))
    }

    /** Lists a section: its adapter in list, its name in header, which opens more of it on a tap. */
    private fun show(list: RecyclerView, adapter: RecyclerView.Adapter<*>, header: TextView?, section: ResultData?,
                     onHeaderClick: View.OnClickListener?, horizontal: Boolean = false) {
        // The list is vertical unless horizontal is set; only FollowTopic asks for horizontal.
        list.layoutManager = LinearLayoutManager(this, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
        list.adapter = adapter
        // Recorded so that updateAdapters can redraw it.
        adapters.add(adapter)
        val name = section?.value?.resultData?.categoryName.orEmpty()
        // An empty or missing category name keeps the header's text from the layout.
        if (header != null && name.isNotEmpty()) header.text = name
        // Set even when onHeaderClick is null, which replaces any listener from an earlier
        // setLayoutData.
        header?.setOnClickListener(onHeaderClick)
    }

    /**
     * The adapters match bookmarks by headline, so only headlines are passed.
     */
    private fun savedHeadlines() = savedItems.mapTo(ArrayList()) { it.headline }

    private fun holder(section: ResultData) = ValueHolder(0).also { it.value = section }

    private fun menuText(text: String, isName: Boolean) = TextView(this).apply {
        this.text = text
        // Padding values are raw pixels; menu names get 24 above and entries 12.
        setPadding(0, if (isName) 24 else 12, 0, 12)
        setTextColor(ContextCompat.getColor(context, if (isName) R.color.home_text else R.color.home_link))
    }

    private fun loadNativeAd(adUnit: Int, mode: Int) {
        // adUnit is a string resource id resolved to the ad unit; mode is passed on to
        // SyraTixMenuAdListener with the loaded ad.
        AdLoader.Builder(this, getString(adUnit)).forNativeAd(SyraTixMenuAdListener(this, mode))
            .withAdListener(NewsPlaceholder()).build().loadAd(AdRequest.Builder().build())
    }

    private fun applyNightMode() {
        // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode; the default mode is set only
        // when it differs, since a change can recreate the activity.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (AppConfig.isDarkMode) {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
