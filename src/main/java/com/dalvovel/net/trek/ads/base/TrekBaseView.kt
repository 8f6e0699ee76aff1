/*
 * Gives ad views a ConstraintLayout base with a settable, nullable ImpressionTracker; the three
 * constructors only forward to the matching ConstraintLayout constructors and do no other setup.
 */
package com.dalvovel.net.trek.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import impression.ImpressionTracker

abstract class TrekBaseView : ConstraintLayout {

    var impressionProvider : ImpressionTracker? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
