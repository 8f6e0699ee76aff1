/*
 * Connects an ad page running in a WebView to native code through a JavaScript interface.
 * Construction registers CatRunActionBridge on the web view; once initBridge is called, a
 * SensorsLoader is created and the page's WebViewBridge 'send' events are routed into
 * initActionBridge. Each message is decoded from JSON and handled on the main thread: it can start
 * motion sensors, open or close a popup, or open an external browser, and then forwards click data
 * to the listener. pause and resume do nothing until initBridge has created the sensor loader.
 */
package com.dalvovel.net.trek.ads.webview

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.dalvovel.net.dto.trek.response.CatRunJavascriptInterfaceDto
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

class CatRunInitBridge(private val context: Context, private val dalvovelWebViewListener: DalvovelWebView.DalvovelWebViewListener?, private val webview: WebView) {

    private val TAG = "CatRunInitBridge"

    private var sensorsLoader: SensorsLoader? = null
    private var popupWebViewDialogFragment: PopupWebViewDialogFragment? = null
    /**
     * Main.immediate matters because JavascriptInterface calls arrive on a WebView background
     * thread, while views, dialogs and evaluateJavascript need the main thread; SupervisorJob
     * keeps one failed message handler from cancelling the scope for later messages.
     */
    private var scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /**
     * Set from the LOADED payload; stays true when the page sends no parallax setting.
     */
    var isParallax = true

    companion object{
        private const val POPUP_WEB_VIEW_DIALOG_FRAGMENT_TAG = "PopupWebViewDialogFragment"
        private const val CATRUN_INIT_ACTION_BRIDGE = "CatRunInitActionBridge"
    }

    init {
        webview.let {
            // Any object already registered under this name is dropped before this instance's
            // bridge is added.
            it.removeJavascriptInterface(CATRUN_INIT_ACTION_BRIDGE)
            it.addJavascriptInterface(CatRunActionBridge(), CATRUN_INIT_ACTION_BRIDGE)
        }
    }

    private fun sendUrlClc(url: String?){
        // Null or empty URLs are ignored, so the listener only hears about a non-empty click URL.
        if(url.isNullOrEmpty().not()){
            dalvovelWebViewListener?.onSendUrlClc(url!!)
        }
    }

    private fun showWebViewPage(url: String?){
        if(url.isNullOrEmpty().not()){
            ((context as? FragmentActivity)?.let {
                PopupWebViewDialogFragment.newInstance(url!!).also { fragment ->
                    fragment.show(it.supportFragmentManager, POPUP_WEB_VIEW_DIALOG_FRAGMENT_TAG)
                }.also { dlgFragment ->
                    popupWebViewDialogFragment = dlgFragment
                }
            }) ?: run{
                Intent().run {
                    putExtra(PopupWebViewActivity.URL, url!!)
                    // NEW_TASK is needed because the context may not be an Activity, and starting
                    // an activity from a non-Activity context without it throws.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    setClass(context, PopupWebViewActivity::class.java)
                    context.startActivity(this)
                }
            }
        }
    }

    @JavascriptInterface
    fun initBridge() {
        scope.launch {
            Log.i(TAG, "initBridge")
            sensorsLoader = SensorsLoader(context, webview)
            // Subscribes a handler to the page's WebViewBridge 'send' event that forwards each
            // message string to the action bridge registered in init.
            webview.evaluateJavascript("javascript:window.WebViewBridge.on('send', function(message) { CatRunInitActionBridge.initActionBridge(message);})", {})
        }
    }

    inner class CatRunActionBridge{

        @JavascriptInterface
        fun initActionBridge(message: String){
            Log.i(TAG, "action : $message")
            try{
                // Decoding runs on the calling thread; malformed JSON throws, is only logged by
                // the catch below, and nothing is dispatched.
                val actionDto = TrekSdkSettingsUtils.json.decodeFromString<CatRunJavascriptInterfaceDto>(message)
                scope.launch {
                    when{
                        (actionDto.message.action == CatRunActionType.LOADED.value) -> {
                            isParallax = actionDto.message.payload?.events?.PARALLAX?.enabled ?: true

                            // Sensors stay off unless the page enables them; if initBridge has not
                            // run, sensorsLoader is null and nothing starts.
                            val enableAccelerometer = actionDto.message.payload?.events?.ACCELEROMETER?.enabled ?: false
                            val enableGyro = actionDto.message.payload?.events?.GYROSCOPE?.enabled ?: false

                            if (enableAccelerometer) sensorsLoader?.initAccelerometer()
                            if (enableGyro) sensorsLoader?.initGyroscope()

                            dalvovelWebViewListener?.onPageLoaded()
                        }
                        (actionDto.message.action == CatRunActionType.POPUP.value) -> {
                            val url = actionDto.message.payload?.url
                            showWebViewPage(url)
                        }
                        (actionDto.message.action == CatRunActionType.CLOSE.value) -> {
                            // Only dismisses a popup shown as a dialog fragment; a
                            // PopupWebViewActivity started from a non-activity context is not
                            // closed here.
                            popupWebViewDialogFragment?.dismissAllowingStateLoss()
                        }
                        (actionDto.message.action == CatRunActionType.CLICK.value) -> {
                            val url = actionDto.message.payload?.url
                            showWebViewPage(url)
                        }
                        (actionDto.message.action == CatRunActionType.OPEN_EXTERNAL_BROWSER.value) -> {
                            // A missing URL is passed on as an empty string.
                            val url = actionDto.message.payload?.url ?: ""
                            TrekSdkSettingsUtils.openBrowser(context, url)
                        }
                        (actionDto.message.action == CatRunActionType.UNKNOWN.value) -> {

                        }
                        else -> {

                        }
                    }

                    // Runs after every action, UNKNOWN included; onClicked needs both a non-empty
                    // action and a non-empty url_clc, so a message with url_clc but an empty
                    // action only reaches sendUrlClc.
                    if((actionDto.message.action.isNotEmpty() && actionDto.message.url_clc?.isNotEmpty() == true)) dalvovelWebViewListener?.onClicked()
                    sendUrlClc(actionDto.message.url_clc)
                }

            } catch (e: Exception){
                Log.e(TAG, e.toString())
            }
        }

    }

    /**
     * Releases sensors and the popup; the bridge stays registered on the web view.
     */
    fun destroy(){
        sensorsLoader?.destroy()
        popupWebViewDialogFragment?.dismissAllowingStateLoss()
        popupWebViewDialogFragment = null
    }

    /**
     * Sensor listeners are unregistered while paused and re-registered on resume.
     */
    fun pause(){
        sensorsLoader?.unregister()
    }

    fun resume(){
        sensorsLoader?.register()
    }

}
