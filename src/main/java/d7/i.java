package d7;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/** The list ad's banner view (AdView) under the short names the list code calls: a(request) loads. */
public final class i extends AdView {
    public i(Context context) {
        super(context);
    }

    public void a(g_2 request) {
        loadAd(request.request);
    }
}
