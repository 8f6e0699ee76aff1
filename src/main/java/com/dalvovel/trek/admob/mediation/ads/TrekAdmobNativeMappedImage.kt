/*
 * Holds a drawable, a URI and a scale and exposes them read-only through the native ad image
 * getters.
 */
package com.dalvovel.trek.admob.mediation.ads

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.nativead.NativeAd.Image as NativeImage

class TrekAdmobNativeMappedImage(
    drawable: Drawable?, uri: Uri?,
    scale: Double
) : NativeImage() {

    private var drawable: Drawable? = null
    private var uri: Uri? = null
    private var scale = 1.0

    override fun getDrawable(): Drawable? = drawable
    override fun getUri(): Uri? = uri
    override fun getScale(): Double = scale

    /**
     * Copies the constructor arguments into the private fields, replacing the 1.0 scale default.
     */
    init {
        this.drawable = drawable
        this.uri = uri
        this.scale = scale
    }
}
