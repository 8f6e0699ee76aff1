/*
 * The screen's back callback hands each press to invoke, which compares the current time with the
 * activity's stored start time and then stores the current time in either case.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.snackbar.Snackbar;

import functions.ItemPredicate;
import kotlin.Unit;
import m.cna.com.tw.App.databinding.ActivityMyStoryBinding;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import runtime.FunctionBase;

/**
 * Back presses on the my-story screen (kind 17): a second press within 3 seconds closes the app,
 * the first shows a hint above the bottom navigation.
 */
public final class BackPressedAction extends FunctionBase<Unit> implements ItemPredicate<OnBackPressedCallback, Unit> {
    public final int kind;
    public final MyStoryActivity activity;

    public BackPressedAction(MyStoryActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        MyStoryActivity storyActivity = this.activity;
        // Example: a press at 10000 ms after a stored 8000 ms gives 11000 > 10000, so
        // finishAffinity closes the task's activities; a press at 12000 ms shows the hint instead.
        if (storyActivity.getStartTime() + 3000L > System.currentTimeMillis()) {
            storyActivity.finishAffinity();
        } else {
            ActivityMyStoryBinding binding = storyActivity.getBinding();
            Snackbar snackbar = Snackbar.make(binding.getRoot(), "再按一次返回鍵退出", Snackbar.LENGTH_SHORT);
            snackbar.setAnchorView(binding.navigationMystory);
            snackbar.show();
        }
        // Stored after both branches, so each hint press starts a new 3-second window.
        storyActivity.setStartTime(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
