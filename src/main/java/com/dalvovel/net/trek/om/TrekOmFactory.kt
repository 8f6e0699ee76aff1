/*
 * Builds and drives one Open Measurement ad session at a time, for either a native view or an
 * ad-rendering WebView, keeping the live session in adSession and its event object in adEvents.
 * Each init method first finishes any existing session, then turns the verification resources into
 * SDK verification objects, checks the partner (and, for native, the script content) read from
 * TrekOmLauncher, and creates a context and session. The HTML path registers the WebView, starts
 * the session and sends the loaded event itself. The native path only stores the session, so
 * callers must then use registerAdView, startAdSession and loadedAdEvents before fireImpression
 * can act. Most methods catch and log exceptions rather than throw, so a failed setup simply
 * leaves no session.
 */
package com.dalvovel.net.trek.om

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import com.dalvovel.net.dto.OmVerificationScriptResource
import com.iab.omid.library.sampleads.adsession.AdEvents
import com.iab.omid.library.sampleads.adsession.AdSession
import com.iab.omid.library.sampleads.adsession.AdSessionConfiguration
import com.iab.omid.library.sampleads.adsession.AdSessionContext
import com.iab.omid.library.sampleads.adsession.CreativeType
import com.iab.omid.library.sampleads.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.sampleads.adsession.ImpressionType
import com.iab.omid.library.sampleads.adsession.Owner
import com.iab.omid.library.sampleads.adsession.VerificationScriptResource as Verification
import java.net.URL

class TrekOmFactory {
    private var TAG = TrekOmFactory::class.java.simpleName
    /**
     * Null whenever no session is live: the init methods set it and stopAdSession clears it, and
     * the remaining methods do nothing while it is null.
     */
    private var adSession : AdSession? = null
    /**
     * Created from the current session by initHtmlAdSession or loadedAdEvents; fireImpression
     * needs it, so a native session gets no impression until loadedAdEvents has run.
     */
    private var adEvents : AdEvents? = null

    /**
     * Passed as the custom reference data of the next session created; null is accepted, but more
     * than 256 characters makes init log an error and create no session.
     */
    var customReferenceData: String? = ""
    /**
     * Only read when an init method builds a session context.
     */
    var contentUrl : String = ""

    companion object {
        private const val IAB_TECH_LAB_COM_OMID = "iabtechlab.com-omid"
        private const val IAB_TECH_LAB_DALVOVEL_NET = "iabtechlab-Sampleads"
    }

    /**
     * The SDK reports the impression itself, once the ad has been in view long enough; a display
     * ad has no media events.
     */
    private fun createConfiguration(creativeType: CreativeType) =
        AdSessionConfiguration.createAdSessionConfiguration(creativeType, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NONE, false)

