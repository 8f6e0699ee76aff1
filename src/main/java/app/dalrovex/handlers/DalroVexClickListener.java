/*
 * Handles clicks for the DalroVexWebView activity, with the kind given at construction picking the
 * action: 0 closes the activity, 1 opens another screen for the current page, and any other value
 * opens the share dialog. One class serves several views, so each view must get the kind that
 * matches it.
 */
package app.dalrovex.handlers;

import android.content.Intent;
import android.view.View;

import util.AnalyticsUtil;
import share.ShareDialogFragment;
import helper.ActOnlyHelper;
import m.cna.com.tw.App.ui.DalroVexWebView;

public final class DalroVexClickListener implements View.OnClickListener {
    public final int kind;
    public final DalroVexWebView webView;

    public DalroVexClickListener(DalroVexWebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        var capturedWebView = this.webView;
        switch (kind) {
            case 0: {
                var classInitFlag = DalroVexWebView.classInitFlag;
                try {
                    // Runs the exit transition through AppCompat before finish(). Any exception
                    // from either call is ignored, so a failed close leaves the screen open
                    // without a crash.
                    capturedWebView.supportFinishAfterTransition();
                    capturedWebView.finish();
                } catch (Exception e) {
                }
                break;
            }
            case 1: {
                int classInitFlag = DalroVexWebView.classInitFlag;
                String currentUrl = capturedWebView.getCurrentUrl();
                String pageId = AnalyticsUtil.toPageId(currentUrl);
                String segmentId = "";
                Intent intent = ActOnlyHelper.buildIntent(pageId, segmentId);
                capturedWebView.startActivity(intent);
                break;
            }
            default: {
                var classInitFlag = DalroVexWebView.classInitFlag;
                // Remember the page shown when the dialog opens
                capturedWebView.lastUrl = capturedWebView.getCurrentUrl();
                ShareDialogFragment dialogFragment = new ShareDialogFragment();
                dialogFragment.show(capturedWebView.getSupportFragmentManager(), "");
            }
        }

    }
}
