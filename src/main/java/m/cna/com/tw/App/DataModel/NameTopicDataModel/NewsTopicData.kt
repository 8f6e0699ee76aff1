package m.cna.com.tw.App.DataModel.NameTopicDataModel

import androidx.annotation.Keep

@Keep
class NewsTopicData : ArrayList<NewsTopicDataItem>(){
    /**
     * Removes by index and returns the removed item. Throws IndexOutOfBoundsException when i is
     * outside 0 until size.
     */
    @JvmName("removeItem") // remove(int) on the JVM is ArrayList's removeAt
    fun remove(i: Int):NewsTopicDataItem{
        return  removeAt(i)
    }
}
