/*
 * Reacts to the article pager. When a swipe settles, it resumes the page's WebView and stops audio
 * on the pages on either side. Each page selection is passed to the fragment's showItem. WebViews
 * are found by the tag webview followed by their position, so a page is only reached if it is
 * tagged that way.
 */
package app.ui.article;

import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.dalrovex.handlers.ValueCallbackAction;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ArticleFragment fragment;

    public PageChangeListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

        ArticleFragment _this = this.fragment;

        // Scroll state 0 is idle; a landscape request (0) is switched back to portrait (1) once
        // the swipe has settled.
        if (i == 0 && _this.requireActivity().getRequestedOrientation() == 0) {
            _this.requireActivity().setRequestedOrientation(1);
        }
        if (i == 0) {
            // Trace: settling on page 3 resumes webview3 and stops audio in webview2 and webview4;
            // page 0 has no previous neighbour and the last page has no next one.
            int currentItem = ((ViewPager) _this.binding.viewPager).getCurrentItem();
            StringBuilder sb = new StringBuilder();
            sb.append("webview");
            sb.append(currentItem);
            View view = ((ViewPager) _this.binding.viewPager).findViewWithTag(sb.toString());

            // A page with no view carrying that tag is skipped.
            if (view != null) {
                ((WebView) view).onResume();
            }
            if (currentItem != 0) {
                // stop audio on the previous page
                StringBuilder sb2 = new StringBuilder();
                sb2.append("webview");
                sb2.append(currentItem - 1);
                View view2 = ((ViewPager) _this.binding.viewPager).findViewWithTag(sb2.toString());

                if (view2 != null) {
                    ((WebView) view2).evaluateJavascript("javascript:stopAudioByApp()", new ValueCallbackAction(2));
                }
            }
            List list = _this.items;

            if (currentItem != list.size() - 1) {
                // stop audio on the next page
                StringBuilder sb3 = new StringBuilder();
                sb3.append("webview");
                sb3.append(currentItem + 1);
                View view3 = ((ViewPager) _this.binding.viewPager).findViewWithTag(sb3.toString());

                if (view3 != null) {
                    ((WebView) view3).evaluateJavascript("javascript:stopAudioByApp()", new ValueCallbackAction(2));
                }
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        this.fragment.showItem(i);
    }
}
