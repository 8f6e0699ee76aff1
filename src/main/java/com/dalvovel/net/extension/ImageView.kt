/*
 * Fills an image view with a native ad. It stretches the view over its parent, makes it visible
 * and opaque, sets a cached placeholder bitmap as the background, then hands the view to the ad
 * for click handling.
 */
package com.dalvovel.net.extension

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.utils.TrekSdkSettingsUtils

internal fun ImageView.setImage(ad: TrekNativeAd) {
    // Match-parent size plus all four parent constraints makes the view cover the whole parent.
    val layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
    )
    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    this.layoutParams = layoutParams
    visibility = View.VISIBLE
    alpha = 1f
    scaleType = ImageView.ScaleType.FIT_XY
    // A cache miss leaves the current background unchanged.
    TrekSdkSettingsUtils.imageCache.get(ad.mediaSrc.backgroundPlaceHolder).let {
        if (it != null) {
            background = BitmapDrawable(resources, it)
        }
    }
    ad.setNativeAdClickAction(this)
}
