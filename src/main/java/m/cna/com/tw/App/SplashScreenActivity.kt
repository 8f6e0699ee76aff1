/*
 * Runs the launch screen: it installs the system splash, chooses day or night mode from a saved
 * preference file or the system setting, and then, only with a network, sets up Remote Config,
 * logs a screen view, raises a stored launch count and shows either the onboarding pager or the
 * logo. Each path starts a SplashLoadTask coroutine. Without a network it shows
 * NetworkCheckFragment, and a reconnect string arriving on the events view model calls start()
 * again. The load job, the tab mediator and the config listener registration are kept in fields so
 * that onDestroy can cancel, detach and remove them.
 */
package m.cna.com.tw.App

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.gson.Gson
import config.ConfigUpdateHandler
import app.dalrovex.handlers.NetworkCheckFragment
import fetch.FetchCompleteHandler
import kotlinx.coroutines.Dispatchers.Default as BackgroundDispatcher
import config.AppConfig
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loader.SplashLoadTask
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import network.NetworkUtils
import onboarding.OnboardingBinding
import app.syratix.MultiTypeAdapter as IntroPagerAdapter
import app.ui.holder.ArticleCallbacks
import splashlogo.SplashLogoBinding
import startup.StartupTask
import storage.FileUtils
import viewmodel.SplashViewModel

class SplashScreenActivity : AppCompatActivity() {
    companion object {
        /**
         * The only loadState value that makes the observer in onCreate check the network.
         */
        const val STATE_IDLE = 0
    }

    private val viewModel: SplashViewModel by viewModels()
    /**
     * Carries string events; the observer in onCreate reacts only to the reconnect action string.
     */
    private val events: ArticleCallbacks by viewModels()

    /**
     * Set in start() from the saved file or built new, then written back with accessAPPCount
     * raised by one.
     */
    private var preferenceSetting: PreferenceSettingData? = null

    private val dataIndexFileName = "Data_Index.json"

    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val defaultDispatcher = BackgroundDispatcher

    /**
     * Stays null until onCreate registers it, so start() reaches it with a safe call.
     */
    private var notificationPermissionLauncher: ActivityResultLauncher<String>? = null

    //啟動載入資料的協程
    fun loadData(onlyTheme: Boolean) {
        // SplashLoadTask is passed as the coroutine block and runs on lifecycleScope's main
        // dispatcher; storing the job in launchedJob lets the enter button and onDestroy cancel
        // it. onlyTheme is false on a first launch and true otherwise.
        launchedJob = lifecycleScope.launch(block = SplashLoadTask(this, onlyTheme, null))
    }

    /**
     * isDarkMode is written in start() and read again there to pick the logo image.
     */
    private val themeState = AppConfig

    // 建構時建立一次，結果不保存
    init {
        StartupTask(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate to take over the system splash.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        //詢問是否開啟通知 (registered before the screen starts, so that start() can ask when it runs again)
        notificationPermissionLauncher = registerForActivityResult(RequestPermission()) { _ ->}

        //----------Check有無網路----------
        viewModel.loadState.observe(this) { state ->
            if (state == STATE_IDLE) {
                // This check runs again each time loadState becomes STATE_IDLE, not only once at
                // creation.
                if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
                    NetworkCheckFragment().show(supportFragmentManager, "")
                }
            }
        }
        // The network dialog's 重新連線, once the network is back, runs the start again.
        events.event.observe(this) { if (it == "m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect") start() }
        // The first run of the start sequence; later runs come only from the reconnect event.
        start()
    }

