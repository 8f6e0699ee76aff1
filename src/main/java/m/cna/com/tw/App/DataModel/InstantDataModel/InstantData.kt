/*
 * Gson model for the outer JSON object, holding a Result string and one ResultData payload.
 */
package m.cna.com.tw.App.DataModel.InstantDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops minification from removing or renaming the class, so Gson can still find its fields
 * by reflection.
 */
@Keep
data class InstantData(
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: ResultData
)
