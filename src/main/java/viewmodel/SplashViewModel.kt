package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The splash's start-up load as SplashLoadTask reports it: LOADING while the first data loads,
 * SplashScreenActivity.STATE_IDLE (0) when a load failed offline, so the no-network dialog shows
 * again. It holds no value before the first load starts.
 */
class SplashViewModel : ViewModel() {
    val loadState = MutableLiveData<Int>()

    companion object {
        const val LOADING = 1
    }
}
