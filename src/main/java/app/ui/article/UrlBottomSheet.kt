/*
 * Shows an article address in a bottom sheet with two buttons. onCreateDialog hooks a show
 * listener onto the dialog. onCreateView reads the address from the arguments, shows it in the
 * text view, and wires the close and open buttons to DialogButtonListener with kinds 0 and 1.
 */
package app.ui.article

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import m.cna.com.tw.App.R

/**
 * The sheet of an article page that the app doesn't show in place (IsBrowser): its address
 * (argument newsUrl), with close and open in the browser.
 */
class UrlBottomSheet : BottomSheetDialogFragment() {
    /**
     * Stays empty until onCreateView runs, and a missing newsUrl argument also leaves it empty.
     */
    @JvmField
    var url = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws IllegalStateException when the sheet was made without arguments.
        url = requireArguments().getString("newsUrl").orEmpty()
        val view = inflater.inflate(R.layout.fragment_url_bottom_sheet, container, false)
        view.findViewById<TextView>(R.id.urlSheetText)!!.text = url
        view.findViewById<View>(R.id.btnUrlSheetClose)!!.setOnClickListener(DialogButtonListener(this, 0))
        view.findViewById<View>(R.id.btnUrlSheetOpen)!!.setOnClickListener(DialogButtonListener(this, 1))
        return view
    }
}
