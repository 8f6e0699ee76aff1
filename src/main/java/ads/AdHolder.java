package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** The native ad the home screen shows; a new one replaces and destroys it. */
public final class AdHolder {
    public static NativeAd nativeAd;

    private AdHolder() {
    }
}
