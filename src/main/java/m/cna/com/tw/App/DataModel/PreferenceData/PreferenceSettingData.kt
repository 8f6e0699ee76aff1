package m.cna.com.tw.App.DataModel.PreferenceData

import androidx.annotation.Keep
import java.util.Date

/**
 * Flags are stored as strings defaulting to "N", not Booleans. InterstitialAdDateTime defaults to
 * the moment the object is built.
 */
@Keep
data class PreferenceSettingData(
    var TextSize: String = "20",
    var Layout: String = "withphoto",
    var AutoPlay: String = "N",
    var IsNotification: String = "N",
    var AccessAPPCount : Int = 0,
    var PushToken: String = "",
    var InterstitialAdDateTime: Date = Date(),
    var InterstitialAdCount: Int = 0,
    var StartupFragment: String = "H",
    var AppBackThemeMode:String = "S",
    var IsReOrderRealtimeNewsMenu:String = "N")
