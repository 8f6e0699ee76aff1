package settings;

import android.view.View;

import m.cna.com.tw.App.databinding.ActivityConfigStartupBinding;
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigStartupActivity;

/**
 * The startup-screen choice's clicks. Kind 0 is the back button. Kinds 1 to 5 choose the home,
 * real-time, follow-up, my-story or settings tab: the choice ("H", "R", "F", "S" or "M") is
 * saved, and only its radio button stays checked.
 */
public final class StartupOptionClickListener implements View.OnClickListener {
    private static final String[] CODES = {"H", "R", "F", "S", "M"};

    public final int kind;
    public final ConfigStartupActivity activity;

    public StartupOptionClickListener(ConfigStartupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        ActivityConfigStartupBinding binding = this.activity.getBinding();
        binding.radioButtonStartHomePage.setChecked(this.kind == 1);
        binding.radioButtonRealTime.setChecked(this.kind == 2);
        binding.radioButtonFollowup.setChecked(this.kind == 3);
        binding.radioButtonMyStory.setChecked(this.kind == 4);
        binding.radioButtonStartMenu.setChecked(this.kind == 5);
        this.activity.getPreferenceSetting().setStartupFragment(CODES[this.kind - 1]);
        this.activity.savePreferences(this.activity.getPreferenceSetting());
    }
}
