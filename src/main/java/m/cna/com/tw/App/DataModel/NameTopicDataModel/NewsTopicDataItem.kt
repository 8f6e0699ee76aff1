package m.cna.com.tw.App.DataModel.NameTopicDataModel

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming. Each entry pairs a Name with its Value.
 */
@Keep
data class NewsTopicDataItem(
    val Name: String,
    val  Value: Value
)
