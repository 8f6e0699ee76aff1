package m.cna.com.tw.App.DataModel.NewsDataModel

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming, so the field names stay as written.
 */
@Keep
data class Value(
    val Result: String,
    val ResultData: ResultDataX
)
