/*
 * Builds the text-size sheet from Data_preferenceSetting.json in the files dir, or from a default
 * PreferenceSettingData when that file is missing. The seek bar's position maps to a size code
 * through SIZE_CODES, and each move writes the code into that settings object. Nothing is written
 * to disk here: the object is kept in preferenceSetting, where the confirm button's handler can
 * reach it.
 */
package share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import app.dalrovex.handlers.ClickDispatcher
import app.ui.holder.ArticleCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import config.AppConfig
import java.io.File
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.R
import storage.FileUtils

/**
 * The text-size sheet of the article pages: five sizes, smallest first, from the saved settings.
 * Its confirm button (ClickDispatcher kind 4) saves the choice and tells the pages.
 */
class ShareDialogFragment : BottomSheetDialogFragment() {
    @JvmField
    var preferenceSetting: PreferenceSettingData? = null

    @JvmField
    val themeState = AppConfig

    @JvmField
    val viewModel = activityViewModels<ArticleCallbacks>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_share_dialog, container, false)
        val file = File(requireContext().filesDir, "Data_preferenceSetting.json")
        val setting = if (file.exists()) Gson().fromJson(FileUtils.readFile(file), PreferenceSettingData::class.java) else PreferenceSettingData()
        // The seek-bar listener changes this same object, so preferenceSetting always holds the
        // latest choice.
        preferenceSetting = setting
        val seekBar = view.findViewById<SeekBar>(R.id.fontSizeSeekBar)!!
        // A code not in SIZE_CODES gives indexOf -1, which is raised to 0, so the bar starts at
        // the smallest size; for example "50" gives position 2.
        seekBar.progress = SIZE_CODES.indexOf(setting.textSize).coerceAtLeast(0)
        // The listener is attached after the starting position is set, so that setting does not
        // rewrite the code.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is used directly as the list index, so positions 0 to 4 store "2" to
                // "100"; for example, progress 3 stores "80".
                setting.textSize = SIZE_CODES[progress]
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        view.findViewById<View>(R.id.btnFontSizeConfirm)!!.setOnClickListener(ClickDispatcher(this, 4))
        return view
    }

    companion object {
        /** The saved text-size codes, in seek-bar order (ActOnlyHelper.getFontSize gives their sizes). */
        private val SIZE_CODES = listOf("2", "20", "50", "80", "100")
    }
}
