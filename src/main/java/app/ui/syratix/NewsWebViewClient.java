/*
 * A WebView client that stores a case index at construction and checks it in three callbacks,
 * though each callback behaves the same for most indices. URL loading is never overridden, page
 * finish does nothing, and page start is forwarded to the base class for every index except 0. The
 * private hooks and onPageCommitVisible have empty bodies.
 */
package app.ui.syratix;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NewsWebViewClient extends WebViewClient {
    public final int caseIndex;

    public NewsWebViewClient(int i) {
        this.caseIndex = i;
    }

    private final void onHistoryUpdated(WebView webView, String str) {
    }

    private final void onLoadEnd(WebView webView, String str) {
    }

    private final void onLoadStart(WebView webView, String str) {
    }

    public final void onPageCommitVisible(WebView webView, String str) {
    }

    private final void onReceivedIcon(WebView webView, String str, Bitmap bitmap) {
    }

    private final void onScaleChanged(WebView webView, String str) {
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false for every index lets the WebView load each URL itself rather than
        // handing it to the app.
        switch (this.caseIndex) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return false;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.caseIndex) {
            case 0:
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.caseIndex) {
            case 0:
                return;
            default:
                return;
        }
    }
}
