/*
 * Shows a dialog listing the child topics of one topic collection, using a JSON copy cached in the
 * app's files directory while it is fresh. onCreate reads the collection id, onCreateView creates
 * the binding, and onViewCreated picks a path. If the cache is missing, too old or fails to parse,
 * it launches SaveTopicCollectionCoroutine; otherwise it parses the file itself. Both paths write
 * the title into the binding and pass the topic list to showTopics, so the binding must exist
 * first. The running fetch is kept in fetchJob so onDestroy can cancel it.
 */
package app.topic

import app.syratix.MultiTypeAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import java.io.BufferedReader
import java.io.File
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicCollectionData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.FragmentListTopicCollectionBinding
import app.ui.holder.ArticleCallbacks as TopicViewModel

class ListTopicCollectionFragment : DialogFragment() {
    val viewModel: TopicViewModel by activityViewModels()

    /**
     * Read from the "param1" argument; it names the cache file and is sent as the request id, so a
     * null id gives the file name "collection_null.json".
     */
    var collectionId: String? = null
    var secondArg: String? = null

    val appConfig = AppConfig
    lateinit var binding: FragmentListTopicCollectionBinding
    /**
     * Only the most recently launched fetch is kept here.
     */
    var fetchJob: Job? = null

    lateinit var adapter: MultiTypeAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            collectionId = it.getString("param1")
            secondArg = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // SaveTopicCollectionCoroutine writes into this binding, so it must be set before
        // onViewCreated launches any fetch.
        binding = FragmentListTopicCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        fetchJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // The window is styled here because the dialog's window exists by onStart; it fills the
        // width and wraps its content in height.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_dialog)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, the id "123" gives "collection_123.json", the same name the fetch writes
        // with openFileOutput.
        val fileName = "collection_" + collectionId + ".json"
        val file = File(requireContext().filesDir.absolutePath + "", fileName)
        if (!file.exists()) {
            fetchJob = viewLifecycleOwner.lifecycleScope.launch {
                SaveTopicCollectionCoroutine(this@ListTopicCollectionFragment, fileName).save()
            }
        } else {
            val currentTime = Date().time
            val lastTime = file.lastModified()
            // Integer division floors each step, so 60 hours gives sec 216000, min 3600, hour 60
            // and day 2, which still counts as fresh; a refetch needs at least 72 hours.
            val sec = (currentTime - lastTime) / 1000
            val min = (sec / 60)
            val hour = min / 60
            val day = hour / 24
            // The cached collection is refetched once it is older than two days
            if (day > 2) {
                fetchJob =
                    viewLifecycleOwner.lifecycleScope.launch {
                        SaveTopicCollectionCoroutine(
                            this@ListTopicCollectionFragment,
                            fileName
                        ).save()
                    }
            } else {
                val file = File(requireContext().filesDir.absolutePath + "", fileName)
                if (file.exists()) {
                    // If reading or parsing fails, the cache file is deleted and the collection
                    // is fetched again.
                    try {
                        val gson = Gson()
                        val reader = BufferedReader(file.inputStream().reader())
                        val json = reader.use { it.readText() }

                        val topics = gson.fromJson<TopicCollectionData>(
                            json,
                            object : TypeToken<TopicCollectionData>() {}.type
                        )

                        // The count here comes from getTopics().size, while the fetch path counts
                        // getChildTNos() instead.
                        binding.textParentTitle.text =
                            topics.getResultData().getTopic().getTitle() + "\n共有" + topics.getResultData().getTopics().size + "則子議題，請選擇您要追蹤的議題"

                        topics.getResultData().getTopic().getTitleShort()
                        // If the list is not an ArrayList, this cast throws and falls into the
                        // catch, which deletes the cache and refetches.
                        showTopics(topics.getResultData().getTopics() as ArrayList<*>)
                    } catch (e: Exception) {
                        file.delete()
                        fetchJob =
                            viewLifecycleOwner.lifecycleScope.launch {
                                SaveTopicCollectionCoroutine(
                                    this@ListTopicCollectionFragment,
                                    fileName
                                ).save()
                            }
                    }
                }
            }
        }

        // The listeners are attached outside the branches, so the close and add views work whether
        // the data came from the cache or is still being fetched.
        binding.linearLayoutCloseView.setOnClickListener(CompletionListener(this, 0))
        binding.imageCloseView.setOnClickListener(CompletionListener(this, 1))
        binding.btnAddTopicCollection.setOnClickListener(CompletionListener(this, 2))
    }

    /**
     * Called from both the cache path and the fetch path; each call builds a new adapter and
     * replaces the previous one.
     */
    fun showTopics(topics: ArrayList<*>) {
        if (appConfig.isDarkMode) {
            binding.imageCloseView.setColorFilter(Color.parseColor("#EFEFF4"))
        }

        // requireActivity throws if the fragment is not attached, before any list setup happens.
        requireActivity()
        adapter = MultiTypeAdapter(0)

        adapter.data = topics

        binding.topicCollectionRecyclerView.layoutManager =
            LinearLayoutManager(
                requireActivity().applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )

        binding.topicCollectionRecyclerView.adapter = adapter
    }


}
