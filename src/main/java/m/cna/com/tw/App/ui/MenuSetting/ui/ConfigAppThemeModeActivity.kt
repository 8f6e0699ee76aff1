/*
 * Lets the user pick a dark, light or system look and keeps the choice in two places: the
 * appBackThemeMode field of the JSON preference file in the app's files directory, and the
 * isDarkMode flag of the shared AppConfig object. onCreate inflates the layout, checks each
 * required view by id and builds the binding. It then aligns the night mode, wires the three radio
 * buttons to selectThemeMode and restores the checked one from the file. selectThemeMode saves the
 * choice, updates the flag and calls applyCurrentThemeMode. onResume repaints the widgets from
 * isDarkMode and logs a screen view, so onCreate must have set themeBinding and analytics first.
 */
package m.cna.com.tw.App.ui.MenuSetting.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import m.cna.com.tw.App.databinding.ActivityConfigAppThemeModeBinding
import callbacks.BackPressListener

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.io.File

import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.R

import config.AppConfig
import storage.FileUtils
import views.ViewFinder

class ConfigAppThemeModeActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned only after onCreate has found every required view; onResume and the click handlers
     * read it, and reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var themeBinding: ActivityConfigAppThemeModeBinding
    lateinit var analytics: FirebaseAnalytics
    /**
     * Copied from themeState.isDarkMode in onCreate; selectThemeMode changes the shared flag but
     * does not update this copy.
     */
    var darkModeActive: Boolean = false
    /**
     * AppConfig is used as a value, so it is a Kotlin object: the isDarkMode and
     * isThemeModeChanged set here are the same ones every other screen reads.
     */
    val themeState: AppConfig = AppConfig

    /**
     * Updates only the appBackThemeMode field of the stored preferences: the file is parsed, the
     * field replaced and the whole object written back under the same name. When the file does not
     * exist nothing is saved. Any exception, such as unreadable JSON or a null result from Gson
     * for an empty file, is swallowed, so the caller still changes the UI.
     */
    fun saveThemeMode(mode: String) {
        try {
            val gson = Gson()
            val file = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")
            if (file.exists()) {
                val data = gson.fromJson(FileUtils.readFile(file), PreferenceSettingData::class.java)
                data.appBackThemeMode = mode
                FileUtils.writeFile(applicationContext, gson.toJson(data), "Data_preferenceSetting.json")
            }
        } catch (_: Exception) {
        }
    }

    // Switches the app-wide night mode when it does not match the stored theme
    fun applyCurrentThemeMode() {
        // Keeps only the night bits of this activity's current configuration, e.g.
        // UI_MODE_NIGHT_YES while it is drawn dark; the other uiMode bits are masked off.
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Example: isDarkMode true while this configuration is UI_MODE_NIGHT_NO requests
        // MODE_NIGHT_YES; true with UI_MODE_NIGHT_YES does nothing.
        if (themeState.isDarkMode) {
            if (mode != Configuration.UI_MODE_NIGHT_YES) {
                // The flag is raised only when a switch is actually requested; when the mode
                // already matches, it is left as it was and not reset to false.
                themeState.isThemeModeChanged = true
                // AppCompat applies the new default to its running activities and recreates those
                // whose configuration changes, which can include this one.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            // In the light branch any value other than UI_MODE_NIGHT_NO, including
            // UI_MODE_NIGHT_UNDEFINED, requests MODE_NIGHT_NO.
            if (mode != Configuration.UI_MODE_NIGHT_NO) {
                themeState.isThemeModeChanged = true
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    /**
     * A radio button's choice: "D" dark, "L" light, "S" the system's theme. It is saved, only its
     * button stays checked, and the app switches to it; MainActivity, recreated under this screen,
     * then sees isThemeModeChanged and closes instead of opening a tab again.
     */
    fun selectThemeMode(mode: String) {
        saveThemeMode(mode)
        // For "D", "L" or "S" exactly one of these three comparisons is true, so the button
        // checked before is cleared here; any other string would leave none checked.
        themeBinding.radioButtondDarkMode.isChecked = mode == "D"
        themeBinding.radioButtonLightMode.isChecked = mode == "L"
        themeBinding.radioButtonSytemMode.isChecked = mode == "S"
        // "S" is resolved once from Resources.getSystem(), whose configuration reflects the device
        // rather than the night mode AppCompat forced on this app. For example, a dark device
        // while the app shows light gives true, and applyCurrentThemeMode then switches to
        // MODE_NIGHT_YES. The result is a fixed yes or no, not a follow-system mode.
        themeState.isDarkMode = when (mode) {
            "D" -> true
            "L" -> false
            else -> Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
        // Must come after the flag is set, since applyCurrentThemeMode compares the current
        // configuration with isDarkMode.
        applyCurrentThemeMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = this.layoutInflater
        // Inflated without a parent, so the returned view is the layout's own root, which is later
        // cast to ConstraintLayout for the binding.
        val rootView = layoutInflater.inflate(R.layout.activity_config_app_theme_mode, null, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = R.id.goBack
        // Each view is looked up only after the previous one was found, and missingId is advanced
        // before each lookup. For example, if imageview2 returns null the chain stops and the
        // exception below names imageview2.
        rootView.let {
            val goBack = ViewFinder.findChildViewById(it, R.id.goBack) as ImageView?
            if (goBack != null) {
                missingId = R.id.imageview1
                val imageView1 = ViewFinder.findChildViewById(rootView, R.id.imageview1) as ImageView?
                if (imageView1 != null) {
                    missingId = R.id.imageview2
                    val imageView2 = ViewFinder.findChildViewById(rootView, R.id.imageview2) as ImageView?
                    if (imageView2 != null) {
                        missingId = R.id.imageview3
                        val imageView3 = ViewFinder.findChildViewById(rootView, R.id.imageview3) as ImageView?
                        if (imageView3 != null) {
                            missingId = R.id.linearLayoutHomePageItem
                            val linearLayoutHomePageItem = ViewFinder.findChildViewById(rootView, R.id.linearLayoutHomePageItem) as LinearLayout?
                            if (linearLayoutHomePageItem != null) {
                                missingId = R.id.linearLayoutStartFollowup
                                val linearLayoutStartFollowup = ViewFinder.findChildViewById(rootView, R.id.linearLayoutStartFollowup) as LinearLayout?
                                if (linearLayoutStartFollowup != null) {
                                    missingId = R.id.linearLayoutStartHomePage
                                    val linearLayoutStartHomePage = ViewFinder.findChildViewById(rootView, R.id.linearLayoutStartHomePage) as LinearLayout?
                                    if (linearLayoutStartHomePage != null) {
                                        missingId = R.id.linearLayoutStartRealTime
                                        val linearLayoutStartRealTime = ViewFinder.findChildViewById(rootView, R.id.linearLayoutStartRealTime) as LinearLayout?
                                        if (linearLayoutStartRealTime != null) {
                                            missingId = R.id.linearLayoutSubItem
                                            val linearLayoutSubItem = ViewFinder.findChildViewById(rootView, R.id.linearLayoutSubItem) as LinearLayout?
                                            if (linearLayoutSubItem != null) {
                                                missingId = R.id.radioButtonLightMode
                                                val radioButtonLightMode = ViewFinder.findChildViewById(rootView, R.id.radioButtonLightMode) as RadioButton?
                                                if (radioButtonLightMode != null) {
                                                    missingId = R.id.radioButtonSytemMode
                                                    val radioButtonSytemMode = ViewFinder.findChildViewById(rootView, R.id.radioButtonSytemMode) as RadioButton?
                                                    if (radioButtonSytemMode != null) {
                                                        missingId = R.id.radioButtondDarkMode
                                                        val radioButtonDarkMode = ViewFinder.findChildViewById(rootView, R.id.radioButtondDarkMode) as RadioButton?
                                                        if (radioButtonDarkMode != null) {
                                                            missingId = R.id.toolbar
                                                            val toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar) as Toolbar?
                                                            if (toolbar != null) {
                                                                missingId = R.id.txtAppThemeMode
                                                                val txtAppThemeMode = ViewFinder.findChildViewById(rootView, R.id.txtAppThemeMode) as TextView?
                                                                if (txtAppThemeMode != null) {
                                                                    missingId = R.id.txtViewStart
                                                                    val txtViewStart = ViewFinder.findChildViewById(rootView, R.id.txtViewStart) as TextView?
                                                                    if (txtViewStart != null) {
                                                                        // Built only when all fifteen lookups succeeded; the
                                                                        // cast throws ClassCastException if the layout's
                                                                        // root is not a ConstraintLayout. The five linear
                                                                        // layouts, the toolbar and txtViewStart were checked
                                                                        // for presence only and are not passed in.
                                                                        themeBinding = ActivityConfigAppThemeModeBinding(
                                                                            rootView as ConstraintLayout, goBack, imageView1, imageView2, imageView3,
                                                                            radioButtonLightMode, radioButtonSytemMode, radioButtonDarkMode, txtAppThemeMode
                                                                        )
                                                                        setContentView(themeBinding.root)
                                                                        // Runs on every creation, so the night mode matches
                                                                        // the stored flag before the user touches a button;
                                                                        // if a switch is requested, AppCompat may recreate
                                                                        // this activity.
                                                                        applyCurrentThemeMode()
                                                                        analytics = FirebaseAnalytics.getInstance(applicationContext)
                                                                        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
                                                                        supportActionBar?.hide()
                                                                        // Registered with this activity as lifecycle owner,
                                                                        // so the callback is active only while the activity
                                                                        // is at least started and is removed when it is
                                                                        // destroyed.
                                                                        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressListener(this, 12))
                                                                        // The back arrow finishes directly instead of going
                                                                        // through the back-press callback above.
                                                                        themeBinding.goBack.setOnClickListener { finish() }
                                                                        themeBinding.radioButtondDarkMode.setOnClickListener { selectThemeMode("D") }
                                                                        themeBinding.radioButtonLightMode.setOnClickListener { selectThemeMode("L") }
                                                                        themeBinding.radioButtonSytemMode.setOnClickListener { selectThemeMode("S") }
                                                                        // Restores the checked button from the file: "D"
                                                                        // checks dark and "L" checks light. An empty value,
                                                                        // any other value, a missing file or any exception
                                                                        // checks system. Only one button is set to true
                                                                        // here; the others keep whatever the layout
                                                                        // declares.
                                                                        try {
                                                                            darkModeActive = themeState.isDarkMode
                                                                            val gson = Gson()
                                                                            val file = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")
                                                                            if (file.exists()) {
                                                                                // Gson returns null for an empty file; the access
                                                                                // below then throws, and the catch falls back to the
                                                                                // system button.
                                                                                val data = gson.fromJson(FileUtils.readFile(file), PreferenceSettingData::class.java)
                                                                                if (data.appBackThemeMode.isEmpty()) {
                                                                                    themeBinding.radioButtonSytemMode.isChecked = true
                                                                                } else {
                                                                                    val mode = data.appBackThemeMode
                                                                                    if (mode == "D") {
                                                                                        themeBinding.radioButtondDarkMode.isChecked = true
                                                                                    } else if (mode == "L") {
                                                                                        themeBinding.radioButtonLightMode.isChecked = true
                                                                                    } else {
                                                                                        themeBinding.radioButtonSytemMode.isChecked = true
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                themeBinding.radioButtonSytemMode.isChecked = true
                                                                            }
                                                                        } catch (_: Exception) {
                                                                            themeBinding.radioButtonSytemMode.isChecked = true
                                                                        }
                                                                        // Success path; reaching the end of the nested
                                                                        // checks means some lookup returned null.
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed, so the message names that view's
        // resource.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }

    /**
     * Repaints from isDarkMode as it stands at each resume, so after selectThemeMode changes the
     * flag without recreating the activity, the colors stay until the next resume.
     */
    override fun onResume() {
        super.onResume()
        // Any failure while recoloring is swallowed, so the analytics event below is still logged.
        try {
            if (themeState.isDarkMode) {
                themeBinding.radioButtondDarkMode.backgroundTintList = applicationContext.getColorStateList(R.color.radio_button_darkmode_color)
                themeBinding.radioButtondDarkMode.setTextColor(Color.parseColor("#EFEFF4"))
                themeBinding.radioButtonLightMode.backgroundTintList = applicationContext.getColorStateList(R.color.radio_button_darkmode_color)
                themeBinding.radioButtonLightMode.setTextColor(Color.parseColor("#EFEFF4"))
                themeBinding.radioButtonSytemMode.backgroundTintList = applicationContext.getColorStateList(R.color.radio_button_darkmode_color)
                themeBinding.radioButtonSytemMode.setTextColor(Color.parseColor("#EFEFF4"))
                themeBinding.root.setBackgroundColor(Color.parseColor("#1C1C1E"))
                themeBinding.imageview1.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke)
                themeBinding.imageview2.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke)
                themeBinding.imageview3.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke)
                themeBinding.txtAppThemeMode.setTextColor(Color.parseColor("#EFEFF4"))
            } else {
                themeBinding.radioButtondDarkMode.backgroundTintList = applicationContext.getColorStateList(R.color.radio_button_light_mode_color)
                themeBinding.radioButtondDarkMode.setTextColor(Color.parseColor("#393939"))
                themeBinding.radioButtonLightMode.backgroundTintList = applicationContext.getColorStateList(R.color.radio_button_light_mode_color)
                themeBinding.radioButtonLightMode.setTextColor(Color.parseColor("#393939"))
                themeBinding.radioButtonSytemMode.backgroundTintList = applicationContext.getColorStateList(R.color.radio_button_light_mode_color)
                themeBinding.radioButtonSytemMode.setTextColor(Color.parseColor("#393939"))
                themeBinding.root.setBackgroundColor(Color.parseColor("#f1f3f6"))
                themeBinding.imageview1.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke)
                themeBinding.imageview2.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke)
                themeBinding.imageview3.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke)
                themeBinding.txtAppThemeMode.setTextColor(Color.parseColor("#393939"))
            }
        } catch (_: Exception) {
        }
        // Logged on every resume, including the resume after a night-mode recreation; analytics
        // must already have been set in onCreate.
        val bundle = Bundle()
        bundle.putString("screen_name", "\u6df1\u8272\u6a21\u5f0f | Newsroom APP")
        // Sent as the standard screen_view event with screen_name as its parameter.
        analytics.logEvent("screen_view", bundle)
    }
}
