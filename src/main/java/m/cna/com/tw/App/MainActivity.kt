/*
 * Routes the app at launch. onCreate first chooses a night mode from the saved preference JSON or
 * from the system setting, then sets up Firebase Remote Config, analytics, Play in-app updates and
 * mobile ads, and finally starts the screen named by the saved startup code. The file
 * Data_preferenceSetting.json in filesDir is read twice, once for the theme and once for the
 * startup code, and an empty startup code is written back as H. AppConfig carries the theme flags
 * across activities: a pending theme change skips the theme setup and makes this activity finish
 * instead of opening a screen, and a non-empty ConfigAppThemeMode extra does the same. onDestroy
 * removes the Remote Config listener that onCreate adds.
 */
package m.cna.com.tw.App

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import config.AppConfig
import config.NavTitles
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import databinding.ActivityMainBinding
import app.dalrovex.handlers.NetworkCheckFragment
import java.io.File
import java.io.IOException
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity
import network.NetworkUtils
import app.ui.nav.NavigationListener

@Suppress("OVERRIDE_DEPRECATION", "UNCHECKED_CAST")
class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view is touched; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Assigned only when the preference file exists during the startup-code read; otherwise it
     * stays uninitialized and reading it throws.
     */
    lateinit var preferenceSettingData: PreferenceSettingData
    lateinit var firebaseAnalytics: FirebaseAnalytics // Firebase Analytics 實例
    
    // 單一實例狀態管理
    val themeState = AppConfig

    /**
     * The process-wide singleton, so the settings and listeners set on it in onCreate affect every
     * other user of FirebaseRemoteConfig.getInstance().
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Holds the real-time listener added in onCreate; onDestroy removes it and nulls it so the
     * listener does not outlive this activity.
     */
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null
    
    val startupState = NavTitles

    companion object {
        const val DEFAULT_MODE = 0
    }

    // 在版本更新 flow 中獲取狀態
    val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        when (result.resultCode) {
            // Each outcome of the immediate update flow started by startUpdateIfAvailable maps to
            // one toast; any other result code shows nothing.
            RESULT_OK -> Toast.makeText(baseContext, R.string.toast_updated, Toast.LENGTH_SHORT).show()
            RESULT_CANCELED -> Toast.makeText(baseContext, R.string.toast_cancelled, Toast.LENGTH_SHORT).show()
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> Toast.makeText(baseContext, R.string.toast_failed, Toast.LENGTH_SHORT).show()
        }
    }

    //更新提醒
    fun startUpdateIfAvailable(appUpdateManager: AppUpdateManager, task: Task<AppUpdateInfo>) {
        // Called only from the success listener of appUpdateInfo, so task.result is already set;
        // any exception here ends the method without starting an update.
        try {
            val mAppUpdateInfo = task.result
            // An update can start when Play reports one available, or when an immediate update
            // started earlier is still in progress, which lets a relaunch resume it.
            if (mAppUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                mAppUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                // Only the immediate, full-screen type is offered; if Play does not allow it,
                // nothing happens and no flexible update is tried.
                if (task.result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    // The outcome returns through updateLauncher, not through onActivityResult.
                    appUpdateManager.startUpdateFlowForResult(
                        task.result,
                        updateLauncher,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Results with request code 100 get the same toast mapping as updateLauncher; every request
     * code, 100 included, is then passed on to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> when (resultCode) {
                RESULT_OK -> Toast.makeText(baseContext, R.string.toast_updated, Toast.LENGTH_SHORT).show()
                RESULT_CANCELED -> Toast.makeText(baseContext, R.string.toast_cancelled, Toast.LENGTH_SHORT).show()
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> Toast.makeText(baseContext, R.string.toast_failed, Toast.LENGTH_SHORT).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 偵測網路
        if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            // The network-check dialog is shown with an empty tag, and setup carries on either
            // way, so the remaining steps still run while offline.
            NetworkCheckFragment().let {
                it.show(supportFragmentManager, "")
            }
        }
        // This callback replaces the default back handling: every back press builds a fresh
        // confirmation dialog, and the activity ends only through its OK button.
        onBackPressedDispatcher.addCallback(this) {
            val dialog = Dialog(this@MainActivity)
            dialog.setContentView(R.layout.custom_dialog)
            dialog.setCancelable(false) // 預防背景點案關閉
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // The !! assertions require custom_dialog to contain btn_OK, btn_Cancel and tv_title;
            // if one id is missing, the back callback throws.
            val yesBtn = dialog.findViewById<Button>(R.id.btn_OK)!!
            val noBtn = dialog.findViewById<Button>(R.id.btn_Cancel)!!
            val titleText = dialog.findViewById<TextView>(R.id.tv_title)!!
            var messageStr = applicationContext.getString(R.string.exit_message)
            // The regex \n matches a newline character, so each line break is doubled: "A\nB"
            // becomes "A\n\nB", which puts a blank line between the parts.
            messageStr = messageStr.replace("\\n".toRegex(), "\n\n")
            titleText.text = messageStr
            dialog.show()
            yesBtn.setOnClickListener {
                // Clears the flag before finishing, so the next launch runs the saved-theme setup
                // again instead of skipping it.
                themeState.isThemeModeChanged = false
                finish()
            }
            noBtn.setOnClickListener {
                dialog.dismiss()
            }
        }

        // Theme setup runs only while no theme change is pending; otherwise AppCompatDelegate
        // keeps its current default night mode.
        if (!AppConfig.isThemeModeChanged) {
            try {
                val gson = Gson()
                val f = File(
                    applicationContext.filesDir.absolutePath,
                    "Data_preferenceSetting.json"
                )
                if (f.exists()) {
                    val setting: PreferenceSettingData = gson.fromJson(f.readText(), PreferenceSettingData::class.java)
                    // An empty appBackThemeMode means follow the system setting.
                    if (setting.appBackThemeMode.isEmpty()) {
                        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the
                        // result is true for UI_MODE_NIGHT_YES and false for NO or UNDEFINED.
                        themeState.isDarkMode = (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                    Configuration.UI_MODE_NIGHT_YES
                        // 處理系統主題
                        if (themeState.isDarkMode) {
                            // setDefaultNightMode applies app-wide, and AppCompat may recreate
                            // running activities when the mode changes.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }
                    } else {
                        when {
                            // D forces dark and L forces light; any other non-empty code falls
                            // back to the system night bits, so "X" on a device in night mode
                            // gives dark.
                            setting.appBackThemeMode == "D" -> themeState.isDarkMode = true
                            setting.appBackThemeMode == "L" -> themeState.isDarkMode = false
                            else -> {
                                themeState.isDarkMode = (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                            Configuration.UI_MODE_NIGHT_YES
                            }
                        }
                        // 處理系統主題
                        if (themeState.isDarkMode) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }
                    }
                } else {
                    // 無設定檔時，使用系統默認主題
                    themeState.isDarkMode = (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                Configuration.UI_MODE_NIGHT_YES
                    if (themeState.isDarkMode) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Inflated only after the night mode is decided, so the views pick up the chosen theme.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fetches are throttled to one per 3600 seconds; within that hour, fetchAndActivate
        // activates cached values instead of asking the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Both listeners are scoped to this activity and are dropped if it stops before the fetch
        // ends; the second one hands the completed task to a NavigationListener built from this
        // activity.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val r = remoteConfig.getString("good_string")
                Log.i("result", r)
            }
        }.addOnCompleteListener(this, NavigationListener(this))
        // Real-time updates are activated here but not read, so later reads of remoteConfig see
        // the new values.
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.e("Firebase error", error.localizedMessage ?: "")
            }
        })
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.applicationContext)
        val bundle = Bundle()
        bundle.putString("screen_name", "首頁 | Kestrel News APP")
        // A screen_view event for the home screen is logged each time onCreate runs.
        firebaseAnalytics.logEvent("screen_view", bundle)

        // The update-info query is asynchronous, and startUpdateIfAvailable runs only on success,
        // so a failed query shows nothing.
        val manager = AppUpdateManagerFactory.create(baseContext)
        val t = manager.appUpdateInfo
        t.addOnSuccessListener { startUpdateIfAvailable(manager, t) }
        // The listed device is marked as a test device for ad requests; the configuration is set
        // before MobileAds.initialize so that it applies from the first request.
        val testDeviceIds = listOf("ABBFE3E0E60DA00102E3C68215A0FA10")
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(this) { }
        // The version name is captured here and used only in the log line of the installation-id
        // callback below.
        var appVersionName =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.applicationContext)
        //使用回調
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task: Task<String> ->
            if (task.isSuccessful) {
                Log.d("MainActivity", "version: $appVersionName")
            }
        }
        // Bottom-navigation selections go to a NavigationListener tied to this activity.
        binding.navView.setOnItemSelectedListener(NavigationListener(this))
        // H is the fallback when the preference file is missing or unreadable, or when it holds an
        // empty code.
        var startupFragment = "H"
        try {
            val f = File(
                filesDir.absolutePath,
                "Data_preferenceSetting.json"
            )
            if (f.exists()) { //有設定檔
                val jsonStr = f.readText()
                val gson = Gson()
                preferenceSettingData =
                    gson.fromJson(jsonStr, PreferenceSettingData::class.java)
                val savedStartupFragment = preferenceSettingData.startupFragment

                // An empty saved code is replaced by H and written back, so later reads find H; if
                // the write fails, the file stays unchanged and startupFragment is still H.
                if (preferenceSettingData.startupFragment.isEmpty()) {
                    preferenceSettingData.startupFragment = "H"
                    try {
                        val f = File(
                            filesDir.absolutePath,
                            "Data_preferenceSetting.json"
                        )
                        f.writeText(
                            gson.toJson(preferenceSettingData)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    startupFragment = savedStartupFragment
                }
            }
        } catch (e: Exception) {
        }
        // By Kotlin precedence this reads (extra not null and not empty) or flag set; either case
        // overrides the saved code, and the flag is reset so the next launch routes normally.
        val usertheme = intent.getStringExtra("ConfigAppThemeMode")
        if (usertheme != null  && usertheme.isNotEmpty() || AppConfig.isThemeModeChanged ) {
            startupFragment = "ConfigAppThemeMode"
            AppConfig.isThemeModeChanged = false
        }
        // Codes map as H to SyraTix, R to RealTimeNews, F to FollowupTopic, S to MyStory and M
        // to MenuSetting. Any other value opens nothing. Both animation ids are 0, so the switch
        // has no transition. This activity is not finished here, except in the ConfigAppThemeMode
        // case.
        when (startupFragment) {
            "H" -> startActivity(
                Intent(applicationContext, SyraTixActivity::class.java),
                ActivityOptions.makeCustomAnimation(
                    applicationContext,
                    0,
                    0
                ).toBundle()
            )
            "R" -> startActivity(
                Intent(applicationContext, RealTimeNewsActivity::class.java),
                ActivityOptions.makeCustomAnimation(
                    applicationContext,
                    0,
                    0
                ).toBundle()
            )
            "F" -> startActivity(
                Intent(applicationContext, FollowupTopicActivity::class.java),
                ActivityOptions.makeCustomAnimation(
                    applicationContext,
                    0,
                    0
                ).toBundle()
            )
            "S" -> {

                // MyStoryActivity is the only target that is told which activity opened it.
                val mIntent = Intent(applicationContext, MyStoryActivity::class.java)
                mIntent.putExtra("activityName", "MainActivity")
                startActivity(
                    mIntent,
                    ActivityOptions.makeCustomAnimation(
                        applicationContext,
                        0,
                        0
                    ).toBundle()
                )

            }
            "M" -> startActivity(
                Intent(applicationContext, MenuSettingActivity::class.java),
                ActivityOptions.makeCustomAnimation(
                    applicationContext,
                    0,
                    0
                ).toBundle()
            )

            "ConfigAppThemeMode" -> finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Removes the Remote Config listener before the superclass teardown, so no update callback
     * reaches a destroyed activity.
     */
    override fun onDestroy() {
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
        super.onDestroy()
    }
}
