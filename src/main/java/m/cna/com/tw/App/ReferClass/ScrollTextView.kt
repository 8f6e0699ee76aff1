package m.cna.com.tw.App.ReferClass

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that scrolls (ellipsize marquee) without needing the focus, such as the
 * headline of the audio player.
 */
class ScrollTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun isFocused(): Boolean = true
}
