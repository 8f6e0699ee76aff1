/*
 * Handles clicks for many unrelated screens through one View.OnClickListener: the kind given at
 * construction picks a branch, and that branch casts target to the type it expects and acts on it.
 * A kind paired with the wrong target type fails with a ClassCastException on click, and a kind
 * with no case does nothing. Most branches close their screen; others dismiss a dialog after
 * saving settings, open another screen, or forward the click to an ad or player view.
 */
package app.dalrovex.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvovel.net.dto.trek.response.TrekNativeAd;
import com.dalvovel.net.trek.ads.vast.DalvovelPlayerView;
import com.dalvovel.net.trek.ads.webview.PopupWebViewActivity;
import com.dalvovel.net.trek.ads.webview.PopupWebViewDialogFragment;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData;
import m.cna.com.tw.App.MainActivity;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.SplashScreenActivity;
import m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity;
import m.cna.com.tw.App.ui.SyraTix.ListHeadlinesAllActivity;
import m.cna.com.tw.App.ui.SyraTix.ListNewsTopicActivity;
import m.cna.com.tw.App.ui.SyraTix.ListTopicActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupMenuActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigFontSizeActivity;
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigRealTimeNewsTabActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;
import m.cna.com.tw.App.ui.SearchActivity;
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity;

import helper.ActOnlyHelper;
import app.ui.holder.ArticleCallbacks;
import network.NetworkUtils;
import share.ShareDialogFragment;
import storage.FileUtils;
import topic.list.ListTopicFragment;

/**
 * One click listener for the buttons of many screens, chosen by kind. The click bodies of the
 * libraries (Material's text fields and date picker, ExoPlayer's controls) that were merged in here
 * stay in those libraries, which set their own listeners.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must match the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                NetworkCheckFragment fragment = (NetworkCheckFragment) target;
                try {
                    // The reconnect action is posted and the dialog dismissed only when a network
                    // is available; offline, the click leaves the dialog open for another try.
                    if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                        ((ArticleCallbacks) fragment.viewModel.getValue()).postAction("m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect");
                        fragment.dismiss();
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 1:
                ((PopupWebViewActivity) target).finish();
                break;
            case 2:
                ((PopupWebViewDialogFragment) target).dismissAllowingStateLoss();
                break;
            case 4:
                ShareDialogFragment dialog = (ShareDialogFragment) target;
                try {
                    // The dialog's preferences are saved as JSON to Data_preferenceSetting.json
                    // under the app's files directory.
                    PreferenceSettingData updatedPreferences = dialog.preferenceSetting;
                    PreferenceSettingData preferences = updatedPreferences == null ? null : updatedPreferences;
                    try {
                        // writeText declares no checked exception; this keeps the IOException handler valid
                        if (false) {
                            throw (IOException) null;
                        }
                        String filesDir = dialog.requireContext().getFilesDir().getAbsolutePath();
                        File sharePreference = new File(filesDir, "Data_preferenceSetting.json");
                        // Gson writes a null preferences object as the text null.
                        FileUtils.writeText(sharePreference, new Gson().toJson(preferences));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // themeState gets the new size before the update action is posted.
                    dialog.themeState.textSize = ActOnlyHelper.getFontSize(dialog.getContext());

                    ArticleCallbacks callbacks = (ArticleCallbacks) dialog.viewModel.getValue();
                    callbacks.postAction("m.cna.com.tw.App.ACTION_UPDATE_FONT_SIZE");
                } catch (Exception e) {
                    // ignored
                }
                // This is outside the try, so the dialog closes even when saving or posting fails.
                dialog.dismiss();
                break;
            case 5:
                int val5 = ListFocusEditorNewsActivity.DEFAULT_VALUE;
                ((ListFocusEditorNewsActivity) target).finish();
                break;
            case 6:
                int val6 = ListHeadlinesAllActivity.DEFAULT_VALUE;
                ((ListHeadlinesAllActivity) target).finish();
                break;
            case 7:
                int val7 = ListNewsTopicActivity.DEFAULT_VALUE;
                ((ListNewsTopicActivity) target).finish();
                break;
            case 8:
                int val8 = ListTopicActivity.DEFAULT_VALUE;
                ((ListTopicActivity) target).finish();
                break;
            case 9:
                ((ListTopicFragment) target).requireActivity().finish();
                break;
            case 10:
                int val10 = FollowupMenuActivity.defaultIndex;
                FollowupMenuActivity activity10 = (FollowupMenuActivity) target;
                // The menu finishes and the topic screen opens in the same click, so back from the
                // topic screen does not return to this menu.
                activity10.finish();
                Context ctx10 = activity10.getApplicationContext();
                activity10.startActivity(new Intent(ctx10, FollowupTopicActivity.class));
                break;
            case 11:
                ConfigFontSizeActivity activity11 = (ConfigFontSizeActivity) target;
                int val11 = ConfigFontSizeActivity.DEFAULT_CODE;
                try {
                    PreferenceSettingData pref11p = activity11.preferenceSetting;
                    PreferenceSettingData preferences11 = pref11p == null ? null : pref11p;
                    // finish is inside the try, so if saving throws, the settings screen stays
                    // open.
                    activity11.saveFontSetting(preferences11);

                    activity11.themeState.textSize = ActOnlyHelper.getFontSize(activity11.getApplicationContext());

                    activity11.finish();
                } catch (Exception e) { /* ignored */ }
                break;
            case 12:
                Activity activity12 = (ConfigRealTimeNewsTabActivity) target;
                int val12 = ConfigRealTimeNewsTabActivity.DEFAULT_VALUE;
                try {
                    activity12.finish();
                } catch (Exception e) { /* ignored */ }
                break;
            case 16:
                int val16 = RealTimeNewsActivity.DEFAULT_INDEX;
                RealTimeNewsActivity activity16 = (RealTimeNewsActivity) target;
                Context ctx16 = activity16.getApplicationContext();
                // Search opens on top; the real-time news screen is not finished and is returned
                // to on back.
                activity16.startActivity(new Intent(ctx16, SearchActivity.class));
                break;
            case 17:
                ((TrekNativeAd) target).setNativeAdClickAction(view);
                // performClick runs whatever click listener the view holds after the ad call, so
                // the tap is delivered again to the ad's own handling.
                view.performClick();
                break;
            case 18:
                ((DalvovelPlayerView) target).toggleVolume();
                break;
            case 19:
                int val19 = TopicCollectionActivity.DEFAULT_INDEX;
                ((TopicCollectionActivity) target).finish();
                break;
            case 22:
                int val22 = SplashScreenActivity.STATE_IDLE;
                SplashScreenActivity activity22 = (SplashScreenActivity) target;
                // MainActivity is started before the splash screen finishes, so the splash is not
                // left in the back stack.
                activity22.startActivity(new Intent(activity22, MainActivity.class));
                activity22.finish();
                break;
        }
    }
}