    /**
     * Start a new ad session in native.
     * @param omVerificationScriptResources verification script resources. No session is created when it is null or empty.
     */
    fun initNativeAdSession(
        omVerificationScriptResources: List<OmVerificationScriptResource>
    ) {
        // Any failure in here, such as a malformed URL or a failed require check, is logged and
        // leaves no session, because the previous one was already finished.
        try {

            // destroy last session
            if (adSession != null) {
                // Finishing first keeps at most one session per factory; after this call adSession
                // is null even if building the new session then fails.
                stopAdSession()
            }

            // check input are not null
            if (!omVerificationScriptResources.isNullOrEmpty()) {
                // create verification list
                val verificationList = ArrayList<Verification>()
                // Every resource must have a vendor key and parameters; a single bad entry throws
                // and abandons the whole session, not just that entry.
                for (resource in omVerificationScriptResources) {
                    val vendorKey = resource.vendorKey
                    // URL() throws MalformedURLException for a malformed string, which the outer
                    // catch logs.
                    val url = URL(resource.javascriptResourceUrl)
                    val parameters = resource.verificationParameters
                    if (TextUtils.isEmpty(vendorKey)) {
                        throw IllegalArgumentException("VendorKey is null or empty")
                    } else if (TextUtils.isEmpty(parameters)) {
                        throw IllegalArgumentException("VerificationParameters is null or empty")
                    }
                    val verification = Verification.createVerificationScriptResourceWithParameters(vendorKey, url, parameters)
                    verificationList.add(verification)
                }

                // create context
                val partner = TrekOmLauncher.trekPartner
                // Read from TrekOmLauncher at this moment, so it is an empty string if the
                // launcher's download hasn't finished yet.
                val omScript = TrekOmLauncher.omServiceContent
                val contentUrl = contentUrl
                val customData = customReferenceData
                requireNotNull(partner) { "Partner is null" }
                requireNotNull(omScript) { "OM SDK JS script content is null" }
                // Example: a 257-character value throws and is logged, while a 256-character value
                // or null passes.
                if (customData != null && customData.length > 256) {
                    throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
                }

                val context = AdSessionContext.createNativeAdSessionContext(
                    partner,
                    omScript,
                    verificationList,
                    contentUrl,
                    customData
                )

                // create ad session
                val creativeType = CreativeType.NATIVE_DISPLAY

                // Only created here; registering the view, starting and the loaded event are left
                // to registerAdView, startAdSession and loadedAdEvents.
                adSession = (AdSession.createAdSession(createConfiguration(creativeType), context))
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Start a new ad session in web view rendering ad.
     * @param webView Must be web view rendering ad.
     * @param omVerificationScriptResources verification script resources. No session is created when it is null or empty.
     */
    fun initHtmlAdSession(
        webView: WebView,
        omVerificationScriptResources: List<OmVerificationScriptResource>
    ) {
        try {

            // destroy last session
            if (adSession != null) {
                stopAdSession()
            }

            // check input are not null
            if (!omVerificationScriptResources.isNullOrEmpty()) {
                // create verification list
                val verificationList = ArrayList<Verification>()
                for (resource in omVerificationScriptResources) {
                    val vendorKey = resource.vendorKey
                    val url = URL(resource.javascriptResourceUrl)
                    val parameters = resource.verificationParameters
                    if (TextUtils.isEmpty(vendorKey)) {
                        throw IllegalArgumentException("VendorKey is null or empty")
                    } else if (TextUtils.isEmpty(parameters)) {
                        throw IllegalArgumentException("VerificationParameters is null or empty")
                    }
                    val verification = Verification.createVerificationScriptResourceWithParameters(vendorKey, url, parameters)
                    verificationList.add(verification)
                }

                // create context
                val partner = TrekOmLauncher.trekPartner
                val contentUrl = contentUrl
                val customData = customReferenceData
                requireNotNull(partner) { "Partner is null" }
                if (customData != null && customData.length > 256) {
                    throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
                }

                // The HTML context takes the WebView in place of the script content, so this path
                // doesn't depend on omServiceContent.
                val context = AdSessionContext.createHtmlAdSessionContext(
                    partner,
                    webView,
                    contentUrl,
                    customData
                )

                // create ad session
                val creativeType = CreativeType.HTML_DISPLAY

                val session = AdSession.createAdSession(createConfiguration(creativeType), context)
                session.registerAdView(webView)
                session.start()

                // load ad
                val events = AdEvents.createAdEvents(session)
                events.loaded()
                // Both fields are assigned last, so a failure in register, start or loaded leaves
                // them null.
                adEvents = events
                adSession = session
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }



    /**
     * Native-path step after the session starts: creates AdEvents for the current session and
     * sends loaded. Calling it again replaces adEvents with a new instance, and an SDK error keeps
     * the old one.
     */
    fun loadedAdEvents(){
        try {
            if (adSession != null) {
                val events = AdEvents.createAdEvents(adSession)
                events.loaded()
                adEvents = events
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Sets the view the current session measures; it does nothing without a session, and SDK
     * errors are only logged.
     */
    fun registerAdView(view: View){
        try {
            if (adSession != null) {
                adSession?.registerAdView(view)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }

    }


    /**
     * Starts the session stored by initNativeAdSession; the HTML path starts its session itself.
     */
    fun startAdSession(){
        try {
            if (adSession != null) {
                adSession?.start()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Not wrapped in try, so an exception from finish() reaches the caller and leaves both fields
     * unchanged; the init methods call it inside their own try.
     */
    fun stopAdSession(){
        adSession?.finish()
        adSession = null
        adEvents = null
    }

    /**
     * Marks the view as a friendly obstruction with purpose OTHER and no reason text; unlike the
     * methods above, SDK exceptions are not caught here.
     */
    fun addFriendlyObstruction(view: View){
        if (adSession != null) {
            adSession?.addFriendlyObstruction(view, FriendlyObstructionPurpose.OTHER, null)
            Log.i(TAG, "add view id: ${view.id} as friendly obstruction.")
        }
    }

    /**
     * Clears every obstruction added to the current session; this method also lets SDK exceptions
     * through.
     */
    fun removeAllFriendlyObstructions(){
        if (adSession != null) {
            adSession?.removeAllFriendlyObstructions()
            Log.i(TAG, "remove all friendly obstructions.")
        }
    }

    /**
     * Does nothing when adEvents is null, which for a native session means loadedAdEvents hasn't
     * run yet.
     */
    fun fireImpression(){
        try {
            if (adSession != null) {
                adEvents?.let {
                    it.impressionOccurred()
                    Log.i(TAG, "OM impression Occurred.")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }


}
