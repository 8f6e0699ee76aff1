/*
 * A one-argument Kotlin function bound to a DalroVexWebView activity; super(1) sets that arity.
 * Kind 0 takes an action string and reloads the last page on the font size update. Any other kind
 * ignores its argument, asks the page to stop audio and closes the activity, and both branches
 * return Unit.
 */
package app.dalrovex.handlers;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import m.cna.com.tw.App.databinding.ActivityDalroVexWebViewBinding;
import m.cna.com.tw.App.ui.DalroVexWebView;

public final class WebViewActionLambda extends Lambda implements Function1 {
    public final int kind;
    public final DalroVexWebView webView;

    public WebViewActionLambda(DalroVexWebView webView, int kind) {
        super(1);
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Reload the page when the font size setting changes
                if (Intrinsics.areEqual((String) value, "m.cna.com.tw.App.ACTION_UPDATE_FONT_SIZE")) {
                    DalroVexWebView activity = this.webView;
                    activity.setWebView(activity.lastUrl);
                }

                return Unit.INSTANCE;
            default: {
                DalroVexWebView activity = this.webView;
                ActivityDalroVexWebViewBinding binding = activity.binding;
                ((WebView) binding.artilceWebview).evaluateJavascript("javascript:stopAudioByApp()", new ValueCallbackAction(0));
                activity.supportFinishAfterTransition();
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
