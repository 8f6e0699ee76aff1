/*
 * Moves a WebView's custom view, such as fullscreen video, into and out of the host activity, with
 * mode picking the host type and the layout strategy. onShowCustomView stores the view and
 * callback in customView and customViewCallback, and onHideCustomView reads and clears them, so
 * shows and hides must pair up on one instance. Mode 0 lays the view over the whole window through
 * the decor view and hides the system bars. The other modes swap the host's WebView out of its
 * parent for the custom view and back. Showing locks landscape, and hiding restores user or
 * portrait orientation.
 */
package app.ui.holder;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import m.cna.com.tw.App.ui.DalroVexWebView;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.SyraTix.LiveVideoActivity;
import androidx.appcompat.app.AppCompatActivity;
import util.WindowHelper;

public final class FullscreenChromeClient extends WebChromeClient {
    /**
     * The custom view now showing, or null; a hide uses it to find what to remove.
     */
    public View customView;
    /**
     * Callback from the last show; a hide calls it at most once and then clears it.
     */
    public CustomViewCallback customViewCallback;
    // Selects the host: 0 SyraTixActivity, 1 DalroVexWebView, otherwise LiveVideoActivity
    public final int mode;
    /**
     * Cast to SyraTixActivity, DalroVexWebView or LiveVideoActivity by mode, so a host of the
     * wrong type throws ClassCastException when that cast runs.
     */
    public final AppCompatActivity host;
    public FullscreenChromeClient(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    /**
     * In mode 0, a show while customView is set hides instead. In the other modes, a show while a
     * callback is stored only reports the old view hidden and clears the callback.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        switch(mode) {
            case 0:
                // Handle fullscreen video playback
                if (customView != null) {
                    // Exit fullscreen mode
                    onHideCustomView();
                } else {
                    // Enter fullscreen mode
                    customViewCallback = callback;
                    // Mode 0 requires a SyraTixActivity host.
                    SyraTixActivity ht = (SyraTixActivity) host;
                    customView = view;

                    // Adding to the decor view with MATCH_PARENT params puts the custom view above
                    // all activity content across the whole window.
                    FrameLayout decorView = (FrameLayout) ht.getWindow().getDecorView();
                    decorView.addView(customView, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));

                    // WindowInsetsController exists from API 30; older releases use the system UI
                    // visibility flags.
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowHelper.applyFullscreenFlags(ht.getWindow());
                        WindowInsetsController wic = ht.getWindow().getInsetsController();
                        // getInsetsController() can return null, and then only
                        // applyFullscreenFlags has run.
                        if (wic != null) {
                            wic.hide(WindowInsets.Type.systemBars());
                            WindowHelper.applyImmersiveBehavior(wic);
                        }
                    } else {
                        ht.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                    ht.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                }
                break;
            case 1:
                if(customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                } else {
                    // The custom view takes the article WebView's place in the same parent rather
                    // than covering the window.
                    DalroVexWebView master = (DalroVexWebView) host;
                    ViewGroup parent = (ViewGroup) master.binding.artilceWebview.getParent();
                    parent.removeView(master.binding.artilceWebview);
                    parent.addView(view);
                    customView = view;
                    customViewCallback = callback;
                    try {
                        master.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } catch(Exception e) {

                    }
                }
                break;
            default:
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                } else {
                    // Same swap as mode 1, using the live-video WebView of a LiveVideoActivity.
                    LiveVideoActivity master2 = (LiveVideoActivity) host;
                    ViewGroup parent = (ViewGroup) master2.binding.liveVideoWebView.getParent();
                    parent.removeView(master2.binding.liveVideoWebView);
                    parent.addView(view);
                    customView = view;
                    customViewCallback = callback;
                    try {
                        master2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }
    /**
     * Mode 0 runs its steps even if no custom view is showing; the other modes do nothing unless
     * customView is set.
     */
    @Override
    public void onHideCustomView() {
        switch(mode) {
            case 0:
                SyraTixActivity ht = (SyraTixActivity) host;
                ViewGroup decorView = (FrameLayout) ht.getWindow().getDecorView();
                // Removal must come before customView is nulled, or the view could no longer be
                // found to remove.
                decorView.removeView(customView);
                customView = null;

                if (Build.VERSION.SDK_INT >= 30) {
                    // 恢復
                    WindowHelper.restoreWindowFlags(ht.getWindow());
                    WindowInsetsController wic = ht.getWindow().getInsetsController();
                    if (wic != null) wic.show(WindowInsets.Type.systemBars());
                } else {
                    // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears all the flags the show path
                    // set.
                    ht.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                ht.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // The callback is told after the window is restored, then dropped so it cannot
                // fire twice.
                if (customViewCallback != null) customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                break;
            case 1:
                // The callback is told first. Then the parent that customView sits in, the one
                // chosen on show, gets the WebView back.
                if(customView != null) {
                    if(customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    DalroVexWebView master = (DalroVexWebView) host;
                    parent.addView(master.binding.artilceWebview);
                    customView = null;
                    try {
                        // Hide locks portrait here, whereas mode 0 hands rotation back with
                        // SCREEN_ORIENTATION_USER.
                        master.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } catch(Exception e) {
                    }
                }
                break;
            default:
                if (customView != null) {
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    LiveVideoActivity master = (LiveVideoActivity) host;
                    parent.addView(master.binding.liveVideoWebView);
                    customView = null;
                    try {
                        master.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        // A local broadcast with hideActionBar set to N goes to in-app receivers;
                        // it sits inside the try, so it is skipped if the orientation call throws.
                        Intent intent0 = new Intent();
                        intent0.setAction("m.cna.com.tw.App.ACTION_WEBVIEW_VIDEO_FULLSCREEN");
                        intent0.putExtra("hideActionBar", "N");
                        LocalBroadcastManager.getInstance(master).sendBroadcast(intent0);
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }
}
