package zc;

import com.google.android.gms.ads.AdRequest;

/** An ad request's builder (AdRequest.Builder); kind is the number its callers pass (10). */
public final class c_2 {
    public final AdRequest.Builder builder = new AdRequest.Builder();

    public c_2(int kind) {
    }
}
