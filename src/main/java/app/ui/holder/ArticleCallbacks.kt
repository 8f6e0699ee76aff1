package app.ui.holder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Stack
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.RemoveTopicCollectionTraceItems
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.TopicCollectionTraceItems

/**
 * The events that an activity and its fragments share (one instance per activity, through
 * viewModels and activityViewModels).
 */
class ArticleCallbacks : ViewModel() {
    /**
     * The actions the screens post and observe: "m.cna.com.tw.App.ACTION_" followed by
     * UPDATE_FONT_SIZE, WEBVIEW_CLICK_LINK, WEBVIEW_VIDEO_FULLSCREEN, ACTION_Network_ReConnect,
     * UPDATE_FOLLOWUP, UPDATE_MY_STORI or NIGHT_MODE_CHANGED, and the screens' own words such as
     * "ShowActionBar", "HideFragmentAddIn" and "ListTopicCollectionFragment" (a follow changed).
     */
    @JvmField
    val event = MutableLiveData<String>()

    /** The position of the article page in which a link was clicked. */
    @JvmField
    val webLinkClickData = MutableLiveData<String>()

    /** "hideActionBar" while an article page shows a video full screen, "ShowActionBar" after. */
    @JvmField
    val fullscreenData = MutableLiveData<String>()

    /** Each value opens or closes the slider of the in-app web page. */
    @JvmField
    val isSliderOpen = MutableLiveData<Boolean>()

    /** Each value clears the followed topic that a follow-up tab shows. */
    @JvmField
    val updateEvents = MutableLiveData<String>()

    /** The collection topics that the home screen shows as followed, or no longer followed. */
    @JvmField
    val collectionTrace = MutableLiveData<RemoveTopicCollectionTraceItems>()

    /** The collection whose topics the follow picker has just followed, with how many it added. */
    @JvmField
    val addItemsLiveData = MutableLiveData<TopicCollectionTraceItems>()

    /** The links opened inside the article pages, the latest on top. */
    @JvmField
    val history = Stack<String>()

    fun postAction(action: String) {
        event.value = action
    }

    companion object {
        const val ACTION_NIGHT_MODE_CHANGED = "m.cna.com.tw.App.ACTION_NIGHT_MODE_CHANGED"
    }
}
