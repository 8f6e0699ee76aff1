/*
 * Shows the news list of one followed topic and keeps the topic's JSON in a cache file in
 * app-private storage. When the view is created, the fragment reads the topic number and title
 * from its arguments. It then loads the cached file, or starts a coroutine fetch if the file is
 * missing or at least three whole days old. Pull-to-refresh runs the same fetch. Every list it
 * builds is a NewsListAdapter2 given this fragment and the saved favourites. An update event from
 * the activity-scoped view model clears the list, unfollows the topic and deletes its cache file.
 */
package app.followup.topic

import app.syratix.NewsListAdapter2
import config.AppConfig
import app.dalrovex.handlers.NetworkCheckFragment
import helper.ActOnlyHelper
import network.NetworkUtils
import util.AnalyticsUtil
import util.FollowStore
import app.ui.holder.ArticleCallbacks
import views.ViewFinder
import web.WebViewLauncher

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.FragmentFollowupTopicChildBinding
import m.cna.com.tw.App.ui.Article.ArticleActivity
import m.cna.com.tw.App.DataModel.NewsDataModel.Item as NewsItem

import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 顯示單一追蹤主題的新聞列表
 */
class FollowupTopicChildFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to the activity, so every fragment in it shares one instance: postAction sends the
     * app's action strings, and updateEvents drives resetTopic.
     */
    private val viewModel: ArticleCallbacks by activityViewModels()

    /**
     * Replaced on each fetchData and cancelled in onDestroyView.
     */
    var job: Job? = null

    /**
     * These lateinit fields are assigned in onViewCreated, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topicNo: String
    lateinit var topicTitle: String
    /**
     * Holds Data_TNo_<topicNo>.json, a name relative to filesDir; resetTopic and onDestroyView
     * both delete this file.
     */
    lateinit var dataFileName: String
    /**
     * Reloaded from ActOnlyHelper.getSaved whenever an adapter is built, and kept in step by
     * addFavorite between reloads.
     */
    lateinit var favoriteItems: ArrayList<NewsItem>

    lateinit var analytics: FirebaseAnalytics
    /**
     * Built by hand in onCreateView, so it points at views that exist only while the fragment's
     * view does.
     */
    lateinit var binding: FragmentFollowupTopicChildBinding
    // Theme
    val themeConfig = AppConfig

    companion object {
        /**
         * Takes the fragment as a parameter instead of using this, so Java code can call it as a
         * static method.
         */
        @JvmStatic
        fun resetTopic(f: FollowupTopicChildFragment) {
            // 移除已追蹤項目
            val followupNewsList = arrayListOf<Item>()
            // Replaces the whole list with a single "nodataview" row carrying the title, so the
            // screen is emptied before the cache file is deleted.
            followupNewsList.add(Item("", f.topicTitle, "0", "", "", "", "true", "true", "nodataview", "", "", ""))

            f.binding.followUpTopicChildRV.layoutManager = LinearLayoutManager(f.requireContext())
            f.favoriteItems = ActOnlyHelper.getSaved(f.requireContext())
            val activity = f.requireActivity()
            val adapter = NewsListAdapter2(followupNewsList, f, activity, f.favoriteItems, false)
            f.binding.followUpTopicChildRV.adapter = adapter

            //移除此追蹤資訊
            val tempFollowup = Topic(f.topicNo, f.topicTitle, true, f.topicTitle, false)
            FollowStore.remove(f.requireContext(), tempFollowup)

            // 刪除該類型的Data檔
            val context = f.requireContext()
            // deleteFile returns false for a missing file rather than throwing, and with the file
            // gone the next onViewCreated fetches again.
            context.deleteFile(f.dataFileName)

            //發送更新追蹤事件
            val callBack = f.viewModel
            // Posted only after the store and the file have changed, so anything reacting to the
            // action sees the topic already removed.
            callBack.postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP")
        }
    }

    // 我的最愛
    fun addFavorite(ivFavorite: ImageView, item: NewsItem) {
        // Looked up in the activity, not in this fragment's view; if the id is absent, null is
        // passed to toggleBookmark.
        val parentView = requireActivity().findViewById<View>(R.id.followupTopicChildFragment)
        ActOnlyHelper.toggleBookmark(context, item, parentView, ivFavorite, false)

        // favoriteItems is not passed to toggleBookmark, so this check sees the state before the
        // toggle. Absent means the item was just added, and present means it was just removed.
        // Items match by headline, so removeAll drops every item with that headline.
        if (!ActOnlyHelper.containsHeadline(item.headline, favoriteItems)) {
            favoriteItems.add(item)

            val bundle = Bundle()
            bundle.putString("headline", item.headline)
            AnalyticsUtil.logEvent(
                analyticsService = analytics,
                event = "favorite_add",
                params = bundle
            )

        } else {
            favoriteItems.removeAll { it.headline == item.headline }
        }

        val callBack = viewModel
        // Posted after both an add and a remove.
        callBack.postAction("m.cna.com.tw.App.ACTION_UPDATE_MY_STORI")
    }

    // [下拉更新] ---------------------------------------------------------------------------------
    override fun onRefresh() {
        fetchData(dataFileName)
    }

    /**
     * The !! throws a NullPointerException when the name is null. Calling this while no view
     * exists makes viewLifecycleOwner throw IllegalStateException.
     */
    fun fetchData(dataFileName: String?) {
        // viewLifecycleOwner exists only between onCreateView and onDestroyView. The job is tied
        // to the view's lifecycle; it fetches the topic into the file and shows it.
        job = viewLifecycleOwner.lifecycleScope.launch {
            TopicSaveCoroutine(this@FollowupTopicChildFragment, dataFileName!!).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up in onCreate, which runs before onViewCreated, so the callbacks that log events
        // can rely on it.
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_followup_topic_child, container, false)
        // Each lookup throws a NullPointerException that names the missing id, so a layout without
        // these three views fails at creation instead of on first use.
        binding = FragmentFollowupTopicChildBinding(
            view as ConstraintLayout,
            ViewFinder.findChildViewById(view, R.id.followUpTopicChildRV) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.followUpTopicChildRV)}"),
            ViewFinder.findChildViewById(view, R.id.noDataTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.noDataTextView)}"),
            ViewFinder.findChildViewById(view, R.id.swipe_layout) as SwipeRefreshLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.swipe_layout)}")
        )
        return view
    }

    override fun onDestroyView() {
        // Cancelling the job first stops the fetch before its views go away. Since the file is
        // deleted here, a new view finds no file and fetches. An empty catch wraps the whole
        // teardown.
        try {
            job?.cancel(null)
            // Detaches the swipe layout's children, including the RecyclerView.
            binding.swipeLayout.removeAllViews()
            val context = requireContext()
            context.deleteFile(dataFileName)
            super.onDestroyView()
        }
        catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a dark-mode setting changed elsewhere takes effect on return.
        updateNightMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Network確認
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            val networkCheckFragment = NetworkCheckFragment()
            // Only shows a dialog; loading below goes ahead either way.
            networkCheckFragment.show(requireActivity().supportFragmentManager, "")
        }

        updateNightMode()

        // -------------------------------------------------------------------------------------------------
        // 建立接收器
        val callBack = viewModel
        // Removed along with the view. resetTopic reads topicNo, topicTitle and dataFileName,
        // which are assigned just below.
        callBack.updateEvents.observe(viewLifecycleOwner) { resetTopic(this) }

        // 取得主題編號與標題
        topicNo = requireArguments().getString("TopicNo").toString()
        // If an argument is missing, toString on null gives the text "null", and the cache file
        // becomes Data_TNo_null.json.
        topicTitle = requireArguments().getString("TopicTitle").toString()

        // 判斷Data File是否存在, 不存在則直接載入, 有存在則判斷是否有2天沒更新, 是的話則重新抓取資料
        dataFileName = "Data_TNo_${topicNo}.json"
        val dataFile = File(requireContext().filesDir.absolutePath, dataFileName)
        if (!dataFile.exists()) {
            fetchData(dataFileName)
        }
        else {
            val nowMilliSecond = Date().time - dataFile.lastModified()
            // Integer division truncates: 2 days and 23 hours gives 2, which is not > 2, so the
            // cached file is still used. Refetching starts only at 3 whole days.
            val dayNum = nowMilliSecond/1000/60/60/24
            if (dayNum > 2) {
                fetchData(dataFileName)
            }
            else {
                loadFromFile(dataFileName)
            }
        }

        // [下拉更新] 設定Listener
        binding.swipeLayout.setOnRefreshListener(this)

    }

    // **************************************************************************************************
    // CALL BACK
    // **************************************************************************************************
    fun openWebView(item: NewsItem) {
        // GA統計
        val bundle = Bundle()
        // Logged before opening, so the event is recorded even if opening the page fails.
        val className = item.className
        bundle.putString("name", className)
        AnalyticsUtil.logEvent(
            analyticsService = analytics,
            event = "collection_webview",
            params = bundle
        )

        val ext = item.url
        WebViewLauncher(requireActivity()).open(ext)
    }

    fun openArticle(newsItem: Item) {
        // Any exception while starting ArticleActivity is swallowed, and the tap then does
        // nothing.
        try {
            val pageName = topicTitle
            // For topicNo 12 this gives "TNo_12", the same stem as the cache file name.
            val pageId = "TNo_$topicNo"

            val intent = Intent(requireContext(), ArticleActivity::class.java)
            intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", pageId)
            intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", pageName)
            intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", newsItem.url)
            startActivity(intent)
        }
        catch (e: Exception) {
        }
    }

    // "本地端"讀取檔案
    fun loadFromFile(dataFileName: String?) {
        try {
            // The layout manager is set before any adapter so the RecyclerView can lay out its
            // rows.
            binding.followUpTopicChildRV.layoutManager = LinearLayoutManager(requireContext())

            // 我的最愛
            favoriteItems = ActOnlyHelper.getSaved(requireContext())

            val dataFile = File(requireContext().filesDir.absolutePath, dataFileName)
            if (dataFile.exists()) {
                val gson = Gson()
                // use closes the reader even if reading fails.
                val jsonString = dataFile.bufferedReader(Charset.forName("UTF-8")).use {
                    it.readText()
                }
                val newsTopicData = gson.fromJson<NewsTopicData>(jsonString, object : TypeToken<NewsTopicData>() {}.type)

                // Gson leaves absent JSON fields null, so a missing embedHint throws here and the
                // outer catch leaves the list unchanged.
                val cnt = newsTopicData.resultData.embedHint.length
                val themeConfig = themeConfig
                try {
                    // A non-empty hint adds an "embedClickView" header row from embedHint and
                    // embedItem. The items after it are numbered from 1, so the first item gets
                    // idx "1".
                    if (cnt > 0) {
                        val nodataMessage = newsTopicData.resultData.embedHint
                        val embedClassIDName = newsTopicData.resultData.embedItem
                        val noDataItem = Item(topicTitle, nodataMessage, "0", "", "", "", "true", "true", "embedClickView", "", embedClassIDName, "", "", "false")

                        val followupNewsList = arrayListOf<Item>()
                        followupNewsList.add(noDataItem)

                        // 編號從1開始
                        for ((idx, item) in newsTopicData.resultData.items.withIndex()) {
                            // Written onto the parsed items themselves.
                            item.idx = (idx + 1).toString()
                            followupNewsList.add(item)
                        }
                        val activity = requireActivity()
                        val adapter = NewsListAdapter2(followupNewsList, this, activity, favoriteItems, themeConfig.isDarkMode)
                        binding.followUpTopicChildRV.adapter = adapter

                    }
                    else if (newsTopicData.resultData.items.isNotEmpty()) {
                        // Without a hint, items are shown as parsed, with no header and no idx
                        // set.
                        val followupNewsList = newsTopicData.resultData.items

                        val activity = requireActivity()
                        val adapter = NewsListAdapter2(followupNewsList, this, activity, favoriteItems, themeConfig.isDarkMode)
                        binding.followUpTopicChildRV.adapter = adapter

                    } else {
                        // The RecyclerView keeps whatever adapter it had; only the text view
                        // reports the empty topic.
                        binding.noDataTextView.text = "無 \"$topicTitle\" 資料"
                        binding.noDataTextView.visibility = View.VISIBLE
                    }
                }
                catch (e: Exception) {
                }
            }
            else {
                // 檔案不存在時顯示無資料畫面
                val followupNewsList = arrayListOf<Item>()
                // Shown only when the file is missing, and dark mode is passed as false.
                followupNewsList.add(Item("", topicTitle, "0", "", "", "", "true", "true", "nodataview", "", "", "", "", "false"))

                binding.followUpTopicChildRV.layoutManager = LinearLayoutManager(requireContext())
                // 我的最愛
                favoriteItems = ActOnlyHelper.getSaved(requireContext())
                val activity = requireActivity()
                val adapter = NewsListAdapter2(followupNewsList, this, activity, favoriteItems, false)
                binding.followUpTopicChildRV.adapter = adapter
            }
        }
        catch (e: Exception) {
        }
    }

    // 依設定切換日夜間模式
    fun updateNightMode() {
        // Keeps only the night bits of the current configuration's uiMode.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (themeConfig.isDarkMode) {
            // The value 2 is AppCompatDelegate.MODE_NIGHT_YES and 1 is MODE_NIGHT_NO. Each is set
            // only when the current mode differs, since changing the default night mode can
            // recreate the activity.
            if (nightModeFlags != Configuration.UI_MODE_NIGHT_YES) AppCompatDelegate.setDefaultNightMode(2)
        }
        else {
            if (nightModeFlags != Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.setDefaultNightMode(1)
        }
    }
}
