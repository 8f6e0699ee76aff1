/*
 * Shows a swipeable pager of article pages, each a WebView found by the tag "webview" plus its
 * position. onViewCreated reads the fragment arguments and fills items, either as one item built
 * from those arguments or through readJsonData from a cached JSON file in the app's files
 * directory. setupPager then installs the adapter, moves to the page whose url equals newsUrl and
 * shows it. showItem sets the toolbar buttons for the current item, records history and logs a
 * screen_view event, then pauses the neighbouring pages. setupPager also keeps a per-hour counter
 * in a preference file and loads an interstitial ad when that counter reaches exactly 2.
 */
package app.ui.article

import app.syratix.ArticlePagerAdapter
import app.ui.nav.AdFragment
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import app.news.item.DalroVexBinding
import app.dalrovex.handlers.NetworkCheckFragment
import app.dalrovex.handlers.TouchAreaExpander
import app.dalrovex.handlers.ValueCallbackAction
import java.io.File
import java.util.Date
import java.util.regex.Pattern
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData
import m.cna.com.tw.App.DataModel.NewsListDataModel.NewsListData
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.R
import network.NetworkUtils
import helper.ActOnlyHelper
import util.AnalyticsUtil
import storage.FileUtils
import app.ui.holder.ArticleCallbacks

class ArticleFragment : Fragment() {

    /**
     * This throws if used before onCreateView has set binding.
     */
    lateinit var binding: DalroVexBinding
    /**
     * Scoped to the host activity through activityViewModels, so fragments of the same activity
     * share one instance; its event LiveData is observed in onViewCreated and the same object is
     * passed to the pager adapter.
     */
    val viewModel: ArticleCallbacks by activityViewModels()
    @JvmField val settings = AppConfig
    /**
     * Assigned only in onViewCreated or readJsonData; if neither assigns it, every read throws,
     * which onResume, showItem and setupPager swallow in their catch blocks, while stopAudio
     * checks isInitialized first.
     */
    lateinit var items: List<Item>
    lateinit var analytics: FirebaseAnalytics
    /**
     * A single listener instance, registered on the pager once per setupPager call.
     */
    private val pageChangeListener = PageChangeListener(this)
    private lateinit var categoryName: String
    lateinit var rootName: String
    lateinit var dataFileName: String
    lateinit var newsUrl: String
    /**
     * The flags from the arguments are kept as text, so checks elsewhere compare strings such as
     * "false" rather than booleans.
     */
    private lateinit var isModal: String
    private lateinit var headline: String
    private lateinit var newsId: String
    /**
     * Loaded in setupPager before the first showItem call, which reads it to choose the bookmark
     * icon.
     */
    lateinit var bookmarks: ArrayList<Item>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before any view callback logs an event.
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DalroVexBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs stopAudio before super so binding and the pager's WebViews are still reachable.
     */
    override fun onDestroyView() {
        stopAudio()
        super.onDestroyView()
    }

    /**
     * Sends stopAudioByApp to the current page and its two neighbours; findViewWithTag returns
     * null for pages the pager has not created, and the safe call then skips them.
     */
    fun stopAudio() {
        val position = binding.viewPager.currentItem
        binding.viewPager.findViewWithTag<WebView>("webview$position")?.onResume()
        if (position != 0) {
            binding.viewPager.findViewWithTag<WebView>("webview${position - 1}")
                ?.evaluateJavascript("javascript:stopAudioByApp()", ValueCallbackAction(2))
        }
        // For position 3 of 5 items this reaches tags webview2, webview4 and webview3; on the last
        // page the position + 1 lookup is skipped.
        if (::items.isInitialized && position != items.size - 1) {
            binding.viewPager.findViewWithTag<WebView>("webview${position + 1}")
                ?.evaluateJavascript("javascript:stopAudioByApp()", ValueCallbackAction(2))
        }
        binding.viewPager.findViewWithTag<WebView>("webview$position")
            ?.evaluateJavascript("javascript:stopAudioByApp()", ValueCallbackAction(2))
    }

