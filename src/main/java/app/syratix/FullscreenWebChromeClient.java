/*
 * Swaps an article WebView for the full-screen view that page content asks to show, and swaps it
 * back on exit. The show and hide callbacks share customView and customViewCallback: show fills
 * them, hide clears them, and while a callback is held further show requests are refused. Each
 * change also sets the screen orientation and posts the fullscreen action and action-bar state
 * through the adapter's callbacks.
 */
package app.syratix;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.holder.ArticleCallbacks;

public final class FullscreenWebChromeClient extends WebChromeClient {
    public final WebView webView;
    public View customView;
    public CustomViewCallback customViewCallback;
    public final ArticlePagerAdapter adapter;

    public FullscreenWebChromeClient(WebView webView, ArticlePagerAdapter adapter) {
        this.webView = webView;
        this.adapter = adapter;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A show request arriving while a callback is still held is declined. The new callback is
        // told the view is hidden, and the new view is never attached.
        if (this.customViewCallback != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The custom view takes the WebView's place in its direct parent, which has to be a
        // ViewGroup.
        ViewGroup decor = (ViewGroup) webView.getParent();
        decor.removeView(webView);
        decor.addView(view);
        customView = view;
        customViewCallback = callback;
        try {
            // Orientation and callback updates come after the view swap, so an exception here,
            // swallowed below, leaves the swap in place.
            adapter.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ArticleCallbacks callbacks = adapter.callbacks;
            callbacks.postAction("m.cna.com.tw.App.ACTION_WEBVIEW_VIDEO_FULLSCREEN");
            callbacks.fullscreenData.setValue("hideActionBar");
        } catch (Exception e) {
        }
    }

    @Override
    public void onHideCustomView() {
        ArticlePagerAdapter adapter = this.adapter;
        if (customView != null) {
            if (customViewCallback != null) {
                // The callback is told first, then cleared so the next show request is accepted.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            ViewGroup decor = (ViewGroup) customView.getParent();
            decor.removeView(customView);
            // addView without an index appends the WebView as the parent's last child.
            decor.addView(webView);
            customView = null;
            try {
                adapter.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ArticleCallbacks callbacks = adapter.callbacks;
                callbacks.postAction("m.cna.com.tw.App.ACTION_WEBVIEW_VIDEO_FULLSCREEN");
                callbacks.fullscreenData.setValue("ShowActionBar");
            } catch (Exception e) {
            }
        }
    }
}
