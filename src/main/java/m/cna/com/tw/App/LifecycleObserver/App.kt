/*
 * Sets the shared AppConfig dark-mode and text-size values whenever the whole app process comes to
 * the foreground. onCreate registers an observer with ProcessLifecycleOwner. The observer's
 * onStart reads a saved preference JSON file from internal storage, parses it with Gson into
 * PreferenceSettingData and copies the theme and size onto AppConfig, where screens such as
 * DalroVexWebView read them.
 */
package m.cna.com.tw.App.LifecycleObserver

import android.app.Application
import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import config.AppConfig
import java.io.File
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import storage.FileUtils

class App : Application() {
    /**
     * AppConfig is a single shared object, so every class that reads it sees these writes.
     */
    private val displaySettings = AppConfig

    override fun onCreate() {
        super.onCreate()
        // Lifecycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)
    }

    /**
     * Initialised in the constructor, before the framework calls onCreate, so it is ready to
     * register even though it is declared below onCreate.
     */
    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            val gson = Gson()
            var readTextFromFile : String
            var objectFromGson : PreferenceSettingData

            // Any exception while reading or parsing is caught and ignored, so values already
            // written before it stay in AppConfig.
            try {
                // Without the file, only isDarkMode is set, from the system setting, and textSize
                // keeps its current value.
                val file = File(applicationContext.getFilesDir().absolutePath, "Data_preferenceSetting.json")
                if (file.exists()) {
                    readTextFromFile = FileUtils.readFile(file)
                    objectFromGson = gson.fromJson(
                        readTextFromFile,
                        PreferenceSettingData::class.java
                    )

                    // An empty code, like any code other than "D" (dark) or "L" (light), follows
                    // the system night mode.
                    if (objectFromGson.appBackThemeMode.isEmpty()) {
                        displaySettings.isDarkMode =
                            applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    } else {
                        if (objectFromGson.appBackThemeMode == "D") {
                            displaySettings.isDarkMode = true;
                        } else if (objectFromGson.appBackThemeMode == "L") {
                            displaySettings.isDarkMode = false;
                        } else {
                            displaySettings.isDarkMode = applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES;
                        }
                    }
                    // Values not listed leave textSize unchanged; for example, a stored "50" gives
                    // "20" and "2" gives "16".
                    when (objectFromGson.textSize) {
                        "20" -> displaySettings.textSize = "18"
                        "50" -> displaySettings.textSize = "20"
                        "80" -> displaySettings.textSize = "22"
                        "100" -> displaySettings.textSize = "24"
                        "2" -> displaySettings.textSize = "16"
                    }
                } else {
                    displaySettings.isDarkMode =
                        applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                }
            }catch (ex : Exception){

            }
            //App is in foreground

            displaySettings.let {}
        }
    }
}
