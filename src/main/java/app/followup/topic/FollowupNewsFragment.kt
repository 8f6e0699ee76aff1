/*
 * Shows the user's followed topics, read from Data_followup.json, in a drag-enabled list with a
 * count against FollowStore.MAX_TOPICS. updateFollowupView rebuilds the adapter and touch helper
 * from that file both when the view is created and on every resume, so changes written elsewhere
 * show up. onFollowupCancelled refreshes the count, logs an analytics event and posts an update
 * action to the activity-wide ArticleCallbacks view model.
 */
package app.followup.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.syratix.FollowupNewsAdapter
import app.ui.holder.ArticleCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.FragmentFollowupNewsBinding
import network.NetworkUtils
import touch.ItemTouchCallback
import util.AnalyticsUtil
import util.FollowStore
import java.io.File
import java.util.ArrayList

class FollowupNewsFragment : Fragment() {

    private var binding: FragmentFollowupNewsBinding? = null

    private val viewModel by activityViewModels<ArticleCallbacks>()

    private var adapter: FollowupNewsAdapter? = null

    /**
     * Replaced on every rebuild, and the old instance is detached first, so only one helper drives
     * the list.
     */
    @JvmField var itemTouchHelper: ItemTouchHelper? = null

    private lateinit var analytics : FirebaseAnalytics
    private val followupFileName = "Data_followup.json"
    private val keepFileName = "Data_Keep_followupSource.json"
    private val maxFollowupCount = FollowStore.MAX_TOPICS
    private val highlightSetting = HighlightSettingUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics= FirebaseAnalytics.getInstance(requireContext())
    }


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_followup_news, container, false).also {
            binding = FragmentFollowupNewsBinding.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        updateFollowupView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NetworkUtils.isNetworkAvailable(requireContext())

        updateFollowupView()
    }

    /**
     * When the followup file exists, this shows the labels, parses the stored topics and wires a
     * new adapter and touch helper into the list; otherwise it hides the labels. Any exception,
     * such as a malformed file or a null binding, is swallowed and leaves the view as it was at
     * that point.
     */
    private fun updateFollowupView() {
        val gson = Gson()
        try {
            val followupFilePath =
                File(requireContext().filesDir.absolutePath, followupFileName)
            if (followupFilePath.exists() == true) {
                binding!!.txtFollowupCount.visibility = View.VISIBLE
                binding!!.txtDragDrop.visibility = View.VISIBLE
                val params = gson.fromJson<ArrayList<Topic>>(
                    followupFilePath.readText(),
                    object : TypeToken<ArrayList<Topic>>() {}.type
                )
                adapter = FollowupNewsAdapter(
                    requireActivity(),
                    params,
                    this,
                    this,
                    highlightSetting.isHighlightEnabled
                )
                // Detaching the previous helper keeps a resumed fragment from stacking a second
                // helper on the same RecyclerView.
                itemTouchHelper?.attachToRecyclerView(null)
                itemTouchHelper = ItemTouchHelper(ItemTouchCallback(adapter!!, 0))
                itemTouchHelper!!.attachToRecyclerView(binding!!.followupNewsRV)
                binding!!.followupNewsRV.layoutManager = LinearLayoutManager(requireContext())
                binding!!.followupNewsRV.adapter = adapter

                // For example, three stored topics and a maximum of 10 give 我的追蹤 (3/10).
                binding!!.txtFollowupCount.text = "我的追蹤 (" + params.size + "/" + maxFollowupCount + ")"
                val keepFilePath =
                    File(requireContext().filesDir.absolutePath, keepFileName)
                // If the keep file is missing, readText throws here after the list is already
                // shown, and the catch below swallows it.
                val arrayFilter =
                    gson.fromJson<List<Topic>>(
                        keepFilePath.readText(),
                        object : TypeToken<List<Topic>>() {}.type
                    )
            } else {
                // INVISIBLE keeps the labels' layout space, so the list does not shift.
                binding!!.txtFollowupCount.visibility = View.INVISIBLE
                binding!!.txtDragDrop.visibility = View.INVISIBLE
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Reads the count from adapter.topics, so the label follows the adapter's current list; it
     * needs updateFollowupView to have built an adapter first, or adapter!! throws.
     */
    fun onFollowupCancelled(topic: Topic) {
        binding!!.txtFollowupCount.text =
            "我的追蹤 (" + adapter!!.topics.size + "/" + maxFollowupCount + ")"
        val followupTitle = topic.title
        val followupTno = topic.tNo
        val bundle = Bundle()
        bundle.putString("title", followupTitle)
        bundle.putString("tno", followupTno)
        AnalyticsUtil.logEvent(analytics,"topic_cancel", bundle)
        // Posted to the activity-scoped view model, so other fragments of the same activity that
        // observe it can react.
        viewModel.postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP")
    }
}
