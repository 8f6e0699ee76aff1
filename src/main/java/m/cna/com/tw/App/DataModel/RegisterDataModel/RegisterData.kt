/*
 * Holds one result string, read by Gson from the key "result".
 */
package m.cna.com.tw.App.DataModel.RegisterDataModel

import androidx.annotation.Keep

@Keep
data class RegisterData(
    val result: String
)
