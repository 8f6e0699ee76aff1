package d7;

import com.google.android.gms.ads.AdRequest;

import zc.c_2;

/** An ad request built from its builder (AdRequest). */
public final class g_2 {
    public final AdRequest request;

    public g_2(c_2 builder) {
        request = builder.builder.build();
    }
}