    /** The theme, then online the launch count and the onboarding or the logo with the load; offline the network dialog. */
    private fun start() {
        val currentNightMode = resources.configuration.uiMode
        //----------先進行儲存Theme判斷----------
        try {
            val gson = Gson()
            val folderSetting = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")

            // The system night mode is used when the file is missing or when appBackThemeMode is
            // anything other than "D" or "L". For example, "D" gives dark whatever the system
            // says, while "" on a device in night mode also gives dark; any read or parse error
            // skips this step entirely.
            if (folderSetting.exists()) {
                val settingData = gson.fromJson(
                    FileUtils.readFile(folderSetting),
                    PreferenceSettingData::class.java
                )
                if (settingData.appBackThemeMode.isEmpty()) {
                    themeState.isDarkMode =
                        applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    if (themeState.isDarkMode) {
                        // setDefaultNightMode applies to the whole app, not only this activity.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                } else {
                    if (settingData.appBackThemeMode == "D") {
                        themeState.isDarkMode = true
                    } else if (settingData.appBackThemeMode == "L") {
                        themeState.isDarkMode = false
                    } else {
                        themeState.isDarkMode =
                            applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    }

                    if (themeState.isDarkMode) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                }
            } else {
                themeState.isDarkMode =
                    applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                if (themeState.isDarkMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        } catch (e: Exception) {
        }

        //----------有網路再進行資料下載相關----------
        // Offline, nothing below runs: no Remote Config, no launch count update, and no content
        // view is set.
        if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            NetworkCheckFragment().show(supportFragmentManager, "")
        }else{
            //Remote Config資料連線
            val configSettings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
            remoteConfig.setConfigSettingsAsync(configSettings)

            // The listener is bound to this activity, so it is dropped when the activity stops.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, FetchCompleteHandler(this, 6))

            // Removing the old registration first means that repeated start() calls after a
            // reconnect leave only one update listener active.
            configUpdateRegistration?.remove()
            configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(ConfigUpdateHandler(this, 2))

            //FireBase
            val mFirebaseAnalytics: FirebaseAnalytics =
                FirebaseAnalytics.getInstance(applicationContext)
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                "SplashScreen | Example News APP"
            )
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

            //Splash in Data
            var accessAPPCount = 0
            // accessAPPCount keeps the count from before the increment. For example, a stored 3
            // gives 3 here and saves 4, so the logo path runs. With no file, or on any exception,
            // it stays 0 and onboarding runs.
            try {
                val gson = Gson()
                val folderSetting = File(applicationContext.filesDir.absolutePath, "Data_preferenceSetting.json")

                if (folderSetting.exists()) {
                    preferenceSetting = gson.fromJson(
                        FileUtils.readFile(folderSetting),
                        PreferenceSettingData::class.java
                    )
                    accessAPPCount = preferenceSetting!!.accessAPPCount
                    preferenceSetting!!.accessAPPCount = preferenceSetting!!.accessAPPCount + 1
                } else {
                    // A new setting starts from the class defaults and is then raised by one.
                    preferenceSetting = PreferenceSettingData(
                    )
                    preferenceSetting!!.accessAPPCount = preferenceSetting!!.accessAPPCount + 1
                }

                // Written back under the same file name that was read above, so the next launch
                // sees the raised count.
                FileUtils.writeFile(
                    applicationContext,
                    gson.toJson(preferenceSetting),
                    "Data_preferenceSetting.json"
                )
            } catch (e: Exception) {
            }

            // A launch count of 0 picks the onboarding pager; any other value picks the logo.
            if (accessAPPCount == 0) {
                try {
                    // 如果沒有權限就要求
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The result callback ignores the answer, so onboarding continues whether
                        // or not permission is granted.
                        notificationPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }

                    val bindingVP2 = OnboardingBinding.inflate(layoutInflater)
                    val viewPagerVP2 = bindingVP2.viewPager
                    try {
                        setContentView(bindingVP2.root)
                        viewPagerVP2.adapter = IntroPagerAdapter(2)
                        val tabLayout = bindingVP2.tabLayout

                        // The empty configure lambda leaves the tabs without text or icons; they
                        // only follow the pager position.
                        val mediator = TabLayoutMediator(tabLayout, viewPagerVP2) { _, _ ->
                        }
                        // Kept so that onDestroy can detach the mediator from the pager.
                        tabLayoutMediator = mediator
                        mediator.attach()

                        bindingVP2.enterButton.setOnClickListener {
                            // Stops the load started by loadData(false) below and restarts it on
                            // defaultDispatcher as a load that goes on, so only one load is tracked.
                            launchedJob?.cancel(null)
                            launchedJob =
                                lifecycleScope.launch(defaultDispatcher, block = SplashLoadTask(this, true, null))
                        }

                        // Starts loading right away, while the user is still reading the
                        // onboarding pages, before the enter button is pressed.
                        loadData(false)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
            } else {
                actionBar?.hide()
                val bindingTheme = SplashLogoBinding.inflate(layoutInflater)
                setContentView(bindingTheme.root)

                if (themeState.isDarkMode) {
                    // The layout's own logo stays in place in light mode; only dark mode swaps the
                    // image.
                    bindingTheme.logoImage.setImageResource(R.drawable.splash_logo_darkmode_)
                }
                loadData(true)
            }
        }
    }

    private var launchedJob: Job? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    override fun onDestroy() {
        // Stops any load still running when the activity is destroyed.
        launchedJob?.cancel(null)
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
        if (tabLayoutMediator != null) {
            // Detaching unlinks the tab layout from the pager's adapter callbacks.
            tabLayoutMediator!!.detach()
        }
        super.onDestroy()
    }
}
