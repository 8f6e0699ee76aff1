/*
 * Shows one news topic as a scrolling list, using a JSON file in app storage as a cache.
 * onViewCreated builds the file name from the rootName and topicNo arguments, then renders the
 * cached file or fetches the topic first. loadTopicJson re-serializes the API response with Gson
 * and writes it to that file; loadTopicData reads the file back and binds the toolbar, the follow
 * button and a NewsTopicAdapter. Swipe-to-refresh reruns the fetch, and onResume re-renders from
 * the file. fileName must be set in onViewCreated before either loader runs.
 */
package topic.list

import helper.ActOnlyHelper
import storage.FileUtils
import util.FollowStore
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dalrovex.handlers.ClickDispatcher
import app.syratix.NewsTopicAdapter
import app.news.item.TopicListBinding
import app.ui.syratix.NewsClickListener
import app.ui.holder.ItemImageBinder
import app.ui.holder.OnItemClickListener
import app.ui.holder.TopicItemBinder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch
import m.cna.com.tw.App.ui.Article.ArticleActivity
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item as TopicItem
import m.cna.com.tw.App.R
import api.ApiClient
import config.AppConfig
import java.io.File
import java.util.HashMap

class ListTopicFragment : Fragment() , OnItemClickListener, TopicItemBinder,
    ItemImageBinder, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Nullable backing field, cleared in onDestroyView; the binding getter throws after that, so
     * code that can run after teardown uses _binding directly.
     */
    private var _binding: TopicListBinding? = null
    val binding get() = _binding!!
    private val settings = AppConfig // 全域設定資訊
    @JvmField val tag = "ListTopicFragment"
    /**
     * Null until loadTopicData fills it; addFavorite dereferences it with !! and so needs a
     * completed render first.
     */
    private var myStories: ArrayList<Item>? = null
    private var followedTopics:  ArrayList<String>? = null
    /**
     * Stays empty until onViewCreated builds the cache file name.
     */
    private var fileName: String = ""
    private var adapter: NewsTopicAdapter? = null
    private var loadJob: CoroutineJob? = null

    /**
     * Toggles the bookmark through ActOnlyHelper, then mirrors that in the local list: a headline
     * not yet listed is added, otherwise the item is removed by equality. The broadcast carries
     * the headline and this fragment's tag.
     */
    override fun addFavorite(view: ImageView, item: Item) {
        ActOnlyHelper.toggleBookmark(context, item,
            requireActivity().findViewById<View>(R.id.newsWorldActivity), view, false)

        val headline = item.headline
        if (!ActOnlyHelper.containsHeadline(headline, myStories)) {
            myStories!!.add(item)
        } else {
            myStories!!.remove(item)
        }
        // 發出廣播，通知更新 myStories 相關的項目
        val intent = Intent().apply {
            action = "m.cna.com.tw.App.ACTION_UPDATE_MY_STORI"
            putExtra("EXTRA_MY_STORI_HEADLINE", item.headline)
            putExtra("EXTRA_MY_STORI_FRAGMENT", tag)
        }
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

    }

    override fun onRefresh() {
        // Runs in the view lifecycle scope, so destroying the view cancels it. A previous loadJob
        // is overwritten here, not cancelled.
        loadJob = viewLifecycleOwner.lifecycleScope.launch(block = {loadTopicJson()})
    }

    /**
     * 點選個別新聞
     * */
    override fun onItemClick(view: View, item: TopicItem) {
        try {
            // The topic number comes from a hidden TextView in the row. For example, rootName
            // "world" and text "12" give "world_topicNo_12".
            val topicNo: TextView = view.findViewById<TextView>(R.id.txtHiddenTopicNo)!!
            val rootName: String = requireArguments().getString("rootName") + "_topicNo_" + topicNo.text
            val categoryName: String = requireArguments().getString("categoryName").toString()
            /**
             * 進入相關新聞
             * */
            val intent = Intent(requireContext(), ArticleActivity::class.java).apply {
                putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", rootName)
                putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryName)
                putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.url)
            }
            // Any exception, such as a missing argument, is swallowed, so the tap does nothing.
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * 向伺服器取得專題資料並存檔
     * */
    private suspend fun loadTopicJson() {
        try {
            val params = HashMap<String, String?>()
            params["value.category"] = requireArguments().getString("rootName")
            params["value.tNo"] = requireArguments().getString("topicNo")
            // The category and topic number from the fragment arguments are the query values.
            val response = ApiClient.topicApi.getNewsTopic(params)
            if(response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse != null) {
                    try {
                        // Writing the body back to the file and rendering through loadTopicData
                        // lets fresh and cached data share one rendering path.
                        val jsontext = Gson().toJson(
                            jsonResponse,
                        )
                        FileUtils.writeFile(requireContext(), jsontext, fileName)
                        loadTopicData()
                    } catch (e: Exception) {
                        Log.d("getFollowing", e.message.toString())
                    }
                    // A successful response with non-null data stops the refresh indicator here;
                    // every other outcome stops it in the finally block.
                    binding.swipeLayout.isRefreshing = false
                    return
                }
            }
            // Reached when the response is unsuccessful or its body is null.
            Log.d("getFollowing", "response.error")
        } catch (e: Exception) {
            Log.d("getTopicJson", e.message.toString())
        } finally {
            // Uses _binding with safe calls because the view may have been destroyed while the
            // request was suspended.
            _binding?.swipeLayout?.isRefreshing = false
        }
    }

    /**
     * 讀取存檔並呈現專題內容
     * */
    private fun loadTopicData(){
        // Saved stories and followed topics are reloaded on every render, so changes made on other
        // screens show up here.
        myStories = ActOnlyHelper.getSaved(requireContext())
        followedTopics = FollowStore.getFollowedTopics(requireContext())

        val filepath = requireContext().filesDir.absolutePath
        val file = File(filepath , fileName)
        val gson = Gson()
        val jsontext = FileUtils.readFile(file)

        try {
            // If the file is missing or malformed, the exception is swallowed and the list keeps
            // its previous contents.
            val f = gson.fromJson(
                jsontext,
                object : TypeToken<NewsTopicData>() {}.type // 宣告要轉換的型別
            ) as NewsTopicData
            /**
             * 先判斷結果是否為 Y
             * */
            if(f.result == "Y"){

                if(f.result == "Y"){
                    binding.txtRealTimeToolbar.text = f.resultData.topic.title

                    // The lowercase comparison treats "False" and "FALSE" like "false"; any other
                    // value shows the follow button.
                    if (f.resultData.topic.canFollow.lowercase() == "false") {
                        binding.imgAddTopic.visibility = View.INVISIBLE
                    }else{
                        binding.imgAddTopic.visibility = View.VISIBLE
                    }
                    val tNo = f.resultData.topic.tNo
                    // The icon reflects whether this topic's tNo is in the followed list read
                    // above.
                    if (FollowStore.contains(tNo, followedTopics)) {
                        binding.imgAddTopic.setImageResource(R.drawable.tickcirclefill_1)
                    } else {
                        binding.imgAddTopic.setImageResource(R.drawable.plus_circle)
                    }

                    binding.imgAddTopic.setOnClickListener(NewsClickListener(4, f, this))

                    val activity: FragmentActivity = requireActivity()
                    val myStories: ArrayList<Item> = myStories as ArrayList<Item>
                    val showAd: Boolean = settings.isDarkMode
                    adapter =
                        NewsTopicAdapter(f, this, this, this, activity, myStories, showAd)

                    val listTopicRV = binding.listTopicRV
                    // Each render installs a new layout manager and adapter, replacing the whole
                    // list.
                    listTopicRV.layoutManager = LinearLayoutManager(requireContext())
                    listTopicRV.adapter = adapter
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; the Fragment attaches the returned root
        // itself.
        _binding = TopicListBinding.bind(inflater.inflate(
            R.layout.fragment_list_topic,
            container,
            false
        ))
        return binding.root
    }

    override fun onDestroyView() {
        try {
            // The job is cancelled first so that a pending load cannot write the file or touch the
            // view during teardown.
            loadJob?.cancel() // 取消原有的 loadJob
            binding.swipeLayout.removeAllViews() // 移除 swipeLayout 的所有子 View
            // Deleting the cache file means the next view of this topic has no cached data to
            // render.
            requireContext().deleteFile(fileName) // 刪除特定名稱的檔案

        } catch (e: Exception) {
        }
        // Runs even if the cleanup above threw, because those exceptions are swallowed.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Re-renders on every resume so that bookmark and follow changes made elsewhere show up.
        // It runs after onViewCreated, so fileName is set by then.
        loadTopicData()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val categoryName: String? = requireArguments().getString("categoryName")
        val title: String? = requireArguments().getString("title")

        // For rootName "world" and topicNo "5" this gives "Data_world_topicNo_5.json". A missing
        // argument becomes the text "null" through string concatenation.
        fileName = "Data_"+requireArguments().getString("rootName")+"_topicNo_"+requireArguments().getString("topicNo")+".json"

        binding.prev.setOnClickListener(
            ClickDispatcher(
                this,
                9
            )
        )

        // FileUtils.needsUpdate decides between rendering the cached file and fetching from the
        // server.
        if(!FileUtils.needsUpdate(requireContext(), fileName)){
            loadTopicData()
        } else {
            loadJob = viewLifecycleOwner.lifecycleScope.launch(block = {loadTopicJson()})
        }

        // Registered after the first load is started; each pull then calls onRefresh, which
        // fetches again.
        binding.swipeLayout.setOnRefreshListener(this)

    }

}
