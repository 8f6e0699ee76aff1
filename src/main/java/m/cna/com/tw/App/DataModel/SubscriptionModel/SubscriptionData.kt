/*
 * Gives subscription topic items a named list type that `@Keep` holds through code shrinking. Each
 * override just calls the `ArrayList` version, so the list behaves exactly like a plain
 * `ArrayList`.
 */
package m.cna.com.tw.App.DataModel.SubscriptionModel

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * 訂閱主題DataModel 的 2 ArrayList數據資料訂閱主題class
 */
@Keep
class SubscriptionData : ArrayList<SubscriptionDataItem>() {
    override val size: Int
        get() = super.size

    /**
     * Matches by data-class equality over every field and removes only the first match.
     */
    override fun remove(element: SubscriptionDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SubscriptionDataItem {
        return super.removeAt(index)
    }

    override fun contains(element: SubscriptionDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(o: SubscriptionDataItem): Int {
        return super.indexOf(o)
    }

    override fun lastIndexOf(o: SubscriptionDataItem): Int {
        return super.lastIndexOf(o)
    }
}
