/*
 * Plays a news audio track and sets up previous, next and play controls over a list of tracks
 * passed in the fragment's arguments. When the view is created, getAudioList parses the JSON track
 * index from the arguments into the shared AnalyticsUtil.audioList. It then builds audioItems from
 * the entries that have audio, sorts them unless the root is MyStory or MyHistory, and caches them
 * as JSON in app storage. The player comes from AudioPlayer and is shared through
 * AnalyticsUtil.mediaPlayer. Its listeners are attached before playAudio sets the data source and
 * starts asynchronous preparation, and playAudio also records the neighbouring list positions for
 * the control listeners.
 */
package app.playaudio

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.syratix.NewsClickListener
import binding.AudioViews
import callback.FragmentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.AnalyticsUtil
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Collections
import m.cna.com.tw.App.DataModel.AudioDataModel.AudioItems
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ReferClass.ScrollTextView
import player.AudioPlayer
import sorting.AudioItemComparator
import views.ViewFinder

class PlayAudioFragment : Fragment() {

    @JvmField var analytics: FirebaseAnalytics? = null
    @JvmField var totalSeconds = 0.0
    @JvmField var elapsedSeconds = 0.0
    /**
     * prevIndex and nextIndex are positions in audioItems for the neighbouring tracks.
     * onViewCreated first sets them to wrap-around defaults, and playAudio replaces them once the
     * current track is found.
     */
    @JvmField var prevIndex = 0
    @JvmField var nextIndex = 0
    /**
     * Holds the same value playAudio computes for the position after the current track.
     */
    @JvmField var nextIndexUnclamped = 0

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var viewHolder: AudioViews
    @JvmField var toast: Toast? = null

    /**
     * Holds only tracks with a non-empty audio URL. onViewCreated clears and rebuilds it, and
     * onResume rebuilds it when it is empty.
     */
    @JvmField val audioItems: ArrayList<AudioItems> = java.util.ArrayList<AudioItems>()
    /**
     * Name of the app-private file that getAudioList overwrites with the JSON of audioItems.
     */
    val cacheFileName = "Data_Audio.json"

    @JvmField val fragmentCallback = FragmentCallback(this, 16)

