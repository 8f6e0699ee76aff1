/*
 * Lets the user choose which screen opens at startup. onCreate loads the saved
 * PreferenceSettingData from a JSON file in internal storage, or builds a new one with code "H"
 * when there is none. It checks the radio button matching the stored code and attaches
 * StartupOptionClickListener to the back button and to each radio button. savePreferences writes
 * an object back to the same file. applyNightMode and updateRadioLabels run in onCreate and again
 * on every onResume.
 */
package m.cna.com.tw.App.ui.MenuSetting.ui

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import callbacks.BackPressHandler
import com.google.gson.Gson
import com.google.gson.JsonParseException
import config.AppConfig
import config.NavTitles
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityConfigStartupBinding
import settings.StartupOptionClickListener
import storage.FileUtils
import java.io.File
import java.io.IOException

class ConfigStartupActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val themeConfig = AppConfig
    var binding: ActivityConfigStartupBinding? = null
    val startupLabels = NavTitles
    /**
     * Null until onCreate, which assigns it on both the file and no-file paths; a missing or empty
     * code becomes "H" there.
     */
    var preferenceSetting: PreferenceSettingData? = null

    /**
     * Serializes the object it is given, not the preferenceSetting field, and overwrites
     * Data_preferenceSetting.json, the same file onCreate reads. An IOException is printed and not
     * rethrown.
     */
    fun savePreferences(preferenceSettingData: PreferenceSettingData) {
        try {
            val gson = Gson()
            val json = gson.toJson(preferenceSettingData)
            val file = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")
            FileUtils.writeText(file, json)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config_startup)
        binding = ActivityConfigStartupBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()
        applyNightMode()
        updateRadioLabels()
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(this, 15))
        binding!!.goBack.setOnClickListener(StartupOptionClickListener(this, 0))
        val assetsPath = applicationContext.filesDir.absolutePath
        val preferenceFile = File(assetsPath, "Data_preferenceSetting.json")
        if (preferenceFile.exists()) {
            val json = preferenceFile.readText()
            // Malformed JSON is caught and gives null, and Gson also returns null for an empty
            // file. In both cases the elvis operator falls back to a fresh PreferenceSettingData.
            preferenceSetting = try {
                Gson().fromJson(json, PreferenceSettingData::class.java)
            } catch (e: JsonParseException) {
                e.printStackTrace()
                null
            } ?: PreferenceSettingData()
            preferenceSetting!!.startupFragment
            // A null or empty code becomes "H", but no radio button is set here, so the layout's
            // own checked state stays.
            if (preferenceSetting!!.startupFragment.isNullOrEmpty()) {
                preferenceSetting!!.startupFragment = "H"
            } else {
                // Each known code checks exactly one of the five buttons and clears the other
                // four; for example, "R" checks radioButtonRealTime. Any other code leaves the
                // buttons and the stored value unchanged.
                when (preferenceSetting!!.startupFragment) {
                    "F" -> {
                        preferenceSetting!!.startupFragment = "F"
                        binding!!.radioButtonStartMenu.isChecked = false
                        binding!!.radioButtonStartHomePage.isChecked = false
                        binding!!.radioButtonRealTime.isChecked = false
                        binding!!.radioButtonFollowup.isChecked = true
                        binding!!.radioButtonMyStory.isChecked = false
                    }
                    "H" -> {
                        preferenceSetting!!.startupFragment = "H"
                        binding!!.radioButtonStartMenu.isChecked = false
                        binding!!.radioButtonStartHomePage.isChecked = true
                        binding!!.radioButtonRealTime.isChecked = false
                        binding!!.radioButtonFollowup.isChecked = false
                        binding!!.radioButtonMyStory.isChecked = false
                    }
                    "M" -> {
                        preferenceSetting!!.startupFragment = "M"
                        binding!!.radioButtonStartMenu.isChecked = true
                        binding!!.radioButtonStartHomePage.isChecked = false
                        binding!!.radioButtonRealTime.isChecked = false
                        binding!!.radioButtonFollowup.isChecked = false
                        binding!!.radioButtonMyStory.isChecked = false
                    }
                    "R" -> {
                        preferenceSetting!!.startupFragment = "R"
                        binding!!.radioButtonStartMenu.isChecked = false
                        binding!!.radioButtonStartHomePage.isChecked = false
                        binding!!.radioButtonRealTime.isChecked = true
                        binding!!.radioButtonFollowup.isChecked = false
                        binding!!.radioButtonMyStory.isChecked = false
                    }
                    "S" -> {
                        preferenceSetting!!.startupFragment = "S"
                        binding!!.radioButtonStartMenu.isChecked = false
                        binding!!.radioButtonStartHomePage.isChecked = false
                        binding!!.radioButtonRealTime.isChecked = false
                        binding!!.radioButtonFollowup.isChecked = false
                        binding!!.radioButtonMyStory.isChecked = true
                    }
                }
            }
        } else {
            // Without a saved file the default is "H", and the radio buttons keep their layout
            // state.
            preferenceSetting = PreferenceSettingData()
            preferenceSetting!!.startupFragment = "H"
        }
        // Setting isChecked in code does not fire OnClickListener, so attaching these listeners
        // after the initial state causes no clicks at startup.
        binding!!.radioButtonStartHomePage.setOnClickListener(StartupOptionClickListener(this, 1))
        binding!!.radioButtonRealTime.setOnClickListener(StartupOptionClickListener(this, 2))
        binding!!.radioButtonFollowup.setOnClickListener(StartupOptionClickListener(this, 3))
        binding!!.radioButtonMyStory.setOnClickListener(StartupOptionClickListener(this, 4))
        binding!!.radioButtonStartMenu.setOnClickListener(StartupOptionClickListener(this, 5))
    }

    /**
     * Running both steps again on resume picks up changes to AppConfig's dark mode or the
     * NavTitles text made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        applyNightMode()
        updateRadioLabels()
    }

    /**
     * Calls setDefaultNightMode only when the configuration's night bits disagree with
     * AppConfig.isDarkMode, so a mode that already matches causes no recreation.
     */
    fun applyNightMode() {
        val currentMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (themeConfig.isDarkMode) {
            if (currentMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(2) // AppCompatDelegate.MODE_NIGHT_YES
            }
        } else {
            if (currentMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(1) // AppCompatDelegate.MODE_NIGHT_NO
            }
        }
    }

    /**
     * Replaces the layout text of four buttons with NavTitles entries, skipping any empty title so
     * that button keeps its layout text. radioButtonMyStory is not touched here.
     */
    fun updateRadioLabels() {
        if (startupLabels.syraTixTitle.isNotEmpty()) {
            binding!!.radioButtonStartHomePage.text = startupLabels.syraTixTitle
        }
        if (startupLabels.realTimeNewsTitle.isNotEmpty()) {
            binding!!.radioButtonRealTime.text = startupLabels.realTimeNewsTitle
        }
        if (startupLabels.followUpTopicTitle.isNotEmpty()) {
            binding!!.radioButtonFollowup.text = startupLabels.followUpTopicTitle
        }
        if (startupLabels.settingTitle.isNotEmpty()) {
            binding!!.radioButtonStartMenu.text = startupLabels.settingTitle
        }
    }
}
