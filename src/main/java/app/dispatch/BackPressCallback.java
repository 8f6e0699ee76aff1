/*
 * Decides what a back press on the settings screen does from the time of the previous press. That
 * time lives on the activity and is read through getLastTimestamp and written through
 * setLastTimestamp, so the activity holds the only state kept between presses.
 */
package app.dispatch;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.snackbar.Snackbar;

import functions.ItemPredicate;
import kotlin.Unit;
import m.cna.com.tw.App.databinding.ActivityMenuSettingBinding;
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity;
import runtime.FunctionBase;

/**
 * Back presses on the settings screen (kind 11): a second press within 3 seconds closes the app,
 * the first shows a hint above the bottom navigation.
 */
public final class BackPressCallback extends FunctionBase<Unit> implements ItemPredicate<OnBackPressedCallback, Unit> {
    public final int kind;
    public final MenuSettingActivity activity;

    public BackPressCallback(MenuSettingActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        MenuSettingActivity settingActivity = this.activity;
        // The comparison is strict. If the last press was at 10000 ms, a new press at 12999 closes
        // the app, but one at 13000 shows the hint instead.
        if (settingActivity.getLastTimestamp() + 3000L > System.currentTimeMillis()) {
            settingActivity.finishAffinity();
        } else {
            ActivityMenuSettingBinding binding = settingActivity.getBinding();
            Snackbar snackbar = Snackbar.make(binding.getRoot(), "再按一次返回鍵退出", Snackbar.LENGTH_SHORT);
            snackbar.setAnchorView(binding.bottomNavigation);
            snackbar.show();
        }
        // This runs after both branches, so every press starts a new 3-second window, including
        // one that only shows the hint.
        settingActivity.setLastTimestamp(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