    /**
     * Treats the AudioIndexFile argument as a JSON string, not a path, and does nothing when it is
     * null or empty.
     */
    fun getAudioList() {
        val audioIndexFile = requireArguments().getString("AudioIndexFile")
        if (audioIndexFile != null && audioIndexFile.isNotEmpty()) {
            requireArguments().getString("AudioRootName")
            val gson = Gson()
            // Any exception inside this block ends the method silently, leaving audioItems with
            // whatever was added so far.
            try {
                // The parsed list is kept in the shared AnalyticsUtil.audioList, which onResume
                // checks before rebuilding.
                AnalyticsUtil.audioList = gson.fromJson<Any>(
                    requireArguments().getString("AudioIndexFile"),
                    object : TypeToken<MutableList<Item>>() {}.type
                ) as MutableList<Item>?
                var item: Item? = null
                // Finds the entry whose audio URL equals the AudioUrl argument; the first match
                // wins.
                for (newsItem in AnalyticsUtil.audioList!!) {
                    if (newsItem.audio == requireArguments().getString("AudioUrl")) {
                        item = newsItem
                        break
                    }
                }
                // Each entry with audio becomes an AudioItems, flagged true when its idx equals
                // the current entry's idx. For example, entries with idx 3, 5 and 8 and current
                // idx 5 give flags false, true, false.
                for (item2 in AnalyticsUtil.audioList!!) {
                    if (!item2.audio.isEmpty()) {
                        if (item2.idx == item!!.idx) {
                            audioItems.add(
                                AudioItems(
                                    item2.audio, item2.headline, (item2.idx.toInt()), true
                                )
                            )
                        } else {
                            audioItems.add(
                                AudioItems(item2.audio, item2.headline, item2.idx.toInt(), false)
                            )
                        }
                    }
                }
                if (audioItems.size > 0) {
                    // Lists under the MyStory and MyHistory roots keep their given order; any
                    // other list with more than one item is sorted by AudioItemComparator.
                    if ((requireArguments().getString("AudioRootName") != "MyStory") && (requireArguments().getString("AudioRootName") != "MyHistory") && audioItems.size > 1) {
                        val comparator = AudioItemComparator(7)
                        if (audioItems.size > 1) {
                            Collections.sort(audioItems, comparator)
                        }
                    }
                    val data: String? = gson.toJson(audioItems)
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, so each call replaces the previous file
                        // contents; use closes the writer, and a write failure is only printed.
                        val outputStreamWriter = OutputStreamWriter(
                            requireActivity().openFileOutput(
                                cacheFileName, 0
                            )
                        )
                        outputStreamWriter.use { it.write(data) }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Looks up the track by URL to update the neighbour indexes, then hands the URL to the shared
     * player. For example, the item at position 2 of 5 gives nextIndex 3 and prevIndex 1, while
     * the item at position 0 gives prevIndex 0. When no item matches, the indexes keep their
     * earlier values.
     */
    fun playAudio(str: String?) {
        audioItems.find { it.getAudio() == str }?.let { item ->
            try {
                val indexOf = audioItems.indexOf(item) + 1
                if (indexOf > audioItems.size) {
                    nextIndex = 0
                } else {
                    (viewHolder.nextButton as ImageButton).setClickable(true)
                    nextIndex = indexOf
                }
                nextIndexUnclamped = indexOf
            } catch (ignored: Exception) {
            }
            try {
                val indexOf2 = audioItems.indexOf(item) - 1
                prevIndex = if (indexOf2 < 0) 0 else indexOf2
            } catch (ignored: Exception) {
            }
        }
        try {
            // prepareAsync returns at once, and readiness arrives through the PreparedListener set
            // in onViewCreated. Any exception from parsing or preparing is swallowed, so nothing
            // plays and no error is shown.
            val path = Uri.parse(str)
            AnalyticsUtil.mediaPlayer?.setDataSource(requireActivity().applicationContext, path)
            AnalyticsUtil.mediaPlayer?.prepareAsync()
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_play_audio, container, false)
        val id = R.id.buttonClose
        // Each required child is looked up by ID; a missing one throws NullPointerException naming
        // the resource, so a layout change fails at inflation rather than later.
        val buttonClose = ViewFinder.findChildViewById<View>(rootView, id) as AppCompatButton? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        )
        val id2 = R.id.fragment_LinearLayout_showaudio
        val fragmentLinearLayoutShowaudio =  ViewFinder.findChildViewById<View>(rootView, id2) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id2)
        )
        // The root must be a ConstraintLayout; the cast throws otherwise.
        val layout = rootView as ConstraintLayout
        val id3 = R.id.next_audio_button
        val nextAudioButton =  ViewFinder.findChildViewById<View>(rootView, id3) as ImageButton? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id3)
        )
        val id4 = R.id.play_audio_button
        val playAudioButton = ViewFinder.findChildViewById<View>(rootView, id4) as ImageButton? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id4)
        )
        val id5 = R.id.prev_audio_button
        val prevAudioButton =  ViewFinder.findChildViewById<View>(rootView, id5) as ImageButton? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id5)
        )
        val id6 = R.id.textaudio_title
        val textaudioTitle = ViewFinder.findChildViewById<View>(rootView, id6) as ScrollTextView? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id6)
        )
        val id7 = R.id.textcurrent_duration
        val textcurrentDuration = ViewFinder.findChildViewById<View>(rootView, id7) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id7)
        )
        val id8 = R.id.texttotal_duration
        val texttotalDuration = ViewFinder.findChildViewById<View>(rootView, id8) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id8)
        )
        // Other methods and listeners read the views from this holder, so it must be filled before
        // onViewCreated runs.
        viewHolder = AudioViews().apply {
            this.buttonClose = buttonClose
            this.nextButton = nextAudioButton
            this.playButton = playAudioButton
            this.prevButton = prevAudioButton
            this.headline = textaudioTitle
            this.elapsedText = textcurrentDuration
            this.totalText = texttotalDuration
        }
        return layout
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is shared through AnalyticsUtil. Once released it is dropped there, so the next
        // player gets a new one from AudioPlayer rather than this released one.
        AnalyticsUtil.mediaPlayer?.let { it.release() }
        AnalyticsUtil.mediaPlayer = null
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the shared player when the fragment leaves its activity; the reference stays in
        // AnalyticsUtil until onDestroy clears it.
        AnalyticsUtil.mediaPlayer?.let { it.release() }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Rebuilds the list only when it is empty and the shared list is non-empty. A null
            // shared list counts as empty.
            if (audioItems.size == 0 && (AnalyticsUtil.audioList?.size ?: 0) > 0) {
                getAudioList()
            }
            // Logs a screen_view event only once onViewCreated has created the analytics instance.
            analytics?.let { firebaseAnalytics ->
                val bundle = Bundle()
                bundle.putString("screen_name", "PlayAudio| 一手新聞 APP")
                firebaseAnalytics.logEvent("screen_view", bundle)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics = FirebaseAnalytics.getInstance(requireContext())
        // Clearing first keeps a recreated view from appending the same tracks twice.
        audioItems.clear()
        getAudioList()
        if (audioItems.size > 0) {
            // Wrap-around defaults: previous starts at the last track and next at the first, until
            // playAudio finds the current one.
            prevIndex = audioItems.size - 1
            nextIndex = 0
        }
        // The listeners are attached before playAudio calls prepareAsync, so the prepared,
        // completion and error callbacks reach this fragment.
        val singleton = AudioPlayer.getInstance(requireActivity().applicationContext)
        AnalyticsUtil.mediaPlayer = singleton
        singleton.setOnCompletionListener(CompletionListener(this))
        AnalyticsUtil.mediaPlayer!!.setOnPreparedListener(PreparedListener(this))
        AnalyticsUtil.mediaPlayer!!.setOnErrorListener(ErrorListener(this))

        (viewHolder.buttonClose as AppCompatButton).setOnClickListener(NewsClickListener(7, view, this))
        (viewHolder.headline as ScrollTextView).text = requireArguments().getString("Title")
        // Without an AudioUrl argument nothing is queued and only the controls are wired.
        val str = requireArguments().getString("AudioUrl")
        if (str != null && !str.isEmpty()) {
            // Duration 0 is Toast.LENGTH_SHORT; the toast is kept in a field so other code can
            // reach it.
            toast = Toast.makeText(requireContext(), "新聞語音等待播放中.", 0)
            toast?.show()
            try {
                // A track that is still playing is stopped and reset before a new data source is set.
                if (AnalyticsUtil.mediaPlayer!!.isPlaying()) {
                    AnalyticsUtil.mediaPlayer!!.stop()
                    AnalyticsUtil.mediaPlayer!!.reset()
                }
                playAudio(str)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The previous and next controls get listeners only when there are tracks; the play
        // control always gets one.
        if (audioItems.size > 0) {
            (viewHolder.prevButton as ImageButton).setOnClickListener(
                ControlClickListener(this, 0)
            )
            (viewHolder.nextButton as ImageButton).setOnClickListener(
                ControlClickListener(this, 1)
            )
        }
        (viewHolder.playButton as ImageButton).setOnClickListener(ControlClickListener(this, 2))
    }
}
