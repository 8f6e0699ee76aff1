/*
 * Base class for the custom mediation adapters: it extends the imported CompletionListener adapter
 * class, leaves initialization empty and reports one fixed version string as both its adapter
 * version and its SDK version.
 */
package com.dalvovel.trek.admob.mediation.ads

import android.content.Context
import com.dalvovel.trek.admob.mediation.extension.getVersion
import com.google.android.gms.ads.mediation.MediationConfiguration as VolumeSource
import com.google.android.gms.ads.mediation.Adapter as CompletionListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback as ItemClickListener
import com.google.android.gms.ads.VersionInfo

abstract class TrekAdmobCustomEventBase :
    CompletionListener() {
    private var TAG = "TrekAdmobCustomEventBase"

    // Nothing to set up here; subclasses load their ads on demand.
    override fun initialize(
        context: Context?,
        listener: ItemClickListener?,
        configurations: MutableList<VolumeSource>?
    ) {
    }

    /**
     * Both version methods convert the same literal through the getVersion extension, so the
     * adapter and SDK versions always match.
     */
    override fun getVersionInfo(): VersionInfo? {
        return "AdMob_4.9.0".getVersion()
    }

    override fun getSDKVersionInfo(): VersionInfo? {
        return "AdMob_4.9.0".getVersion()
    }

    /**
     * Keys for the parameter, client id and placeUid values, plus messages for when either id is
     * missing or empty.
     */
    companion object {
        const val SERVER_PARAMETER = "parameter"
        const val CLIENT_ID = "clientId"
        const val PLACE_UID = "placeUid"

        const val NEED_CLIENT_ID_TAG = "Not found client id or empty string."
        const val NEED_PLACE_UUID_TAG = "Not found placeUid or empty string."
    }
}
