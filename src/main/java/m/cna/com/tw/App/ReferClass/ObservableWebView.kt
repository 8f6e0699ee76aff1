/*
 * WebView that passes each new vertical scroll offset to onScrollChangedCallback, if one is set,
 * after the default scroll handling.
 */
package m.cna.com.tw.App.ReferClass

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import observer.ArticleDataObserver

class ObservableWebView : WebView {
    /**
     * The only constructor takes attributes, as layout inflation supplies.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldlScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldlScrollX, oldScrollY)
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback!!.onScroll(scrollY)
        }
    }

    var onScrollChangedCallback: ArticleDataObserver? = null
}
