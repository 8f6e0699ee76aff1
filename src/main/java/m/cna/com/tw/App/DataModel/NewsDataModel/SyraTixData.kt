package m.cna.com.tw.App.DataModel.NewsDataModel

import androidx.annotation.Keep

/**
 * ResultData is a list of named groups here, not a single object.
 */
@Keep
data class SyraTixData(
    val Result: String,
    val ResultData: List<ResultData>
)
