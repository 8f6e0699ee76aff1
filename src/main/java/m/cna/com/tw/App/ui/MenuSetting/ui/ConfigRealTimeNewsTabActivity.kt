/*
 * Lets the user view and reorder the real-time news categories. onCreate first matches the night
 * mode to AppConfig. It then builds a draggable list from a keep file in internal storage, or
 * launches NewsCategoryFetcher on the lifecycle scope when that file is missing or unreadable.
 * saveNewsCategories writes the full category data plus a keep file whose items are all marked
 * added, and later launches read that keep file back. fetchJob links the launch in onCreate to its
 * cancellation in onDestroy.
 */
package m.cna.com.tw.App.ui.MenuSetting.ui

import app.syratix.CategoryAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.BackPressHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dalrovex.handlers.ClickDispatcher
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.CategoryData
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityConfigRealTimeNewsTabBinding
import settings.NewsCategoryFetcher
import storage.FileUtils
import touch.ItemTouchCallback
import java.io.File
import java.io.IOException

class ConfigRealTimeNewsTabActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Writes two files under filesDir, taking their names from the given activity. Only
         * IOException is caught, so a failed first write skips the second one; other exceptions
         * reach the caller.
         */
        fun saveNewsCategories(context: ConfigRealTimeNewsTabActivity, categoryData: CategoryData) {
            try {
                val gson = Gson()
                val json = gson.toJson(categoryData)
                FileUtils.writeText(
                    File(context.applicationContext.filesDir.absolutePath, context.categoryFileName),
                    json
                )
                // The flags are set after the first write, so the category file keeps the items'
                // original isAdded values while the keep file has every item true. The loop
                // changes the caller's item objects in place.
                for (item in categoryData.resultData.items) {
                    item.isAdded = true
                }
                val keepJson = gson.toJson(categoryData.resultData.items)
                FileUtils.writeText(
                    File(context.applicationContext.filesDir.absolutePath, context.keepFileName),
                    keepJson
                )
            } catch (e: IOException) {
                Log.e("ConfigRealTimeNewsTab", "Failed to save news categories", e)
            }
        }

        // Returns an empty string when the file cannot be read.
        fun readFileText(file: File): String {
            // Catching Throwable means errors, not only I/O failures, also end as the empty
            // string.
            return try {
                file.bufferedReader().use { it.readText() }
            } catch (e: Throwable) {
                ""
            }
        }
    }

    /**
     * Null until onCreate inflates it; every later use depends on that with !!, so nothing may
     * touch it before onCreate.
     */
    var binding: ActivityConfigRealTimeNewsTabBinding? = null
    val themeConfig = AppConfig
    val categoryFileName = "Data_NewsCategory.json"
    val keepFileName = "Data_Keep_NewsCategory.json"
    var fetchJob: Job? = null
    /**
     * Replaced on each setupRecyclerView call, so it holds the helper attached most recently.
     */
    @JvmField var touchHelper: ItemTouchHelper? = null

    /**
     * Builds the adapter from the given items and the current dark-mode flag, adds drag support
     * through ItemTouchHelper, then sets the layout manager and adapter. It requires binding to be
     * inflated already.
     */
    fun setupRecyclerView(items: List<Item>) {
        val adapter = CategoryAdapter(items, this, themeConfig.isDarkMode)
        val callback = ItemTouchCallback(adapter, 1)
        touchHelper = ItemTouchHelper(callback)
        touchHelper?.attachToRecyclerView(binding!!.configRealtimeTabRV)
        binding!!.configRealtimeTabRV.layoutManager = LinearLayoutManager(applicationContext)
        binding!!.configRealtimeTabRV.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigRealTimeNewsTabBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()
        // Keeps only the night bits of the current configuration. setDefaultNightMode is called
        // only when they disagree with AppConfig.isDarkMode, because changing the default mode can
        // recreate the activity.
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
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(this, 14))
        binding!!.goBack.setOnClickListener(ClickDispatcher(this, 12))
        FirebaseAnalytics.getInstance(applicationContext)
        val assetsPath = applicationContext.filesDir.absolutePath
        val keepFile = File(assetsPath, keepFileName)
        // Once a keep file exists, the list is built from it; an unreadable one falls back to a fetch.
        // Without one, the fetcher runs instead.
        if (keepFile.exists()) {
            try {
                val json = readFileText(keepFile)
                val gson = Gson()
                val type = object : TypeToken<List<Item>>() {}.type
                // Gson returns null for an empty string, so an unreadable file makes the size
                // check below throw, and the catch block fetches instead.
                val items = gson.fromJson<List<Item>>(json, type)
                // Example: a keep file with one item hides the drag hint and attaches no adapter,
                // so the list stays empty; two or more items show both the hint and the list.
                if (items.size > 1) {
                    binding!!.txtDragDrop.visibility = View.VISIBLE
                    setupRecyclerView(items)
                } else {
                    binding!!.txtDragDrop.visibility = View.GONE
                }
            } catch (e: Exception) {
                Log.e("ConfigRealTimeNewsTab", "Failed to read kept news categories", e)
                fetchJob = lifecycleScope.launch { NewsCategoryFetcher(this@ConfigRealTimeNewsTabActivity).load() }
            }
        } else {
            fetchJob = lifecycleScope.launch { NewsCategoryFetcher(this@ConfigRealTimeNewsTabActivity).load() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops a fetch that is still running when the activity goes away. fetchJob stays null
            // when the list came from the keep file, and any exception from cancel is ignored.
            fetchJob?.cancel(null)
        } catch (e: Exception) {
        }
    }
}
