package app.dalrovex.handlers;

import platform.PlatformInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvovel.net.dto.trek.response.TrekNativeAd;
import com.dalvovel.net.trek.ads.vast.DalvovelPlayerView;
import com.dalvovel.net.trek.ads.webview.PopupWebViewActivity;
import com.dalvovel.net.trek.ads.webview.PopupWebViewDialogFragment;
import com.emircan.expandablerecyclerview.ExpandableItemView;
import com.google.gson.Gson;

import player.PlaybackPlayer;
import player.PlaybackPlayerImpl;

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

import inputfield.BadgeLayer;
import inputfield.ClearTextIconDelegate;
import inputfield.PasswordToggleIconDelegate;

import playerui.PopupController;
import playerui.RatingBarDrawableHelper;
import playerui.SettingViewHolder;
import playerui.TrackAdapter;

import trackselection.TrackParameters;
import trackselection.TrackParametersBuilder;

import helper.ActOnlyHelper;
import app.ui.holder.ArticleCallbacks;
import network.NetworkUtils;
import dialogs.ShareDialogFragment;
import storage.FileUtils;
import functions.ThunkFunction;
import clickable.ClickTarget;
import topic.list.ListTopicFragment;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean flag = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                NetworkCheckFragment fragment = (NetworkCheckFragment) target;
                try {
                    if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                        ((ArticleCallbacks) fragment.viewModel.getValue()).postAction("m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect");
                        fragment.dismiss();
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 1:
                PopupWebViewActivity.j((PopupWebViewActivity) target, view);
                break;
            case 2:
                PopupWebViewDialogFragment.o((PopupWebViewDialogFragment) target, view);
                break;
            case 3:
                ((com.google.android.material.datepicker.l_2) target).o();
                throw null;
            case 4:
                ShareDialogFragment dialog = (ShareDialogFragment) target;
                try {
                    PreferenceSettingData updatedPreferences = dialog.preferenceSetting;
                    PreferenceSettingData preferences = updatedPreferences == null ? null : updatedPreferences;
                    try {
                        // writeText declares no checked exception; this keeps the IOException handler valid
                        if (false) {
                            throw (IOException) null;
                        }
                        String filesDir = dialog.requireContext().getFilesDir().getAbsolutePath();
                        File sharePreference = new File(filesDir, "Data_preferenceSetting.json");
                        FileUtils.writeText(sharePreference, new Gson().toJson(preferences));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    dialog.themeState.textSize = ActOnlyHelper.getFontSize(dialog.getContext());

                    ArticleCallbacks callbacks = (ArticleCallbacks) dialog.viewModel.getValue();
                    callbacks.postAction("m.cna.com.tw.App.ACTION_UPDATE_FONT_SIZE");
                } catch (Exception e) {
                    // ignored
                }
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
            case 13:
                ClearTextIconDelegate editorField13 = (ClearTextIconDelegate) target;
                EditText editText13 = editorField13.editText;
                if (editText13 != null) {
                    Editable txt13 = editText13.getText();
                    if (txt13 != null) {
                        txt13.clear();
                    }
                    editorField13.refreshIconState();
                }
                break;
            case 14:
                ((BadgeLayer) target).toggle();
                break;
            case 15:
                PasswordToggleIconDelegate pwField15 = (PasswordToggleIconDelegate) target;
                TextView pwView15 = pwField15.editText;
                if (pwView15 != null) {
                    int cursor15 = pwView15.getSelectionEnd();
                    TextView pwView15b = pwField15.editText;
                    if (pwView15b != null && pwView15b.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        pwField15.editText.setTransformationMethod(null);
                    } else {
                        pwField15.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor15 >= 0) {
                        pwField15.editText.setSelection(cursor15);
                    }
                    pwField15.refreshIconState();
                }
                break;
            case 16:
                int val16 = RealTimeNewsActivity.DEFAULT_INDEX;
                RealTimeNewsActivity activity16 = (RealTimeNewsActivity) target;
                Context ctx16 = activity16.getApplicationContext();
                activity16.startActivity(new Intent(ctx16, SearchActivity.class));
                break;
            case 17:
                TrekNativeAd.a((TrekNativeAd) target, view);
                break;
            case 18:
                DalvovelPlayerView.n((DalvovelPlayerView) target, view);
                break;
            case 19:
                int val19 = TopicCollectionActivity.DEFAULT_INDEX;
                ((TopicCollectionActivity) target).finish();
                break;
            case 20:
                int val20 = ExpandableItemView.m;
                ExpandableItemView item20 = (ExpandableItemView) target;
                if (item20.l) {
                    item20.a(item20.k == 0L ? false : flag);
                } else {
                    item20.b(item20.k == 0L ? false : flag);
                }
                break;
            case 21:
                ThunkFunction thunk21 = ((ClickTarget) target).action;
                if (thunk21 != null) {
                    thunk21.invoke();
                }
                break;
            case 22:
                int val22 = SplashScreenActivity.STATE_IDLE;
                SplashScreenActivity activity22 = (SplashScreenActivity) target;
                activity22.startActivity(new Intent(activity22, MainActivity.class));
                activity22.finish();
                break;
            case 23:
                PopupController controller23 = (PopupController) target;
                PopupController.handleClick(controller23);
                break;
            case 24:
                TrackAdapter kView24 = (TrackAdapter) target;
                PopupController c24 = kView24.controller;
                PlaybackPlayer player24 = c24.player;
                if (player24 != null) {
                    TrackParameters params24 = ((PlaybackPlayerImpl) player24).getTrackParameters();
                    PlaybackPlayer player24b = c24.player;
                    int targetType24 = PlatformInfo.apiLevel;
                    TrackParametersBuilder builder24 = new TrackParametersBuilder(params24);
                    builder24.clearTrackType(1);
                    builder24.setDisabledType(1);
                    TrackParameters built24 = new TrackParameters(builder24);
                    ((PlaybackPlayerImpl) player24b).setTrackParameters(built24);
                    String autoLabel24 = c24.getResources().getString(R.string.exo_track_selection_auto);
                    String[] arr24 = c24.menuAdapter.labels;
                    arr24[1] = autoLabel24;
                    c24.popupWindow.dismiss();
                }
                break;
            case 25:
                SettingViewHolder holder25 = (SettingViewHolder) target;
                int pos25 = holder25.getItemPosition();
                PopupController c25 = holder25.controller;
                if (pos25 == 0) {
                    c25.showSubmenu(c25.firstSubmenu);
                } else if (pos25 == 1) {
                    c25.showSubmenu(c25.secondSubmenu);
                } else {
                    c25.popupWindow.dismiss();
                }
                break;
            case 26:
                TrackAdapter k26 = (TrackAdapter) target;
                PopupController c26 = k26.controller;
                PlaybackPlayer p26 = c26.player;
                if (p26 != null) {
                    TrackParameters old26 = ((PlaybackPlayerImpl) p26).getTrackParameters();
                    PlaybackPlayer p26b = c26.player;
                    TrackParametersBuilder b26 = new TrackParametersBuilder(old26);
                    b26.clearTrackType(3);
                    b26.selectionFlags = -3;
                    TrackParameters replacement26 = new TrackParameters(b26);
                    ((PlaybackPlayerImpl) p26b).setTrackParameters(replacement26);
                    c26.popupWindow.dismiss();
                }
                break;
            default:
                RatingBarDrawableHelper pc = (RatingBarDrawableHelper) target;
                pc.resetHideTimeout();
                if (view.getId() == R.id.exo_overflow_show) {
                    pc.overflowShowAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    pc.overflowHideAnimator.start();
                }
                break;
        }
    }
}
