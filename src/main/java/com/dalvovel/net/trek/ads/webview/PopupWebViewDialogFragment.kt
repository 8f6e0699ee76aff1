/*
 * Shows a borderless, centred dialog holding a web view that loads a URL passed in the arguments
 * bundle, with a close button that dismisses it. newInstance stores the URL, onCreateView inflates
 * the binding, onViewCreated wires the button and loads the URL, and onStart styles the window
 * once the dialog exists. Both showing and dismissing work even after state has been saved.
 */
package com.dalvovel.net.trek.ads.webview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalvovel.net.databinding.FragmentDialogPopupWebviewBinding

class PopupWebViewDialogFragment : DialogFragment() {

    private var viewBinding: FragmentDialogPopupWebviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title has to be removed before the dialog's content is set, which happens after this
        // view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        viewBinding = FragmentDialogPopupWebviewBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The attributes are edited and then assigned back, because the assignment is what
            // makes the window apply the new dim and size.
            window.attributes.apply {
                dimAmount = 0.3f
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }.also {
                window.attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()

        arguments?.let {
            val url = it.getString(URL)
            // A missing or null URL leaves the web view unloaded.
            url?.let { currentUrl ->
                viewBinding!!.popupWebView.loadUrlAd(currentUrl)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removing and then adding in one transaction with container id 0 attaches the fragment
        // only as a dialog, with no layout container. commitAllowingStateLoss avoids an exception
        // if state was already saved.
        val ft = manager.beginTransaction()
        ft.remove(this)
        ft.add(0, this, tag)
        ft.commitAllowingStateLoss()
    }

    private fun initView() {
        viewBinding!!.apply {
            closePopupWebViewBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val URL = "Url"

        fun newInstance(url: String?): PopupWebViewDialogFragment {
            return PopupWebViewDialogFragment().apply {
                arguments = bundleOf(URL to url)
            }
        }
    }
}
