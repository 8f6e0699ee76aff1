package d7;

import com.google.android.gms.ads.AdSize;

/** The list ads' size: j is the 300x250 medium rectangle. */
public final class h_2 {
    public static final AdSize j = AdSize.MEDIUM_RECTANGLE;

    private h_2() {
    }
}
