/*
 * Handles page loads and link taps for the DalroVexWebView article screen. onPageStarted hides the
 * share, save and font-size buttons. onPageFinished asks the page script for its news item and
 * passes the answer, with the finished URL, to NewsItemJsCallback, which shows the buttons again
 * when an item comes back. shouldOverrideUrlLoading first stops any playing audio, then sends each
 * link either to another app or back into this WebView with the extra headers.
 */
package app.dalrovex.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import m.cna.com.tw.App.databinding.ActivityDalroVexWebViewBinding;
import m.cna.com.tw.App.ui.DalroVexWebView;

public final class ArticleWebViewClient extends WebViewClient {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final DalroVexWebView activity;
    public final LinkedHashMap extraHeaders;

    public ArticleWebViewClient(DalroVexWebView activity, LinkedHashMap extraHeadersMap) {
        super();
        this.activity = activity;
        this.extraHeaders = extraHeadersMap;
    }

    @Override
    public final void onPageFinished(WebView view, String finishedUrl) {
        // The script's result arrives later on the callback, together with the URL of the page
        // that finished, so the parsed item can be stamped with that address.
        view.evaluateJavascript("javascript:getNewsItemByAPP()", new NewsItemJsCallback(activity, finishedUrl));
    }

    @Override
    public final void onPageStarted(WebView webView, String startedUrl, Bitmap favicon) {
        super.onPageStarted(webView, startedUrl, favicon);

        // The buttons stay hidden until NewsItemJsCallback decides, from the new page's news item,
        // which ones apply; a page whose script returns no item keeps them hidden.
        ActivityDalroVexWebViewBinding binding = activity.binding;
        ((ImageView) (binding == null ? null : binding).imgShare).setVisibility(View.INVISIBLE);
        ActivityDalroVexWebViewBinding binding1 = activity.binding;
        ((ImageView) (binding1 == null ? null : binding1).imgSave).setVisibility(View.INVISIBLE);
        ActivityDalroVexWebViewBinding binding2 = activity.binding;
        ((ImageView) (binding2 == null ? null : binding2).imgFontSize).setVisibility(View.INVISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Audio is stopped and the audio fragment removed before any routing, so playback does not
        // go on over another page or app.
        webView.evaluateJavascript("javascript:stopAudioByApp() ", new ValueCallbackAction(1));
        DalroVexWebView activity = this.activity;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("PlayAudioFragment");
        if (fragment != null) {
            FragmentManager mgr = activity.getSupportFragmentManager();
            FragmentTransaction tx = mgr.beginTransaction();

            tx.remove(fragment);
            tx.commit();
        }

        try {
            // Matches only links whose scheme is http or https; for example tel:123 fails it and
            // is parsed as an intent URI below.
            Pattern bctvPattern = Pattern.compile("^(http|https)://(.*)");

            // Checking share link
            if (url.startsWith("https://www.facebook.com/sharer.php") || url.startsWith("https://m.facebook.com/sharer.php") || url.startsWith("http://www.plurk.com/m/") || url.startsWith("https://twitter.com/")
                    || url.startsWith("mailto:") || url.startsWith("https://plus.google.com/share") || url.startsWith("http://line.naver.jp/R/msg/") || url.startsWith("fb://profile")) {
                // Share targets and mail links open in the matching external app through a VIEW
                // intent.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } else {
                // checking other links
                if (url.startsWith("intent://")) {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        // If the link carries a browser_fallback_url extra, that page is opened
                        // instead of the app the intent names.
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
                        } else {
                            // Without a fallback, the link is parsed again with the android-app
                            // flag and launched as a browsable intent.
                            intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                            activity.startActivity(asBrowsable(intent));
                        }
                        return true;
                    }
                } else if (url.startsWith("market://")) {
                    Intent intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                    activity.startActivity(asBrowsable(intent));
                    return true;
                } else if (!bctvPattern.matcher(url).find()) {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
                        } else {
                            intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                            activity.startActivity(asBrowsable(intent));
                        }
                        return true;
                    }
                }

                // cna.com.tw pages load in place with the extra headers, other links open outside the app
                Pattern loLogin = Pattern.compile("(.*).cna.com.tw(.*)");
                if (loLogin.matcher(url).find()) {
                    webView.loadUrl(url, extraHeaders);
                } else {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            }
            // Every path returns true, so the WebView never performs the navigation itself; pages
            // that stay in the app are loaded explicitly above.
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Adds the browsable category and clears any explicit component and selector, so the system
     * resolves the intent by action, data and categories and only activities marked browsable can
     * receive it.
     */
    private static Intent asBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }
}
