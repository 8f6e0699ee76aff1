/*
 * Shows saved world-news topics as pages and opens at the topic whose tNo matches the "EXTRA_Tno"
 * intent extra. onCreate parses Data_NewsWorld.json into a ResultData object and stores it in
 * ViewFinder.resultData. It then sets a TopicPagerAdapter on the pager and moves to the matching
 * page. If the file is missing or reading fails, the pager gets no adapter. Night mode follows
 * AppConfig.isDarkMode in onCreate and onResume.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.b1_2
import bindings.NewsWorldBinding
import callbacks.AdHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dispatch.BackPressAction
import java.io.File
import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData
import m.cna.com.tw.App.R
import app.ui.syratix.TopicPagerAdapter
import config.AppConfig
import store.ViewFinder
import storage.FileUtils

class NewsWorldActivity : AppCompatActivity() {
    private var binding: NewsWorldBinding? = null
    /**
     * Read lazily on first use; a missing extra becomes an empty string instead of null.
     */
    private val newsWorldModel by lazy { intent.getStringExtra("EXTRA_Tno") ?: "" }
    private val themeSettings = AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content is laid out behind the system bars from the
        // start.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)

        super.onCreate(savedInstanceState)
        updateNightMode()

        AdHolder.addBackCallback(this.onBackPressedDispatcher, this, BackPressAction(this, 7))

        binding = NewsWorldBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        supportActionBar?.hide()

        try {
            val mFolder = File(applicationContext.filesDir.absolutePath, "Data_NewsWorld.json")
            if (mFolder.exists()) {
                val gson = Gson()
                val resultData = gson.fromJson<ResultData>(FileUtils.readFile(mFolder), object: TypeToken<ResultData>() {}.type)
                // Stored in the shared ViewFinder field before the adapter is built.
                ViewFinder.resultData = resultData

                // indexOfFirst returns -1 when no topic has a matching tNo.
                val selectedPagePosition = resultData.value.resultData.topics.indexOfFirst { it.tNo == newsWorldModel }

                binding!!.viewPager.adapter = TopicPagerAdapter(b1_2(supportFragmentManager))
                binding!!.viewPager.setCurrentItem(selectedPagePosition)
            }
        } catch (e: Exception) {
            // Any parse or read failure is logged, and the screen stays open without a pager
            // adapter.
            Log.e("NewsWorldActivity", "Could not load saved topics", e)
        }
    }

    override fun onResume() {
        super.onResume()
        themeSettings.javaClass
        updateNightMode()
    }

    private fun updateNightMode() {
        // Non-null form of the same night-bit mask, compared against AppConfig.isDarkMode to
        // decide whether to switch modes.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (themeSettings.isDarkMode) {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }
}
