/*
 * Lists sources of followable topics, grouped as Following entries, from local JSON caches and
 * refreshes them over the network when the cache is missing or older than two days. A refresh runs
 * FollowupFetchCoroutine, which sets followupData and then calls markAddedTopics,
 * saveFollowingData and loadKeepFollowupList in that order. saveFollowingData rewrites
 * Data_Source_following.json on every fetch and copies it to Data_Keep_followupSource.json, the
 * file the list is built from. A local broadcast receiver, active only between onResume and
 * onPause, reloads the list on return to the foreground and refetches on network reconnect.
 */
package app.followup.topic

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dalrovex.handlers.NetworkCheckFragment
import app.syratix.FollowupAdapter
import app.media.support.AppStateReceiver
import app.ui.holder.ArticleCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.FollowupDataModel.FollowupData
import m.cna.com.tw.App.DataModel.FollowupDataModel.Following
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.FragmentFollowupSourceBinding
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Date
import network.NetworkUtils

class FollowupSourceFragment : Fragment() {

    @JvmField var binding: FragmentFollowupSourceBinding? = null

    /**
     * Set by FollowupFetchCoroutine before markAddedTopics and saveFollowingData, which both
     * dereference it with !!.
     */
    var followupData: FollowupData? = null
    val viewModel by activityViewModels<ArticleCallbacks>()
    private val highlightSetting = HighlightSettingUtils
    lateinit var analytics : FirebaseAnalytics
    @JvmField val logTag = "FollowupSourceFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics= FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_followup_source, container, false,).apply {
            binding = FragmentFollowupSourceBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        try {
            // Cancels a fetch still running so it cannot call back into a view that is going away.
            fetchJob?.cancel()
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(appStateReceiver)
            super.onDestroyView()
        }catch (e:Exception){
        }
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(appStateReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The same receiver handles both actions; onPause removes it for both with a single
        // unregister call.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(appStateReceiver, IntentFilter(
            "m.cna.com.tw.App.ACTION_Back_Foreground"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(appStateReceiver, IntentFilter("m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect"))

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "追蹤設定更多議題 | 範例新聞 APP")
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        val keepFilePath =
            File(requireContext().filesDir.absolutePath, "Data_Keep_followupSource.json")
        if (keepFilePath.exists() == false) {
            fetchFollowingData()
        } else {
                val followingFilePath =
                    File(requireContext().filesDir.absolutePath, "Data_Source_following.json")
                // File.lastModified returns 0 for a missing file, so a missing following cache
                // gives a huge age and triggers a fetch.
                val diffInMillisec: Long = Date().getTime() - followingFilePath.lastModified()
                // Integer division floors the age: 2 days 23 hours gives 2 and loads the cached
                // list, while 3 days gives 3 and fetches.
                val diffInDays = diffInMillisec / (1000 * 60 * 60 * 24)
                if (diffInDays > 2) {
                    fetchFollowingData()
                } else {
                    loadKeepFollowupList()
                }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The offline dialog does not stop the cache check below.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            NetworkCheckFragment().show(requireActivity().supportFragmentManager, "")
        }

        // Fetch again when the cached source list is missing or older than two days
        val filePath = File(requireContext().filesDir.absolutePath, "Data_Source_following.json")
        // On first display onResume also runs, so a missing or stale cache can start two fetches.
        if (!filePath.exists()) {
            fetchFollowingData()
        }else{
            val diffInMillisec: Long = Date().time - filePath.lastModified()
            val diffInDays = diffInMillisec / (1000 * 60 * 60 * 24)
            if (diffInDays > 2) {
                fetchFollowingData()
            }
        }

    }

    private fun fetchFollowingData() {
        // Launched in the view lifecycle scope, so it is also cancelled when the view is
        // destroyed; calling it needs a view to exist.
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            FollowupFetchCoroutine(this@FollowupSourceFragment).run()
        }
    }

    /**
     * Holds only the most recently launched fetch.
     */
    private var fetchJob: Job? = null

    /**
     * Sets isAdded on every topic, in every following group, whose tNo also appears in
     * Data_followup.json; nothing here resets it to false. For example, with followed tNo values A
     * and C, topics A, B and C end with A and C marked.
     */
    fun markAddedTopics() {
        val followupFilePath =
            File(requireContext().filesDir.absolutePath, "Data_followup.json")
        if (followupFilePath.exists()) {
            val gson = Gson()
            val arrayFollowup: List<Topic> =
                gson.fromJson<List<Topic>>(followupFilePath.readText(), object : TypeToken<List<Topic>>() {}.type)
            for (following in followupData!!.resultData.followings) {
                for (topic in following.topics) {
                    if (arrayFollowup.any { t: Topic -> t.tNo == topic.tNo }) {
                        topic.isAdded = true
                    }
                }
            }
        }
    }

    /**
     * Writes the followings as JSON with HTML escaping off, so characters such as < and & stay
     * literal, replacing the following cache on every call. Because the copy only succeeds when no
     * keep file exists, the keep file holds the list from its first save, including that save's
     * isAdded marks. Any IOException is swallowed.
     */
    fun saveFollowingData() {
        try {
            val file =
                File(requireContext().filesDir.absolutePath, "Data_Source_following.json")
            val gsonBuilder = GsonBuilder()
            val followingData =
                gsonBuilder.disableHtmlEscaping().create().toJson(followupData!!.resultData.followings)
            file.writeText(followingData)
            val keepfile =
                File(requireContext().filesDir.absolutePath, "Data_Keep_followupSource.json")
            // Does not overwrite: fails with an IOException when the keep file already exists
            file.copyTo(keepfile)
        } catch (e: IOException) {
        }
    }

    /**
     * Reads the keep file as UTF-8, parses it into Following groups and installs a new
     * FollowupAdapter; when the file is missing it does nothing and any current adapter stays.
     */
    fun loadKeepFollowupList() {
        val filePath =
            File(requireContext().filesDir.absolutePath, "Data_Keep_followupSource.json")
        if (filePath.exists() == true) {
            val gson = Gson()
            val json = InputStreamReader(FileInputStream(filePath), Charsets.UTF_8).buffered(8192).use { it.readText()  }
            val params = gson.fromJson<ArrayList<Following>>(json, object : TypeToken<ArrayList<Following>>() {}.type)
            val adapter = FollowupAdapter(
                params,
                requireActivity(),
                this,
                highlightSetting.isHighlightEnabled
            )
            binding!!.RVFollowupSource.layoutManager = LinearLayoutManager(requireContext())
            binding!!.RVFollowupSource.adapter = adapter
        }
    }

    /**
     * onForeground rebuilds from the keep file without network; onNetworkReConnect shows the
     * network dialog and starts a fresh fetch.
     */
    private val appStateReceiver : AppStateReceiver = AppStateReceiver(object : AppStateReceiver.AppStateListener {
        override fun onForeground() {
            loadKeepFollowupList()
        }
        override fun onBackground() {}
        override fun onNetworkReConnect() {
            NetworkCheckFragment().show(requireActivity().supportFragmentManager, "")
            fetchFollowingData()
        }
    })


}
