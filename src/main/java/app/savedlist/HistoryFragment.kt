/*
 * Lists the articles returned by ActOnlyHelper.getHistory and opens a tapped one in
 * ArticleActivity. The adapter starts with an empty list and is attached in onViewCreated. Each
 * onResume then reads the history again, gives every item the same uiEditStatus and hands the list
 * to the adapter, so the screen picks up changes made while it was away. The select, deselect and
 * remove buttons each get a ManageActionListener bound to this fragment, told apart by a numeric
 * code.
 */
package app.savedlist

import helper.ActOnlyHelper
import app.ui.holder.ItemClickListener
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.databinding.FragmentHistoryItemsBinding
import m.cna.com.tw.App.ui.Article.ArticleActivity
import app.syratix.MyStoryListAdapter
import config.AppConfig

/**
 * Shows reading history from DalroVexHelper and reloads it on every resume.
 */
class HistoryFragment : Fragment(), ItemClickListener {

    lateinit var binding: FragmentHistoryItemsBinding
    private lateinit var analytics: FirebaseAnalytics
    @JvmField var items: ArrayList<Item> = ArrayList()
    private val themeState = AppConfig
    /**
     * Created on first access, and that access calls requireActivity, so it must not be touched
     * before the fragment is attached; onViewCreated is its first use. It starts empty and is
     * filled by setItems in onResume.
     */
    private val adapterLazy = lazy { MyStoryListAdapter("Data_MyHistory.json", ArrayList<Item>(), requireActivity(), this) }
    val adapter: MyStoryListAdapter get() = adapterLazy.value

    /**
     * Passes the history root name and its category label to ArticleActivity along with the tapped
     * item's URL.
     */
    override fun onItemClick(item: Item) {
        val intent = Intent(requireContext(), ArticleActivity::class.java).apply {
            putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "MyHistory")
            putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "歷史紀錄")
            putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
            putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so it is ready before onResume logs the screen view.
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHistoryItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (themeState.isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireActivity().applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter
        // Codes 0, 1 and 2 let one ManageActionListener class tell the three buttons apart.
        binding.btnselect.setOnClickListener(ManageActionListener(this, 0))
        binding.btndeselect.setOnClickListener(ManageActionListener(this, 1))
        binding.btnremove.setOnClickListener(ManageActionListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        if (themeState.isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        try {
            if (themeState.isDarkMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            // The history is read again on every resume. The lateinit binding and analytics are
            // already set at this point because onCreate and onCreateView run before onResume.
            items = ActOnlyHelper.getHistory(context)
            items.forEach { item -> item.uiEditStatus = "" }
            // Deselect is shown only when there is at least one entry; this method leaves the
            // other two buttons' visibility unchanged.
            if (items.isNotEmpty()) {
                binding.btndeselect.visibility = View.VISIBLE
            } else {
                binding.btndeselect.visibility = View.GONE
            }
            adapter.setItems(items)
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "瀏覽紀錄 | 範例社 Sample APP")
            }
        } catch (e: Exception) {
            // A failure at any step skips the remaining steps and is only logged, so the adapter
            // keeps whatever list it last received.
            Log.e("HistoryFragment", "Failed to load history", e)
        }
    }
}