    /**
     * Any failure here, such as items never assigned or an empty list, is swallowed so
     * super.onResume still runs; AD pages log no screen_view.
     */
    override fun onResume() {
        try {
            applyTheme()
            if (!items[binding.viewPager.currentItem].layout.uppercase().equals("AD")) {
                val analyticsBundle = Bundle().apply {
                    putString(
                        "screen_name",
                        "${items[binding.viewPager.currentItem].headline} | Acme Press APP"
                    )
                    putString("item_id", items[binding.viewPager.currentItem].id.toString())
                }
                analytics.logEvent("screen_view", analyticsBundle)
            }
        } catch (_: Exception) { }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyTheme()
        // Posted to the view's message queue, so it runs on a later main-thread pass rather than
        // during onViewCreated.
        binding.playAudio.post(TouchAreaExpander(binding.playAudio, binding.imgFontSize, 1))
        viewModel.event.observe(viewLifecycleOwner, LiveDataObserver(0, ActionLambda(this, 1)))
        binding.imgFontSize.setOnClickListener(FragmentClickListener(this, 1))
        // With a limit of 1 the pager keeps only the current page and its direct neighbours alive,
        // matching the ±1 lookups in stopAudio and pauseAdjacentPages.
        binding.viewPager.setOffscreenPageLimit(1)
        // A missing argument becomes the text "null" through toString, not an empty string, so the
        // goBack fallback applies only when categoryName is passed as empty.
        categoryName = requireArguments().getString("categoryName").toString()
        categoryName = categoryName.ifEmpty { getString(R.string.goBack) }
        binding.txtRealTimeToolbar.text = categoryName
        // Built from the raw argument, so a missing rootName gives "Data_null.json".
        dataFileName = "Data_${requireArguments().getString("rootName")}.json"
        rootName = requireArguments().getString("rootName").toString()
        newsUrl = requireArguments().getString("newsUrl").toString()
        isModal = requireArguments().getString("isModal").toString()
        headline = requireArguments().getString("headline").toString()
        newsId = requireArguments().getString("newsId").toString()

        // Only an explicitly empty rootName builds the single item from the arguments; a missing
        // rootName reads as "null" and goes to readJsonData.
        if (rootName == "") {
            items = ArrayList<Item>().apply {
                add(
                    Item(
                        "", headline, newsId, "", "", "", isModal, "",
                        "", "", newsUrl
                    )
                )
            }
        } else {
            readJsonData(dataFileName)
        }
        // Must follow the items assignment, because setupPager hands items to the adapter and
        // searches it for newsUrl.
        setupPager()
    }

