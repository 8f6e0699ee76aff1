package m.cna.com.tw.App.DataModel.FollowupDataModel

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Topics is a mutable ArrayList var, so it can be replaced or edited in place.
 */
@Keep
data class Following(
    val CreateTime: String,
    val Category: String,
    val CategoryName: String,
    val CategoryIntro: String,
    var Topics:ArrayList<Topic>
)
