/*
 * Handles the status strings that the article fragment's LiveData observers deliver, and updates
 * the fragment's toolbar, pager and observers to match. Kind 0 only shows or hides the whole
 * toolbar. Any other kind checks the string against each action it knows, one after another, so a
 * string that matches none does nothing. The font-size action rebuilds the pager adapter around
 * the current article. The link-click action swaps the observer held in webLinkObserver, and the
 * fullscreen action registers a kind-0 instance. The reconnect action reloads data and then
 * rebuilds the pager. Every branch returns Unit, so the lambda fits Function1.
 */
package app.ui.article;

import app.syratix.ArticlePagerAdapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import callback.PageItemCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConfig;

import helper.ActOnlyHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

import util.AnalyticsUtil;

public final class ActionLambda extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke: 0 for the toolbar toggle used with fullscreen data, anything
     * else for the full action set.
     */
    public final int kind;
    public final ArticleFragment fragment;
    /**
     * Observer registered by the last link-click action, kept so the next one can remove it before
     * adding its own.
     */
    private LiveDataObserver webLinkObserver;

    public ActionLambda(ArticleFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0: {
                String status = (String) obj;

                // Only the exact string hideActionBar hides the toolbar (visibility 8); any other
                // value, null included, shows it (visibility 0).
                if (Intrinsics.areEqual(status, "hideActionBar")) {
                    ((Toolbar) fragment.binding.toolbar).setVisibility(8);
                } else {
                    ((Toolbar) fragment.binding.toolbar).setVisibility(0);
                }
                return Unit.INSTANCE;
            }
            default: {
                String status = (String) obj;
                // This match is exact on ShowActionBar and only ever makes the title and three
                // icons visible; this branch never hides them.
                if (Intrinsics.areEqual(status, "ShowActionBar")) {
                    ((TextView) fragment.binding.txtRealTimeToolbar).setVisibility(0);
                    ((ImageView) fragment.binding.imgShare).setVisibility(0);
                    ((ImageView) fragment.binding.imgSave).setVisibility(0);
                    ((ImageView) fragment.binding.imageListen).setVisibility(0);
                }
                if (Intrinsics.areEqual(status, "m.cna.com.tw.App.ACTION_UPDATE_FONT_SIZE")) {
                    // Stops audio first, then reloads bookmarks and rebuilds the adapter with the
                    // cached font size and the current dark-mode setting.
                    fragment.stopAudio();
                    AppConfig appConfig = fragment.settings;
                    try {
                        String cacheFontSize;
                        // An empty fontSizeCache falls back to analytics.getAppInstanceId() as a string.
                        if (AnalyticsUtil.fontSizeCache.length() == 0) {
                            FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                            cacheFontSize = firebaseAnalytics.getAppInstanceId().toString();
                        } else {
                            cacheFontSize = AnalyticsUtil.fontSizeCache;
                        }
                        String fontSizeStr = appConfig.textSize;
                        fragment.bookmarks = ActOnlyHelper.getSaved(fragment.requireContext());

                        // position of the current news url, -1 when absent
                        List list = fragment.items;
                        // Trace: urls a, b, c with newsUrl b breaks the loop at indexOf 1; newsUrl
                        // d exhausts the iterator and stores -1.
                        Iterator it = list.iterator();
                        int indexOf = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                indexOf = -1;
                                break;
                            }
                            String url = ((Item) it.next()).getUrl();

                            String str = fragment.newsUrl;
                            if (Intrinsics.areEqual(url, str)) {
                                break;
                            }
                            indexOf++;
                        }
                        ViewPager viewPager = (ViewPager) fragment.binding.viewPager;
                        ArticlePagerAdapter rssPagerAdapter = new ArticlePagerAdapter(fragment.requireActivity().getApplicationContext(), fragment.items, fragment.requireActivity(), fragment.getViewModel(), appConfig.isDarkMode, cacheFontSize);
                        // A new adapter is built from the same items, so the pages are recreated
                        // with the new font size value.
                        viewPager.setAdapter(rssPagerAdapter);

                        ((ViewPager) fragment.binding.viewPager).setCurrentItem(indexOf);
                        // Replacing the adapter puts the pager back on page 0, so selecting 0
                        // again may report no change to PageChangeListener; showItem is called
                        // directly for that case.
                        if (indexOf == 0) {
                            fragment.showItem(0);
                        }
                    } catch (Exception e) {
                        // Any failure in the rebuild is only logged, and steps that already ran,
                        // such as a replaced adapter, stay as they are.
                        Log.e("ActionLambda", "Failed to rebuild pager after font size change", e);
                    }
                }
                if (Intrinsics.areEqual(status, "m.cna.com.tw.App.ACTION_WEBVIEW_CLICK_LINK")) {
                    // Each link-click string replaces the previous observer on webLinkClickData
                    // with one for the current page, then hides the title, share and favorite icons.
                    int currentItem = ((ViewPager) fragment.binding.viewPager).getCurrentItem();
                    LiveData webLinkClickData = fragment.getViewModel().webLinkClickData;

                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    PageItemCallback pageItemCallback = new PageItemCallback(fragment, currentItem, 4);
                    // Removing first keeps a single link observer alive; without it each link
                    // click would add another observer to the same data.
                    if (webLinkObserver != null) {
                        webLinkClickData.removeObserver(webLinkObserver);
                    }
                    webLinkObserver = new LiveDataObserver(0, pageItemCallback);
                    webLinkClickData.observe(viewLifecycleOwner, webLinkObserver);
                    ((TextView) fragment.binding.txtRealTimeToolbar).setVisibility(4);
                    ((ImageView) fragment.binding.imgShare).setVisibility(4);
                    ((ImageView) fragment.binding.imgSave).setVisibility(4);
                }
                if (Intrinsics.areEqual(status, "m.cna.com.tw.App.ACTION_WEBVIEW_VIDEO_FULLSCREEN")) {
                    LiveData fullscreenData = fragment.getViewModel().fullscreenData;

                    LifecycleOwner viewLifecycleOwner2 = fragment.getViewLifecycleOwner();
                    // The kind-0 instance turns each fullscreenData value into a toolbar show or
                    // hide.
                    ActionLambda webActionLambda2 = new ActionLambda(fragment, 0);
                    fullscreenData.observe(viewLifecycleOwner2, new LiveDataObserver(0, webActionLambda2));
                }

                if (Intrinsics.areEqual(status, "m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect")) {
                    String dataFileNameStr = fragment.dataFileName;
                    // Rereads the fragment's data file first, then rebuilds the pager after it.
                    fragment.readJsonData(dataFileNameStr);
                    fragment.setupPager();
                }
                return Unit.INSTANCE;
            }
        }

    }
}
