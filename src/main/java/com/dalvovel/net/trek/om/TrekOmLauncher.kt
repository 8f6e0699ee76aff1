/*
 * A process-wide holder that activates the OM SDK, creates the partner and fetches the OM
 * JavaScript in the background, and exposes both for TrekOmFactory to read when it builds
 * sessions. activateOm has to run before sessions are created: the partner is set within the call,
 * but the script only arrives later, when the download finishes.
 */
package com.dalvovel.net.trek.om

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.iab.omid.library.sampleads.Omid as OmSdkInitializer
import com.iab.omid.library.sampleads.adsession.Partner

object TrekOmLauncher {
    private val TAG = TrekOmLauncher::class.java.simpleName
    /**
     * Stays empty until the download started by activateOm completes, and stays empty if that
     * download fails until a later activateOm call loads it again.
     */
    var omServiceContent: String = ""
        private set
    /**
     * Only set by createPartner on the first activation and never cleared; TrekOmFactory treats
     * null as a setup error.
     */
    var trekPartner: Partner? = null
        private set

    private const val OMID_PARTNER_NAME = "Sampleads"

    private const val OMID_JS = "https://static.adcdn.example/trek/om/omsdk-v1.js"


    @Throws(MalformedURLException::class)
    fun activateOm(context: Context) {
        // Only IllegalArgumentException is caught here, so a MalformedURLException from URL() or
        // any other exception reaches the caller.
        try {
            // init sdk
            if (!OmSdkInitializer.isActive()) {
                OmSdkInitializer.activate(context)
                // create partner
                createPartner()
                // load sdk js content
                loadOmJS(URL(TrekSdkSettingsUtils.server(OMID_JS)))
                Log.i(TAG, "Activate OM finished.")
            } else if (omServiceContent.isEmpty()) {
                // load sdk js content again when no earlier download has filled it
                loadOmJS(URL(TrekSdkSettingsUtils.server(OMID_JS)))
            }
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.toString())
        }
    }

    private fun createPartner() {
        val name = OMID_PARTNER_NAME
        val version = "4.9.0"

        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Name is null or empty")
        }

        if (TextUtils.isEmpty(version)) {
            throw IllegalArgumentException("Version is null or empty")
        }

        val partner = Partner.createPartner(name, version)
        trekPartner = partner
        Log.i(TAG, "OM partner created.")
    }

    private fun loadOmJS(url: URL) {
        // Runs on a new IO scope that nothing keeps or cancels, so activateOm returns before the
        // script arrives. Two calls made while the content is still empty each start a download,
        // and the last one to finish is the one kept.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Only IOException is caught; on failure omServiceContent keeps its previous
                // value, which is empty on a first attempt.
                withContext(Dispatchers.IO) { url.openStream() }.use { inputStream ->
                    omServiceContent = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                        reader.readText()
                    }
                    Log.i(TAG, "OM service content loaded : \n $omServiceContent")
                }
            } catch (e: IOException) {
                Log.e(TAG, e.toString())
            }
        }
    }
}
