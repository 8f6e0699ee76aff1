/*
 * Lists the news items of one topic from a JSON cache file in private storage named
 * Data_TNo_<topicNo>.json. When the view is created, it shows that file, or it starts
 * NewsTopicLoader if the file is missing or more than five whole days old. The loader fetches the
 * topic, saves it and calls back into saveToFile, showCachedData or showEmptyState.
 * Pull-to-refresh refetches. Rendering parses the file into NewsTopicData, may put an embed row
 * first, and builds a NewsListAdapter2 given this fragment and the bookmarks, which are reloaded
 * before each render.
 */
package app.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.syratix.NewsListAdapter2
import app.news.item.TopicCollectionChildBinding
import helper.ActOnlyHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import config.AppConfig
import util.AnalyticsUtil
import util.FollowStore
import web.openWeb
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Date
import m.cna.com.tw.App.DataModel.NewsDataModel.Item as NewsItem

class TopicCollectionChildFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Cache file name for the current topic, set in onViewCreated and onRefresh and deleted by
     * showEmptyState.
     */
    private var dataFileName: String? = null
    var topicNo: String? = null
    var categoryName: String? = null
    var isNewsTopic: Boolean = false
    var loadJob: Job? = null
    /**
     * This list reference is passed to NewsListAdapter2 and later added to or trimmed by
     * addFavorite.
     */
    var favorites: ArrayList<NewsItem>? = null
    /**
     * Assigned in onCreateView; the loaders and showEmptyState use it and would throw if it were
     * read before that.
     */
    lateinit var binding: TopicCollectionChildBinding
    private var analytics: FirebaseAnalytics? = null
    private val config = AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(requireContext())
        // Keys param1, param2 and param3 carry the topic number, category name and news-topic
        // flag; with no arguments these stay null, null and false.
        arguments?.let {
            topicNo = it.getString("param1")
            categoryName = it.getString("param2")
            isNewsTopic = it.getBoolean("param3")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_topic_collection_child, container, false)
        binding = TopicCollectionChildBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        // The running fetch is cancelled before the swipe layout's children are removed; any
        // exception here, including from super.onDestroyView, is swallowed.
        try {
            loadJob?.cancel()
            binding.swipeLayout.removeAllViews()
            super.onDestroyView()
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataFileName = "Data_TNo_$topicNo.json"
        val dataFile = File(requireContext().filesDir.absolutePath, dataFileName)

        // Reload when there is no cached file or it is too old, otherwise show the cache
        if (!dataFile.exists()) {
            loadData(dataFileName)
        } else {
            // Age in whole days by integer division: a file written 5 days 23 hours ago gives 5
            // and is shown from cache, while one 6 days old gives 6 and is refetched.
            val diffDays = (Date().time - dataFile.lastModified()) / 1000 / 60 / 60 / 24
            if (diffDays > 5) {
                loadData(dataFileName)
            } else {
                showCachedData(dataFileName)
            }
        }

        binding.swipeLayout.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        // Rebuilt from topicNo so a refresh overwrites the same file the first load used.
        dataFileName = "Data_TNo_$topicNo.json"
        loadData(dataFileName)
    }

    /**
     * MODE_PRIVATE without append replaces any earlier content of the file; IO errors are ignored.
     */
    fun saveToFile(fileName: String?, content: String?) {
        try {
            val writer = OutputStreamWriter(
                requireActivity().openFileOutput(fileName, Context.MODE_PRIVATE)
            )
            writer.use { it.write(content) }
        } catch (_: IOException) {
        }
    }

    fun loadData(fileName: String?) {
        try {
            // The coroutine runs in the view's lifecycle scope, so it is cancelled with the view;
            // the try covers viewLifecycleOwner, which throws when there is no view.
            loadJob = viewLifecycleOwner.lifecycleScope.launch {
                NewsTopicLoader(this@TopicCollectionChildFragment, fileName).load()
            }
        } catch (_: Exception) {
        }
    }

    fun openWebPage(item: NewsItem) {
        val eventParams = Bundle()
        eventParams.putString("name", item.className)
        AnalyticsUtil.logEvent(analytics, "collection_webview", eventParams)
        openWeb(requireActivity()).open(item.url)
    }

    fun openArticle(item: Item) {
        try {
            // The root name given to ArticleActivity uses the same TNo_<topicNo> form as the cache
            // file name.
            val category = "TNo_$topicNo"
            val intent = Intent(requireContext(), ArticleActivity::class.java)
            intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", category)
            intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryName)
            intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
            startActivity(intent)
        } catch (_: Exception) {
        }
    }

    fun addFavorite(button: ImageView, item: NewsItem) {
        ActOnlyHelper.toggleBookmark(
            context,
            item,
            requireActivity().findViewById(R.id.TopicCollectionActivity),
            button,
            false
        )

        // Membership is checked by headline in the in-memory list: a new headline is added and
        // logged as favorite_add, otherwise every entry with that headline is removed.
        if (!ActOnlyHelper.containsHeadline(item.headline, favorites)) {
            favorites?.add(item)
            val eventParams = Bundle()
            eventParams.putString("headline", item.headline)
            AnalyticsUtil.logEvent(analytics, "favorite_add", eventParams)
        } else {
            favorites?.removeAll { it.headline == item.headline }
        }

        // Sends the headline and this fragment's name in a local broadcast with the update action.
        val intent = Intent()
        intent.action = "m.cna.com.tw.App.ACTION_UPDATE_MY_STORI"
        intent.putExtra("EXTRA_MY_STORI_HEADLINE", item.headline)
        intent.putExtra("EXTRA_MY_STORI_FRAGMENT", "TopicCollectionChildFragment")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    fun showCachedData(fileName: String?) {
        try {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            favorites = ActOnlyHelper.getSaved(requireContext())

            val dataFile = File(requireContext().filesDir.absolutePath, fileName)
            // With no cache file, the host activity's add-topic button is hidden and the list
            // cleared; if that view is absent, the !! throws and the outer catch swallows it.
            if (!dataFile.exists()) {
                requireActivity().findViewById<ImageView>(R.id.addTopicCollection)!!.visibility =
                    View.INVISIBLE
                binding.recyclerView.adapter = null
                return
            }

            val gson = Gson()
            // The modification time is taken before the file is rewritten below, so restoring it
            // keeps the five-day check measured from the last fetch rather than from this render.
            val lastModified = dataFile.lastModified()
            val json = FileInputStream(dataFile)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
            val data: NewsTopicData = gson.fromJson<NewsTopicData>(
                json,
                object : TypeToken<NewsTopicData>() {}.type
            )

            // A non-empty embed hint yields an extra first row built from the hint and embed URL
            // and marked embedClickView.
            if (data.resultData.embedHint.length > 0) {
                val headline = data.resultData.embedHint
                val embedUrl = data.resultData.embedItem
                val embedItem = Item(
                    categoryName.orEmpty(),
                    headline,
                    "0",
                    "",
                    "",
                    "",
                    "true",
                    "true",
                    "embedClickView",
                    "",
                    embedUrl,
                    "",
                    "",
                    "false"
                )

                saveToFile("Data_TNo_$topicNo.json", gson.toJson(data))
                dataFile.setLastModified(lastModified)

                val embedItems = ArrayList<Item>()
                embedItems.add(embedItem)

                // The fetched items get idx values from 1 upward by position, so three items after
                // the embed row get 1, 2 and 3.
                for (i in data.resultData.items.indices) {
                    val listData = data.resultData.items[i]
                    listData.idx = (i + 1).toString()
                    embedItems.add(listData)
                }

                binding.recyclerView.adapter = NewsListAdapter2(
                    embedItems,
                    this,
                    requireActivity(),
                    favorites,
                    config.isDarkMode
                )
            } else {
                saveToFile("Data_TNo_$topicNo.json", gson.toJson(data))
                dataFile.setLastModified(lastModified)

                // An empty item list shows the no-data text with the topic's short title instead
                // of setting an adapter.
                if (data.resultData.items.isNotEmpty()) {
                    binding.recyclerView.adapter = NewsListAdapter2(
                        data.resultData.items,
                        this,
                        requireActivity(),
                        favorites,
                        config.isDarkMode
                    )
                } else {
                    binding.noDataTextView.text = "無 \"${data.resultData.topic.titleShort}\" 資料"
                    binding.noDataTextView.visibility = View.VISIBLE
                }
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        /**
         * Replaces the list with one nodataview row titled by the category name. It then adds the
         * topic to FollowStore with the flags passed to Topic and deletes the cache file, so the
         * next view creation finds no file and refetches.
         */
        fun showEmptyState(fragment: TopicCollectionChildFragment) {
            val items = ArrayList<Item>()
            val title = fragment.categoryName
            items.add(
                Item(
                    "",
                    title.orEmpty(),
                    "0",
                    "",
                    "",
                    "",
                    "true",
                    "true",
                    "nodataview",
                    "",
                    "",
                    "",
                    "",
                    "false"
                )
            )

            fragment.binding.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext())
            fragment.favorites = ActOnlyHelper.getSaved(fragment.requireContext())
            fragment.binding.recyclerView.adapter =
                NewsListAdapter2(items, fragment, fragment.requireActivity(), fragment.favorites, false)

            val topic = Topic(
                fragment.topicNo.orEmpty(),
                fragment.categoryName.orEmpty(),
                true,
                fragment.categoryName.orEmpty(),
                false
            )
            FollowStore.add(fragment.requireContext(), topic)
            fragment.requireContext().deleteFile(fragment.dataFileName)
        }
    }
}
