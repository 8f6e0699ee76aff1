/*
 * Shows a full-screen dialog built from the check-network layout. onCreateView inflates the
 * layout, confirms that three required views exist and builds the binding, throwing if any is
 * absent. onViewCreated then relies on that binding to attach the button's click handler. onStart
 * aligns the night mode with the AppConfig dark-mode flag and stretches the dialog window.
 */
package app.dalrovex.handlers

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.appcompat.app.AppCompatDelegate
import app.ui.holder.ArticleCallbacks
import m.cna.com.tw.App.R
import z2.NetworkCheckBinding
import config.AppConfig

class NetworkCheckFragment : DialogFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NetworkCheckBinding

    /**
     * Holds the Lazy itself instead of delegating with by, so the activity-scoped view model is
     * created only when value is first read.
     */
    @JvmField val viewModel = activityViewModels<ArticleCallbacks>()
    private val themeState = AppConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindingView = inflater.inflate(R.layout.fragment_check_network, container, false)
        // Id of the first required view that is missing
        var missingViewId = R.id.btnReCheckNetwork
        val btnReCheckNetwork = bindingView.findViewById<TextView?>(R.id.btnReCheckNetwork)
        if (btnReCheckNetwork != null) {
            // missingViewId moves forward before each lookup, so the first view found null is the
            // one named in the exception below.
            missingViewId = R.id.img_no_internet
            val imgNoInternet = bindingView.findViewById<ImageView?>(R.id.img_no_internet)
            if (imgNoInternet != null) {
                missingViewId = R.id.linearLayout_no_followupTopic
                val linearLayoutNoFollowupTopic =
                    bindingView.findViewById<LinearLayout?>(R.id.linearLayout_no_followupTopic)
                if (linearLayoutNoFollowupTopic != null) {
                    // The layout root must be a ConstraintLayout; any other root type makes this
                    // cast throw ClassCastException.
                    val constraintLayout1View = bindingView as ConstraintLayout?
                    binding = NetworkCheckBinding(constraintLayout1View!!, btnReCheckNetwork)
                    return constraintLayout1View
                }
            }
        }
        // getResourceName gives the full package:type/entry name; for example, a missing image
        // yields a name ending in id/img_no_internet.
        val missingId = bindingView.getResources().getResourceName(
            missingViewId
        )
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onStart() {
        // Switch the night mode when the current one differs from the saved setting
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (themeState.isDarkMode) {
            // Modes 2 and 1 are AppCompatDelegate's MODE_NIGHT_YES and MODE_NIGHT_NO; changing the
            // default can recreate running activities.
            if (uiMode != Configuration.UI_MODE_NIGHT_YES) AppCompatDelegate.setDefaultNightMode(2)
        } else {
            if (uiMode != Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.setDefaultNightMode(1)
        }
        super.onStart()
        // Runs after super.onStart has shown the dialog, and stretches its window to fill the
        // screen both ways.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is always set here, because onCreateView either assigns it or throws. Once the
        // network is back, the button tells the screen to reload and closes the dialog.
        binding.btnReCheckNetwork.setOnClickListener(ClickDispatcher(this, 0))
    }
}
