package callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import functions.ItemPredicate;
import helper.ActOnlyHelper;
import kotlin.Unit;
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigFontSizeActivity;
import runtime.FunctionBase;

/**
 * Back presses on two settings screens. Kind 13 (ConfigFontSizeActivity) saves the font setting
 * and applies its text size before closing, as the screen's back button does; any other kind
 * (ConfigAppThemeModeActivity, 12) closes the screen.
 */
public final class BackPressListener extends FunctionBase<Unit> implements ItemPredicate<OnBackPressedCallback, Unit> {
    public final int kind;
    public final AppCompatActivity activity;

    public BackPressListener(AppCompatActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        switch (this.kind) {
            case 13:
                ConfigFontSizeActivity fontSizeActivity = (ConfigFontSizeActivity) this.activity;
                fontSizeActivity.saveFontSetting(fontSizeActivity.preferenceSetting);
                fontSizeActivity.themeState.textSize = ActOnlyHelper.getFontSize(fontSizeActivity.getApplicationContext());
                fontSizeActivity.finish();
                return Unit.INSTANCE;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
