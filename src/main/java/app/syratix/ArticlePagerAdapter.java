/*
 * Builds one WebView page per news item for a ViewPager, so each swipe position shows one article
 * loaded from its item URL. instantiateItem inflates the page, configures the WebView and cookies,
 * builds the app request headers and reads the package versionName. It then hands the progress
 * bar, version holder, headers and this adapter to an ArticleWebViewClient and a
 * FullscreenWebChromeClient before loading. Both clients read this adapter's activity, callbacks,
 * items and fontSize, so those fields are set in the constructor before any page is created. The
 * inflated root view is the page key that isViewFromObject and destroyItem rely on.
 */
package app.syratix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.holder.ArticleCallbacks;

import config.AppConfig;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import util.AnalyticsUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;

public final class ArticlePagerAdapter extends PagerAdapter {
    public final Context context;
    public final List items;
    public final FragmentActivity activity;
    public final ArticleCallbacks callbacks;
    public final boolean darkMode;
    /**
     * Read only by the WebView client for the injected page info; the font-size header uses
     * settings.textSize instead, so the two values can differ.
     */
    public final String fontSize;
    public final AppConfig settings;

    public ArticlePagerAdapter(Context context, List items, FragmentActivity activity, ArticleCallbacks callback, boolean darkMode, String fontSize) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.callbacks = callback;
        this.darkMode = darkMode;
        this.fontSize = fontSize;
        // The AppConfig instance is captured once, but its textSize is read each time a page is
        // created, not copied here.
        this.settings = AppConfig.INSTANCE;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated root view itself as the page key.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        List list = this.items;
        Context context = this.context;
        // attachToRoot is false; the view is added to the container only after the load call
        // succeeds, at the end of the try block.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_article_webview, container, false);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        WebView webView = view.findViewById(R.id.artilce_Webview);
        // Per-position tag, e.g. position 3 gives "webview3", so a page's WebView can be looked up
        // by tag inside the pager.
        webView.setTag("webview" + index);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE sends each page load to the network instead of serving it from the HTTP
        // cache.
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Third-party cookie acceptance is set per WebView, so every newly created page needs this
        // call.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Starts from an empty map, as the in-app web page's headers do.
        // The same map is passed to the client for in-page reloads.
        LinkedHashMap headers = new LinkedHashMap(MapsKt.emptyMap());
        // With darkMode true and a textSize of "18", the map ends with three entries in insertion
        // order: in-app "Y", dark mode "Y", font size "18".
        headers.put("X-CnaInAPP", "Y");
        if (this.darkMode) {
            headers.put("X-CnaInAPPDarkMode", "Y");
        } else {
            headers.put("X-CnaInAPPDarkMode", "N");
        }
        headers.put("X-CnaInAPPFontSize", this.settings.textSize);
        // A mutable holder instead of a plain String, so the client created below shares the same
        // reference and reads the version each time a page starts.
        Ref.ObjectRef versionHolder = new Ref.ObjectRef();
        try {
            // Flags 0 asks for no extra package details; only versionName is kept.
            versionHolder.element = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // propagate the checked exception unchanged
            throw sneakyThrow(e);
        }
        WebView webView2 = webView;
        // The client gets this same headers map, so links it reloads in place carry the same
        // values.
        ArticleWebViewClient webViewClient = new ArticleWebViewClient(progressBar, versionHolder, this, index, webView2, headers);
        webView2.setWebViewClient(webViewClient);
        webView2.setWebChromeClient(new FullscreenWebChromeClient(webView2, this));
        try {
            // isModal is lowercased before the compare, so "FALSE" also counts; any other value,
            // including "true", takes the plain load in the else branch. A null isModal or URL
            // throws into the catch below.
            if (((Item) this.items.get(index)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                // Unanchored, with dots matching any character, so any URL containing the push utm
                // marker right after a "?" is loaded unchanged.
                Pattern pattern = Pattern.compile("(.*)\\?utm_source=cna.push(.*)");
                Matcher matcher = pattern.matcher(((Item) this.items.get(index)).getUrl());
                if (matcher.find()) {
                    webView.loadUrl(((Item) this.items.get(index)).getUrl(), headers);
                } else {
                    String cleanUrlStep5 = StringsKt.replace(
                        StringsKt.replace(
                            StringsKt.replace(
                                StringsKt.replace(
                                    ((Item) this.items.get(index)).getUrl(), 
                                    "?", 
                                    "", false
                                ), 
                                "utm_source=cna.app&utm_medium=app&utm_campaign=", 
                                "", false
                            ), 
                            "utm_source=cna.push&utm_medium=app&utm_campaign=", 
                            "", false
                        ), 
                        "&", 
                        "", false
                    );

                    // The order of removals matters. "?" goes first so the utm prefixes match
                    // without it, and "&" goes last because both prefixes contain "&". For
                    // example, "a.aspx?utm_source=cna.app&utm_medium=app&utm_campaign=" becomes
                    // "a.aspx" before AnalyticsUtil.normalizeUrl.
                    webView.loadUrl(
                        AnalyticsUtil.normalizeUrl(
                            StringsKt.replace(
                                StringsKt.replace(
                                    StringsKt.replace(
                                        StringsKt.replace(
                                            ((Item) this.items.get(index)).getUrl(), 
                                            "?", 
                                            "", false
                                        ), 
                                        "utm_source=cna.app&utm_medium=app&utm_campaign=", 
                                        "", false
                                    ), 
                                    "utm_source=cna.push&utm_medium=app&utm_campaign=", 
                                    "", false
                                ), 
                                "&", 
                                "", false
                            )
                        ), 
                        headers
                    );
                }
            } else {
                // Modal items load their URL untouched, with the same headers as non-modal ones.
                webView.loadUrl(((Item) this.items.get(index)).getUrl(), headers);
            }
            // Reached only when the load call returns; an exception above skips it, and the page
            // view is still returned but never attached to the container.
            container.addView(view);
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