    /**
     * Reads the current WebView's url and strips the fixed utm_source, utm_medium and utm_campaign
     * prefixes; if no WebView carries the tag, the url access throws and the catch returns an
     * empty string.
     */
    fun getCurrentPageUrl(): String {
        return try {
            val position = binding.viewPager.currentItem
            binding.viewPager.findViewWithTag<WebView>("webview$position").let {
                val utmMatcher = Pattern.compile("(.*)\\?utm_(.*)").matcher(it.url.toString())
                val utmOtherMatcher = Pattern.compile("(.*)\\?[a-zA-Z](.*)").matcher(it.url.toString())

                // The utm test comes first because a utm query also matches the letter pattern;
                // for example "p?id=5&k=1" falls to the second branch and becomes "p?id=5k=1",
                // keeping '?' but dropping '&'.
                when  {
                    utmMatcher.find() -> {
                        val replaced = it.url.toString().replace("?", "")
                        replaced.replace("utm_source=cna.app&utm_medium=app&utm_campaign=", "").replace("utm_source=cna.push&utm_medium=app&utm_campaign=", "")
                    }
                    utmOtherMatcher.find() -> {
                        val replaced = it.url.toString().replace("utm_source=cna.app&utm_medium=app&utm_campaign=", "")
                        replaced.replace("utm_source=cna.push&utm_medium=app&utm_campaign=", "").replace("&", "")
                    }
                    else -> {
                        val replaced = it.url.toString().replace("?", "")
                        replaced.replace("utm_source=cna.app&utm_medium=app&utm_campaign=", "")
                            .replace("utm_source=cna.push&utm_medium=app&utm_campaign=", "").replace("&", "")
                    }
                }
            }
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Every control is first made visible, so each branch below only needs to hide what does not
     * apply; setupPager calls this for page 0.
     */
    fun showItem(currentItemIndex: Int) {
        try {
            binding.txtRealTimeToolbar.visibility = View.VISIBLE
            binding.imgSave.visibility = View.VISIBLE
            binding.imgShare.visibility = View.VISIBLE
            binding.prevBackArticle.visibility = View.VISIBLE
            binding.imageListen.visibility = View.VISIBLE
            val item = items[currentItemIndex]

            // When offline it stores the current page url, or the item url if that is empty, into
            // newsUrl and shows the network dialog, then still sets up the controls.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                newsUrl = getCurrentPageUrl().ifEmpty { item.url }
                NetworkCheckFragment().show(requireActivity().supportFragmentManager, "")
            }

            // Ad pages hide all five toolbar controls and skip history, bookmarks and analytics.
            if (item.layout.uppercase().equals("AD")) {
                binding.txtRealTimeToolbar.visibility = View.INVISIBLE
                binding.imgSave.visibility = View.INVISIBLE
                binding.imgShare.visibility = View.INVISIBLE
                binding.prevBackArticle.visibility = View.INVISIBLE
                binding.imageListen.visibility = View.INVISIBLE
            } else {
                // A "TRUE" IsBrowser flag in any case opens the normalized url with
                // "&utm_source=webview" appended in a bottom sheet; the other controls stay
                // visible from the reset above.
                if (item.IsBrowser.uppercase().equals("TRUE")) {
                    binding.imageListen.visibility = View.INVISIBLE
                    val link = AnalyticsUtil.normalizeUrl(item.url) + "&utm_source=webview"
                    val bundle = Bundle().apply { putString("newsUrl", link) }
                    UrlBottomSheet().also { webSheet ->
                        webSheet.arguments = bundle
                    }.show(requireActivity().supportFragmentManager, "bottom_sheet_fragment")
                } else {
                    // Only non-ad, non-browser items with a headline are passed to addHistory.
                    if (item.headline.isNotEmpty()) {
                        ActOnlyHelper.addHistory(requireContext(), item)
                    }
                    binding.txtRealTimeToolbar.visibility = View.VISIBLE
                    // Show or hide favorite button
                    if (item.IsModal.lowercase().equals("false")) {
                        binding.imgSave.visibility = View.VISIBLE
                    } else {
                        binding.imgSave.visibility = View.INVISIBLE
                    }
                    // Check if item is bookmarked
                    if (ActOnlyHelper.containsHeadline(item.headline, bookmarks)) {
                        binding.imgSave.setImageResource(R.drawable.bookmarkfill)
                    } else {
                        binding.imgSave.setImageResource(R.drawable.bookmark)
                    }

                    // The save, share and listen buttons share one listener class bound to the
                    // same item, told apart by the codes 0, 1 and 2.
                    binding.imgSave.setOnClickListener(NewsItemClickListener(this, item, 0))
                    binding.imgShare.visibility = View.VISIBLE
                    binding.imgShare.setOnClickListener(NewsItemClickListener(this, item, 1))
                    binding.prevBackArticle.visibility = View.VISIBLE

                    try {
                        if (item.IsModal.lowercase().equals("false")) {
                            if (currentItemIndex - 1 >= 0) {
                                val previousItem = items[currentItemIndex - 1]
                            }
                            if (currentItemIndex + 1 < items.size) {
                                val nextItem = items[currentItemIndex + 1]
                            }
                            binding.prevBackArticle.visibility = View.VISIBLE
                        } else {
                            binding.prevBackArticle.visibility = View.INVISIBLE
                        }
                    } catch (_: Exception) {
                    }

                    binding.prevBackArticle.setOnClickListener(FragmentClickListener(this, 0))

                    // The listen button appears only when the item has non-blank audio.
                    if (item.audio != null && !item.audio.isBlank()) {
                        binding.imageListen.visibility = View.VISIBLE
                    } else {
                        binding.imageListen.visibility = View.INVISIBLE
                    }

                    // For this one category name the listen button stays hidden even when audio
                    // exists.
                    if (categoryName == "推播") {
                        binding.imageListen.visibility = View.INVISIBLE
                    }
                    binding.imageListen.setOnClickListener(NewsItemClickListener(this, item, 2))

                    val analytics1 = analytics
                    val analyticsBundle = Bundle().apply {
                        putString("screen_name", "${item.headline} | Acme Press APP")
                        putString("item_id", item.id)
                    }
                    (analytics1 ?: analytics).logEvent("screen_view", analyticsBundle)
                }
            }
            // Runs only if nothing above threw.
            pauseAdjacentPages()
        } catch (_: Exception) { }
    }

    /**
     * Resumes the current WebView and pauses the ones on either side; it reads items.size without
     * a guard, so it relies on showItem's try block when items is unset.
     */
    private fun pauseAdjacentPages() {
        var position = binding.viewPager.currentItem
        binding.viewPager.findViewWithTag<WebView>("webview$position")?.onResume()
        if (position != 0) {
            binding.viewPager.findViewWithTag<WebView>("webview${position - 1}")?.onPause()
        }
        if (position != items.size - 1) {
            binding.viewPager.findViewWithTag<WebView>("webview${position + 1}")?.onPause()
        }
    }

    /**
     * Picks the data model from the file name and leaves items unchanged when the file is missing
     * or parsing fails. The patterns use find(), so they match substrings, and their unescaped '.'
     * matches any character. For example, "Data_TNo_12.json" takes the topic branch, while
     * "Data_List_sports.json" takes the list branch, which also overwrites the toolbar title.
     */
    fun readJsonData(source: String) {
        val file = File(requireContext().filesDir.absolutePath, source)
        val firstOnly = requireArguments().getBoolean("showFirstOnly")
        val tagNumberRegex = Pattern.compile("Data_newstopic_topicNo_\\d+.json")
        val latestTagNumberRegex = Pattern.compile("Data_newsworld_topicNo_\\d+.json")
        val tagRegex = Pattern.compile("Data_TNo_\\d+.json")
        val categoryRegex = Pattern.compile("Data_List_\\w+.json")
        val gson = Gson()

        try {
            if (file.exists()) {
                if (file.exists()) {
                    if (tagNumberRegex.matcher(source).find() || tagRegex.matcher(source).find()) {
                        val apiResponse = gson.fromJson<NewsTopicData>(
                            FileUtils.readFile(file),
                            object : TypeToken<NewsTopicData>() {}.type
                        )
                        // Serializing the parsed items and reading them back as List<Item>
                        // converts them by matching JSON field names.
                        val itemsWithParams = gson.toJson(apiResponse.resultData.items)
                        items = gson.fromJson<List<Item>>(
                            itemsWithParams,
                            object : TypeToken<List<Item>>() {}.type
                        )
                    } else if (latestTagNumberRegex.matcher(source).find()) {
                        val apiResponse = gson.fromJson<NewsTopicData>(
                            FileUtils.readFile(file),
                            object : TypeToken<NewsTopicData>() {}.type
                        )
                        val itemsWithParams = gson.toJson(apiResponse.resultData.items)
                        items = gson.fromJson<List<Item>>(
                            itemsWithParams,
                            object : TypeToken<List<Item>>() {}.type
                        )
                    } else if (categoryRegex.matcher(source).find()) {
                        val apiResponse = gson.fromJson<NewsListData>(
                            FileUtils.readFile(file),
                            object : TypeToken<NewsListData>() {}.type
                        )
                        val itemsWithParams = gson.toJson(apiResponse.resultData.items)
                        items = gson.fromJson<List<Item>>(
                            itemsWithParams,
                            object : TypeToken<List<Item>>() {}.type
                        )
                        binding.txtRealTimeToolbar.text = apiResponse.resultData.categoryName
                    } else {
                        // These two names load from the helper instead of parsing the file, but
                        // only after the exists check above passes for that file.
                        if (source == "Data_MyStory.json") {
                            items = ActOnlyHelper.getSaved(context)
                        } else if (source == "Data_MyHistory.json") {
                            items = ActOnlyHelper.getHistory(context)
                        } else {
                            val apiResponse =
                                gson.fromJson<ResultData>(FileUtils.readFile(file), object : TypeToken<ResultData>() {}.type)
                            // The showFirstOnly argument keeps at most the first item.
                            items = if (firstOnly)
                                ArrayList<Item>(apiResponse.value.resultData.items.take(1))
                            else
                                ArrayList<Item>(apiResponse.value.resultData.items)
                            // Removes the item whose idx is "0"; if none exists, first() throws
                            // and the catch keeps the already assigned full list.
                            if (rootName == "CultureWeekly" && !firstOnly) {
                                val featuredItem = items.filter { it.idx == "0" }.first()
                                (items as MutableCollection<Item>).remove(featuredItem)
                            }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    fun setupPager() {
        val settings = settings
        try {
            // Uses the stored client id unless it is empty, then falls back to the analytics
            // appInstanceId rendered with toString.
            val videoId = AnalyticsUtil.clientId.ifEmpty { analytics.appInstanceId.toString() }
            bookmarks = ActOnlyHelper.getSaved(requireContext())
            // This is -1 when no item url equals newsUrl; in the single-item case from
            // onViewCreated the url always matches, so it is 0.
            val idx = items.indexOfFirst { it.url  == newsUrl }
            binding.viewPager.setOffscreenPageLimit(1)
            binding.viewPager.adapter = ArticlePagerAdapter(
                requireActivity().applicationContext,
                items,
                requireActivity(),
                viewModel,
                settings.isDarkMode,
                videoId
            )
            // The listener is added before setCurrentItem, so a move to a page other than 0
            // reaches it.
            binding.viewPager.addOnPageChangeListener(pageChangeListener)
            binding.viewPager.setCurrentItem(idx)
            // Setting the pager to page 0 while it is already on page 0 does not notify
            // page-change listeners. So the first page is shown explicitly, also when no url
            // matched and the pager stayed on page 0.
            if (idx <= 0) showItem(0)
        } catch (_: Exception) {
        }

        // The interstitial ad is shown on the second article opened within an hour
        var interstitialAdCounter = 0
        // The counter steps below run even when the pager setup above failed.
        val context = requireContext()
        try {
            var settingFile: PreferenceSettingData
            val gson = Gson()
            // With a stored count of 1 and a timestamp 30 minutes old, the count becomes 2 and the
            // ad loads; with a timestamp older than an hour the window restarts at count 1 with
            // the current time.
            val file = File(context.filesDir.absolutePath, "Data_preferenceSetting.json")
            if (file.exists()) {
                settingFile = gson.fromJson(
                    FileUtils.readFile(file),
                    PreferenceSettingData::class.java
                )
                // 60 * 60 * 1000 is 3,600,000 ms, one hour after the stored window start.
                if (Date().time > settingFile.interstitialAdDateTime.time + 60 * 60 * 1000) {
                    settingFile.interstitialAdDateTime = Date()
                    settingFile.interstitialAdCount = 1
                } else {
                    settingFile.interstitialAdCount += 1
                }
                interstitialAdCounter = settingFile.interstitialAdCount
            } else {
                settingFile = PreferenceSettingData()
                settingFile.interstitialAdCount += 1
                interstitialAdCounter = settingFile.interstitialAdCount
            }

            // The updated count and window start are written back before the check, so each opened
            // article advances the counter even when no ad is shown.
            FileUtils.writeFile(
                context = context,
                data = gson.toJson(settingFile),
                fileName = "Data_preferenceSetting.json"
            )
            // Only exactly 2 continues to the ad; the first article and the third or later within
            // the same hour return early.
            if (interstitialAdCounter != 2) {
                return
            }
        } catch (_: Exception) {
            return
        }
        // Reached only when the counter equals 2 and no exception occurred above.
        AnalyticsUtil.loadAd(
            requireActivity(),
            AdFragment(),
            "InterstitialAd"
        )
    }

    /**
     * Switches the default night mode when the current UI mode does not match the app's dark-mode setting.
     */
    private fun applyTheme() {
        // Only the night bits of uiMode are kept, so UI_MODE_NIGHT_UNDEFINED counts as a mismatch
        // in both branches and also triggers setDefaultNightMode.
        val currentNightMode = (resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK)

        if (settings.isDarkMode) {
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_YES -> {}
                else -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }
        } else {
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> {}
                else -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }

}
