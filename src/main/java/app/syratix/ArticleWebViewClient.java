/*
 * Decides where each link tapped in an article WebView goes, and keeps the page's spinner and app
 * info in step with loading. Page start injects a getAppInfo JavaScript function built from the
 * version holder filled by ArticlePagerAdapter and the adapter's fontSize, and page finish hides
 * the progress bar. shouldOverrideUrlLoading first drops any audio player fragment, then sends
 * share links, mailto, PDFs, intent and market URIs, other schemes and web links to external apps,
 * an in-app web activity or an in-place reload. It returns true on every path, so the WebView
 * never follows a tapped link by itself.
 */
package app.syratix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.holder.ArticleCallbacks;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.ui.DalroVexWebView;
import m.cna.com.tw.App.ui.Article.ArticleActivity;

public final class ArticleWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final ArticlePagerAdapter adapter;
    public final int position;
    public final WebView webView;
    /**
     * The same map the adapter used for the first load, reused so in-place reloads send identical
     * headers.
     */
    public final LinkedHashMap headers;

    public ArticleWebViewClient(ProgressBar progressBar, kotlin.jvm.internal.Ref.ObjectRef holder, ArticlePagerAdapter adapter, int position, WebView webView, LinkedHashMap headers) {
        this.progressBar = progressBar;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.webView = webView;
        this.headers = headers;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only hides the bar; this client never makes it visible again for later loads.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // For a version v and font size f the function returns "Android|v|f"; a null version is
        // concatenated as the text "null".
        String js = "javascript:function getAppInfo() {return 'Android|" + holder.element + "|" + adapter.fontSize + "'}";
        // Loading a javascript: URL runs the code in the current page instead of navigating away.
        view.loadUrl(js);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int position = this.position;
        ArticlePagerAdapter adapter = this.adapter;
        String url = request.getUrl().toString();
        try {
            // The cast needs the adapter's activity to be an ArticleActivity; otherwise the
            // exception is swallowed below and link routing still goes ahead.
            Fragment mFrag = ((ArticleActivity) adapter.activity).getSupportFragmentManager().findFragmentByTag("PlayAudioFragment");
            if (mFrag != null) {
                FragmentManager mFragMn = ((ArticleActivity) adapter.activity).getSupportFragmentManager();
                FragmentTransaction mybeg = mFragMn.beginTransaction();
                mybeg.remove(mFrag);
                // commit schedules the removal, so the fragment may still be attached while the
                // link is handled.
                mybeg.commit();
            }
        } catch (Exception e) {
        }
        try {
            // Unanchored, with an unescaped dot, so any URL with a character followed by "pdf"
            // anywhere matches, e.g. "/newpdfs/list".
            Pattern pattern = Pattern.compile("(.*).pdf");
            Pattern pattern2 = Pattern.compile("^(http|https)://(.*)");
            // Share links, mailto, profile deep links and PDF-like URLs skip all other routing and
            // open through ACTION_VIEW in the final else branch.
            if (!url.startsWith("https://www.facebook.com/sharer.php") && !url.startsWith("https://m.facebook.com/sharer.php") && !url.startsWith("http://www.plurk.com/m/") && !url.startsWith("https://twitter.com/") && !url.startsWith("mailto:") && !url.startsWith("https://plus.google.com/share") && !url.startsWith("http://line.naver.jp/R/msg/") && !url.startsWith("fb://profile") && !pattern.matcher(url).find()) {
                if (url.startsWith("intent:")) {
                    try {
                        // URI_INTENT_SCHEME reads the intent: URI's fragment into action, package,
                        // component and extras.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            // When a browser_fallback_url extra is present, that fallback URL is
                            // handed to ACTION_VIEW. Otherwise it is reparsed as an android-app
                            // intent and restricted by asBrowsable.
                            if (intent.getStringExtra("browser_fallback_url") != null) {
                                adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(intent.getStringExtra("browser_fallback_url"))));
                            } else {
                                Intent marketIntent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                                adapter.activity.startActivity(asBrowsable(marketIntent));
                            }
                            // If parsing throws, the catch swallows it and control falls to the
                            // final return true, so the tap does nothing.
                            return true;
                        }
                    } catch (Exception e) {
                    }
                } else if (url.startsWith("market://")) {
                    // A parse failure here is not caught locally but by the outer catch, which
                    // also ends in return true.
                    Intent intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                    adapter.activity.startActivity(asBrowsable(intent));
                    return true;
                } else if (!pattern2.matcher(url).find()) {
                    try {
                        Intent intent2 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent2 != null) {
                            if (intent2.getStringExtra("browser_fallback_url") != null) {
                                adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(intent2.getStringExtra("browser_fallback_url"))));
                            } else {
                                Intent marketIntent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                                adapter.activity.startActivity(asBrowsable(marketIntent));
                            }
                            return true;
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Modal items reload the link in place with the page's app headers, so the
                    // X-CnaInAPP* values travel with it. The WebView does not load it a second time.
                    if (((Item) adapter.items.get(position)).getIsModal().toLowerCase(Locale.ROOT).equals("true")) {
                        webView.loadUrl(url, this.headers);
                        return true;
                    }
                    ArticleCallbacks callbacks = adapter.callbacks;
                    // Four callback updates run before the launch: the action, the tapped page's
                    // position as a string, the URL pushed on the history stack, and a request to
                    // show the action bar.
                    callbacks.postAction("m.cna.com.tw.App.ACTION_WEBVIEW_CLICK_LINK");
                    callbacks.webLinkClickData.setValue(String.valueOf(position));
                    callbacks.history.push(url);
                    callbacks.postAction("ShowActionBar");
                    Intent intent2Web = new Intent(adapter.context, DalroVexWebView.class);
                    intent2Web.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                    intent2Web.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "返回");
                    intent2Web.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", url);
                    intent2Web.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                    intent2Web.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", false);
                    intent2Web.putExtra("EXTRA_ACTNEWSDETAIL_ID", "");
                    intent2Web.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", "");
                    // The match is unanchored, so cna.com.tw anywhere in the URL, even in a query,
                    // opens DalroVexWebView. Any other URL goes to an external viewer.
                    boolean isCNA = Pattern.compile("(.*).cna.com.tw(.*)").matcher(url).find();
                    Intent launchIntent = isCNA ? intent2Web : new Intent("android.intent.action.VIEW", Uri.parse(url));
                    adapter.activity.startActivity(launchIntent);
                    return true;
                }
            } else {
                // ACTION_VIEW names no package, so the system picks the app; if none can handle
                // it, the exception is swallowed.
                adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Adds CATEGORY_BROWSABLE and clears any explicit component and selector, so the system
     * resolves the intent by action, data and categories, and only to activities that accept
     * browsable launches.
     */
    private static Intent asBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }
}
