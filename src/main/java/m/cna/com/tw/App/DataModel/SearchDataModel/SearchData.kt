package m.cna.com.tw.App.DataModel.SearchDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/** 搜尋的Response Data */
@Keep
data class SearchData (
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: ResultData
)
