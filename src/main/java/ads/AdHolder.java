package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** The native ads the home screen shows, one per ad container; a new one replaces and destroys its container's ad. */
public final class AdHolder {
    public static NativeAd nativeAd;
    public static NativeAd secondNativeAd;

    private AdHolder() {
    }
}
