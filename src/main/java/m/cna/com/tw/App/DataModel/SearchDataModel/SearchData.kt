package m.cna.com.tw.App.DataModel.SearchDataModel

import androidx.annotation.Keep

/** 搜尋的Response Data */
@Keep
data class SearchData (
    val Result: String,
    val ResultData: ResultData
)
