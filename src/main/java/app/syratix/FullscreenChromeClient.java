/*
 * A WebChromeClient whose custom-view callbacks are tied to an integer mode fixed at construction;
 * onShowCustomView and onHideCustomView override the base class versions and read that mode.
 */
package app.syratix;

import android.view.View;
import android.webkit.WebChromeClient;

public final class FullscreenChromeClient extends WebChromeClient {
    /**
     * Set once by the constructor and read by both custom-view overrides.
     */
    public final int mode;

    public FullscreenChromeClient(int mode) {
        super();
        this.mode = mode;
    }

    private final void clearCustomView() {}

    private final void lockOrientation() {}

    private final void restoreSystemUi() {}

    private final void unlockOrientation() {}

    private final void attachCustomView(View view, WebChromeClient.CustomViewCallback callback) {}

    private final void detachCustomView(View view, WebChromeClient.CustomViewCallback callback) {}

    private final void hideFullscreenView(View view, WebChromeClient.CustomViewCallback callback) {}

    private final void showFullscreenView(View view, WebChromeClient.CustomViewCallback callback) {}

    @Override
    public final void onHideCustomView() {
        int mode = this.mode;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        int mode = this.mode;
    }
}
