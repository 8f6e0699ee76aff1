/*
 * Shows one news category as a list backed by a JSON file in app storage. The file name comes from
 * the NewsCategory argument; on view creation a missing file, or one more than two whole days old,
 * triggers a network load through ChildNewsListLoader, which writes the file and calls
 * loadCachedList, while a fresh file is shown directly. Pull-to-refresh repeats the network load.
 * Night mode follows AppConfig and is reapplied on resume and whenever the shared ArticleCallbacks
 * view model posts a night-mode change. Bookmarking and opening an article are routed from list
 * rows through the NewsClickListener callbacks.
 */
package fenviren

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dalrovex.handlers.NetworkCheckFragment
import m.cna.com.tw.App.databinding.FragmentRealTimeNewsChildBinding
import app.ui.holder.ArticleCallbacks
import app.ui.holder.NewsClickListener
import helper.ActOnlyHelper
import util.AnalyticsUtil
import com.google.firebase.analytics.FirebaseAnalytics
import network.NetworkUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.NewsListDataModel.NewsListData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import app.syratix.NewsListAdapter
import java.io.File
import java.io.FileInputStream
import java.util.Date
import config.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RealTimeNewsChildFragment : Fragment(), NewsClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate and again on each refresh, always as Data_List_ followed by the category.
     */
    private lateinit var dataFileName: String
    /**
     * Assigned only in loadCachedList before the adapter is built, so addFavorite relies on a list
     * having been shown first.
     */
    private lateinit var favoriteHeadlines: ArrayList<Item>
    private var analytics: FirebaseAnalytics? = null
    /**
     * Internal so ChildNewsListLoader can stop the spinner and hide the progress bar.
     */
    internal lateinit var binding: FragmentRealTimeNewsChildBinding
    /**
     * Scoped to the activity, so actions posted here reach other fragments sharing it.
     */
    private val viewModel: ArticleCallbacks by activityViewModels()
    private var loadJob: Job? = null
    private val settings = AppConfig

    override fun addFavorite(view: ImageView, item: Item) {
        ActOnlyHelper.toggleBookmark(
            context = context,
            item = item,
            btnFavoriteView = requireActivity().findViewById(R.id.realTimeNewsActivity),
            imgView = view,
            toolbarIcon = false
        )
        val headline: String? = item.headline
        // Only a headline not yet in the local list is added and logged, so tapping the same item
        // twice does not log twice.
        if (!ActOnlyHelper.containsHeadline(headline, favoriteHeadlines)) {
            favoriteHeadlines.add(item)
            // 記錄 Analytics 收藏事件
            val contentType: Bundle = Bundle().apply {
                putString("headline", item.headline)
            }
            AnalyticsUtil.logEvent(analytics, "favorite_add", contentType)
        }
        // Tells other screens that the saved stories changed, whichever way the bookmark toggled.
        viewModel.postAction("m.cna.com.tw.App.ACTION_UPDATE_MY_STORI")
    }

    override fun onRefresh() {
        val category: String? = requireArguments().getString("NewsCategory")
        // A null category gives the name Data_List_null.json.
        dataFileName = "Data_List_$category.json"
        loadNewsList(dataFileName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param_1: String? = it.getString(ARG_PARAM1)
            val param_2: Boolean = it.getBoolean(ARG_PARAM2)
        }
        analytics = FirebaseAnalytics.getInstance(requireContext())
        val category: String? = requireArguments().getString("NewsCategory")
        dataFileName = "Data_List_$category.json"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRealTimeNewsChildBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        try {
            // Cancels an in-flight network load so it does not touch this view's binding after it
            // is gone.
            loadJob?.cancel()
            binding.swipeLayout.removeAllViews()
            super.onDestroyView()
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onResume() {
        super.onResume()
        updateNightMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateNightMode()
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            val unavailableDialogFragment: NetworkCheckFragment = NetworkCheckFragment()
            unavailableDialogFragment.show(requireActivity().supportFragmentManager, "")
        }
        viewModel.event.observe(viewLifecycleOwner, Observer { action: String? ->
            when (action) {
                ArticleCallbacks.ACTION_NIGHT_MODE_CHANGED -> {
                    updateNightMode()
                }
            }
        })
        // The cache lives under the app's files directory, where ChildNewsListLoader writes it
        // with openFileOutput.
        val file: File = File(requireContext().filesDir.absolutePath, dataFileName)
        if (!file.exists()) {
            loadNewsList(dataFileName)
        } else {
            val now: Date = Date()
            // Whole days are counted with integer division, so a file 2.9 days old gives 2 and is
            // shown from cache, while one 3 days old gives 3 and is reloaded.
            val diffInMs: Long = now.getTime() - file.lastModified()
            // reload when the cached file is older than the limit, else show the cached list
            if (diffInMs / 1000 / 60 / 60 / 24 > 2L) {
                loadNewsList(dataFileName)
            } else {
                loadCachedList(dataFileName)
            }
        }
        // The refresh listener is attached last, after the first load has been started.
        binding.swipeLayout.setOnRefreshListener(this)
    }

    private fun updateNightMode() {
        // Keeps only the night bits of the current configuration for comparison.
        val uiMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (settings.isDarkMode) {
            // Setting the default night mode makes AppCompat recreate started activities, so it is
            // applied only when the current mode differs from the setting.
            if (uiMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            if (uiMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }


    override fun onItemClick(view: View, item: m.cna.com.tw.App.DataModel.NewsListDataModel.Item) {
        // Takes the row's hidden category text, so a row whose text is abc gives the root name
        // List_abc.
        val rootName: String = ("List_" + (view.findViewById<View>(R.id.txtHiddenCategory) as TextView).text.toString())
        val intent: Intent = Intent(requireActivity(), ArticleActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", rootName)
        intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "焦點新聞")
        intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
        startActivity(intent)
    }

    fun loadNewsList(fileName: String) {
        // Shown here and hidden either by loadCachedList or by the loader's error branches.
        binding.progressBar.visibility = View.VISIBLE
        // Bound to the view lifecycle scope, so the job also ends when the view is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            ChildNewsListLoader(this@RealTimeNewsChildFragment, fileName).load()
        }
    }

    fun loadCachedList(fileName: String) {
        try {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            // Reloaded on every display, so the adapter and addFavorite share the latest saved
            // bookmarks.
            favoriteHeadlines = ActOnlyHelper.getSaved(requireContext())

            val path: String = requireContext().filesDir.absolutePath
            val file: File = File(path, fileName)
            if (!file.exists()) {
                // With no file, the list is cleared and the progress bar is left as it is.
                binding.recyclerView.adapter = null
                return
            }

            val gson: Gson = Gson()
            // The whole file is read as UTF-8 text, and the reader is closed by use.
            val jsonText = FileInputStream(file).bufferedReader(Charsets.UTF_8).use { reader ->
                reader.readText()
            }
            val newsList: NewsListData = gson.fromJson<NewsListData>(
                jsonText,
                object : TypeToken<NewsListData>() {}.type
            )
            val items = newsList.resultData.items
            // The adapter gets this fragment as its click listener and the shared favorite list to
            // mark bookmarked rows.
            val adapter: NewsListAdapter = NewsListAdapter(
                items,
                this,
                requireActivity(),
                true,
                requireArguments().getString("NewsCategory"),
                favoriteHeadlines,
                false,
                settings.isDarkMode
            )
            binding.recyclerView.adapter = adapter
            binding.progressBar.visibility = View.INVISIBLE
        } catch (_: Exception) {
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
