package m.cna.com.tw.App.DataModel.RegisterDataModel

import androidx.annotation.Keep

@Keep
data class ActionRegisterData(
        val AppID: String,
        val RegistrationID: String,
        val Action: String)
