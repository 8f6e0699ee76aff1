/*
 * Shows the font-size setting: a seek bar placed at one of positions 1 to 5 and a preview text
 * sized from the stored textSize code. onCreate aligns AppCompat's night mode with
 * AppConfig.isDarkMode, inflates the layout, requires five views by id and builds the binding. It
 * then loads the preference JSON into preferenceSetting, or creates a default object when the file
 * is absent. onDestroy writes the whole object back, and onResume logs a screen view.
 */
package m.cna.com.tw.App.ui.MenuSetting.ui

import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import callbacks.BackPressListener
import app.dalrovex.handlers.ClickDispatcher

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.warkiz.widget.IndicatorSeekBar

import m.cna.com.tw.App.databinding.ActivityConfigFontSizeBinding

import java.io.File
import java.io.IOException

import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.R

import network.NetworkCheckBinding
import config.AppConfig
import storage.FileUtils
import views.ViewFinder

class ConfigFontSizeActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var fontSizeBinding: ActivityConfigFontSizeBinding
    @JvmField var preferenceSetting: PreferenceSettingData? = null
    lateinit var analytics: FirebaseAnalytics
    @JvmField val themeState: AppConfig = AppConfig

    /**
     * Replaces the whole file with the serialized object, unlike the theme screen, which rewrites
     * only one field. Every field therefore keeps the value loaded in onCreate unless changed
     * since. Only IOException is caught; other exceptions propagate to onDestroy.
     */
    fun saveFontSetting(data: PreferenceSettingData?) {
        try {
            val file = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")
            file.writeText(Gson().toJson(data))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same night-mode alignment as the theme screen, but isThemeModeChanged is not set here. It
        // runs before the layout is inflated.
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (themeState.isDarkMode) {
            if (mode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else if (mode != Configuration.UI_MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        val rootView = layoutInflater.inflate(R.layout.activity_config_font_size, null, false)
        // Each required view is checked in turn, and the first one missing throws with its
        // resource name; linearLayoutSeekBar and toolbar are checked but not kept.
        val goBack = ViewFinder.findChildViewById(rootView, R.id.goBack) as ImageView? ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.goBack)}"
            )
        }
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutSeekBar) as LinearLayout? ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.linearLayoutSeekBar)}"
            )
        }
        val listenerSeekBar = ViewFinder.findChildViewById(rootView, R.id.listenerSeekBar) as IndicatorSeekBar? ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.listenerSeekBar)}"
            )
        }
        ViewFinder.findChildViewById(rootView, R.id.toolbar) as Toolbar? ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}"
            )
        }
        val txtTemplateView = ViewFinder.findChildViewById(rootView, R.id.txtTemplateView) as TextView? ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtTemplateView)}"
            )
        }
        fontSizeBinding = ActivityConfigFontSizeBinding(
            rootView as ConstraintLayout,
            goBack,
            listenerSeekBar,
            txtTemplateView
        )
        setContentView(rootView)
        analytics = FirebaseAnalytics.getInstance(applicationContext)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressListener(this, 13))
        fontSizeBinding.goBack.setOnClickListener(ClickDispatcher(this, 11))
        val file = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")
        if (file.exists()) {
            val text = FileUtils.readFile(file)
            // Gson returns null for an empty file, and the !! on the next line then throws a
            // NullPointerException out of onCreate.
            preferenceSetting = Gson().fromJson(text, PreferenceSettingData::class.java)
            val savedPreference = preferenceSetting!!
            // Each stored code maps to a preview size in sp and a seek-bar position: "2" to 12 and
            // 1, "20" to 14 and 2, "50" to 16 and 3, "80" to 18 and 4, "100" to 20 and 5. Any
            // other code matches no branch, so the preview and seek bar stay as the layout sets
            // them.
            when (savedPreference.textSize) {
                "2" -> {
                    fontSizeBinding.txtTemplateView.textSize = 12.0f
                    savedPreference.textSize = "2"
                    fontSizeBinding.listenerSeekBar.setProgress(1.0f)
                }
                "20" -> {
                    fontSizeBinding.txtTemplateView.textSize = 14.0f
                    savedPreference.textSize = "20"
                    fontSizeBinding.listenerSeekBar.setProgress(2.0f)
                }
                "50" -> {
                    fontSizeBinding.txtTemplateView.textSize = 16.0f
                    savedPreference.textSize = "50"
                    fontSizeBinding.listenerSeekBar.setProgress(3.0f)
                }
                "80" -> {
                    fontSizeBinding.txtTemplateView.textSize = 18.0f
                    savedPreference.textSize = "80"
                    fontSizeBinding.listenerSeekBar.setProgress(4.0f)
                }
                "100" -> {
                    fontSizeBinding.txtTemplateView.textSize = 20.0f
                    savedPreference.textSize = "100"
                    fontSizeBinding.listenerSeekBar.setProgress(5.0f)
                }
            }
        } else {
            // Without a file, the default object is used and the seek bar starts at position 2
            // while the preview keeps its layout size; onDestroy then creates the file from this
            // object.
            preferenceSetting = PreferenceSettingData()
            fontSizeBinding.listenerSeekBar.setProgress(2.0f)
        }
        fontSizeBinding.listenerSeekBar.setOnSeekChangeListener(NetworkCheckBinding(this, 24))
    }

    /**
     * Saves on every destruction, including a recreation after a configuration change, so the file
     * holds whatever preferenceSetting contains at that moment.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveFontSetting(preferenceSetting)
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", "\u5167\u6587\u5b57\u7d1a | Newsroom APP")
        analytics.logEvent("screen_view", bundle)
    }
}
