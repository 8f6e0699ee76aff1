/*
 * Shows the saved articles returned by ActOnlyHelper.getSaved and opens a tapped one in
 * ArticleActivity. The adapter is created lazily for the saved-list file with an empty list and is
 * attached once the view exists. Every onResume replaces its contents with a fresh read, after
 * giving each item the same uiEditStatus. The three management buttons share
 * StoryManageActionListener and are told apart by the codes 0, 1 and 2.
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
import m.cna.com.tw.App.databinding.FragmentSaveItemsBinding
import m.cna.com.tw.App.ui.Article.ArticleActivity
import app.syratix.MyStoryListAdapter
import config.AppConfig

class SaveFragment : Fragment(), ItemClickListener {

    lateinit var binding: FragmentSaveItemsBinding
    private lateinit var analytics: FirebaseAnalytics
    @JvmField var items: ArrayList<Item> = ArrayList()
    private val themeState = AppConfig
    /**
     * Built on first access through requireActivity, so it is only valid once the fragment is
     * attached; onViewCreated reaches it first.
     */
    private val adapterLazy = lazy { MyStoryListAdapter("Data_MyStory.json", ArrayList<Item>(), requireActivity(), this) }
    val adapter: MyStoryListAdapter get() = adapterLazy.value

    /**
     * Starts ArticleActivity for the item's URL with the saved-list root name and category label;
     * any exception raised while doing so is dropped without logging.
     */
    override fun onItemClick(item: Item) {
        try {
            val intent = Intent(requireContext(), ArticleActivity::class.java).apply {
                putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "MyStory")
                putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "收藏")
                putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
                putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false)
            }
            startActivity(intent)
        } catch (e: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ready before onResume, which logs the screen view with it.
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSaveItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recycler.layoutManager = LinearLayoutManager(requireActivity().applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter
        binding.btnselect.setOnClickListener(StoryManageActionListener(this, 0))
        binding.btndeselect.setOnClickListener(StoryManageActionListener(this, 1))
        binding.btnremove.setOnClickListener(StoryManageActionListener(this, 2))
        // Night mode is applied after the listeners are set here, and again on each resume.
        if (themeState.isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (themeState.isDarkMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            // Reloaded on every resume, so items saved or removed elsewhere show up. The binding
            // exists by now because onCreateView ran first.
            items = ActOnlyHelper.getSaved(context)
            items.forEach { item -> item.uiEditStatus = "" }
            // Deselect appears only when the list has entries.
            if (items.isNotEmpty()) {
                binding.btndeselect.visibility = View.VISIBLE
            } else {
                binding.btndeselect.visibility = View.GONE
            }
            adapter.setItems(items)
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "收藏列表 | 範例社 Sample APP")
            }
        } catch (e: Exception) {
            // Any failure skips the remaining steps and is logged, so the adapter keeps its last
            // list.
            Log.e("SaveFragment", "Failed to load saved list on resume", e)
        }
    }
}
