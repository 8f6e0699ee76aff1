package loader

import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import app.dalrovex.handlers.ClickDispatcher
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m.cna.com.tw.App.SplashScreenActivity
import network.NetworkUtils
import storage.FileUtils
import viewmodel.SplashViewModel
import kotlin.coroutines.Continuation

/**
 * The splash's start-up load, a coroutine block for lifecycleScope.launch: it loads the home index
 * through the news API into Data_Index.json, which the home screen shows. With onlyTheme (the
 * launches that show only the themed logo, and the onboarding's enter button) it then goes on to
 * MainActivity (ClickDispatcher kind 22); without it (the first launch's load while the
 * onboarding pages show) it stays on the pages. A load that fails offline stops there and sets
 * the load state back to idle, which shows the no-network dialog; any other failure is taken as a
 * finished load, and the home screen loads its index itself.
 */
class SplashLoadTask(
    private val activity: SplashScreenActivity,
    val onlyTheme: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loadState = withContext(Dispatchers.Main) {
            ViewModelProvider(activity)[SplashViewModel::class.java].loadState.also { it.value = SplashViewModel.LOADING }
        }
        try {
            val response = ApiClient.topicApi.fetchSyraTix()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                FileUtils.writeFile(activity.applicationContext, Gson().toJson(body), INDEX_FILE)
            }
        } catch (e: Exception) {
            if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
                loadState.postValue(SplashScreenActivity.STATE_IDLE)
                return
            }
        }
        if (onlyTheme) withContext(Dispatchers.Main) { ClickDispatcher(activity, 22).onClick(null) }
    }

    companion object {
        const val INDEX_FILE = "Data_Index.json"
    }
}
