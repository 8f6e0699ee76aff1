/*
 * WebView ValueCallback that casts each received value to String and forwards it to one static
 * handler picked by the selector fixed at construction.
 */
package com.dalvovel.net.trek.ads.webview;

import android.webkit.ValueCallback;

public final class a_2 implements ValueCallback {

    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        int i = this.a;
        String str = (String) obj;
        // Selectors 0 to 2 go to the initBridge, initAccelerometer and initGyroscope classes, 3 to
        // 5 go to WebViewLoader methods, and any other value goes to WebViewLoader.b.
        switch (i) {
            case 0:
                CatRunInitBridge$initBridge$1.a(str);
                return;
            case 1:
                SensorsLoader$initAccelerometer$1.a(str);
                return;
            case 2:
                SensorsLoader$initGyroscope$1.a(str);
                return;
            case 3:
                WebViewLoader.a(str);
                return;
            case 4:
                WebViewLoader.c(str);
                return;
            case 5:
                WebViewLoader.d(str);
                return;
            default:
                WebViewLoader.b(str);
                return;
        }
    }
}
