/*
 * Builds a card row around a WebView and configures that WebView once, in the constructor, so
 * every holder gets the same setup: JavaScript on, default caching, pinch zoom, wide viewport and
 * cookies accepted. It then installs a NewsWebViewClient and a FullscreenChromeClient, which needs
 * the SyraTixActivity passed in.
 */
package app.ui.holder;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.syratix.NewsWebViewClient;
import binding.ConfigFontSizeBinding;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;

public final class WebCardViewHolder extends BaseCardViewHolder {
    public final WebView webView;
    public final TextView titleView;
    public WebCardViewHolder(ConfigFontSizeBinding binding, SyraTixActivity activity) {
        super(binding.getRoot());

        titleView = binding.titleView;
        webView = binding.webView;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setSupportZoom(true);
        // Built-in zoom enables pinch gestures, while setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // 啟用DOM儲存
        webView.getSettings().setDomStorageEnabled(true);

        // 允許媒體不需使用者操作即可播放
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        binding.cardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Third-party cookie acceptance is set per WebView, while setAcceptCookie applies app-wide
        // through the shared CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().setAcceptCookie(true);

        // Mode 0 on both clients matches the SyraTixActivity host that FullscreenChromeClient
        // casts to for that mode.
        NewsWebViewClient webViewClient = new NewsWebViewClient(0);
        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new FullscreenChromeClient(activity, 0));
    }
}
