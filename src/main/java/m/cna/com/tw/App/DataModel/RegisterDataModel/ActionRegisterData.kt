/*
 * Carries an app ID, a registration ID and an action string, all required, under capitalized Gson
 * keys.
 */
package m.cna.com.tw.App.DataModel.RegisterDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ActionRegisterData(
        @SerializedName("AppID") val appID: String,
        @SerializedName("RegistrationID") val registrationID: String,
        @SerializedName("Action") val action: String)
