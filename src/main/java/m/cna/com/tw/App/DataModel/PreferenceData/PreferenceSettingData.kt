/*
 * Holds reading preferences and app counters for Gson. Every field has a default, so a new
 * instance has text size "20", layout "withphoto", flags "N" and an ad timestamp set to its
 * creation time.
 */
package m.cna.com.tw.App.DataModel.PreferenceData

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.util.Date

@Keep
data class PreferenceSettingData(
    @SerializedName("TextSize") var textSize: String = "20",
    @SerializedName("Layout") var layout: String = "withphoto",
    @SerializedName("AutoPlay") var autoPlay: String = "N",
    var IsNotification: String = "N",
    @SerializedName("AccessAPPCount") var accessAPPCount : Int = 0,
    @SerializedName("PushToken") var pushToken: String = "",
    @SerializedName("InterstitialAdDateTime") var interstitialAdDateTime: Date = Date(),
    @SerializedName("InterstitialAdCount") var interstitialAdCount: Int = 0,
    @SerializedName("StartupFragment") var startupFragment: String = "H",
    @SerializedName("AppBackThemeMode") var appBackThemeMode:String = "S",
    var IsReOrderRealtimeNewsMenu:String = "N")
