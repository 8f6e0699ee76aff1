/*
 * Handles two callbacks for the followup topic activity, picked by the mode fixed at construction.
 * Mode 0 is a back-press handler that closes the app on a second press within three seconds and
 * otherwise shows a hint. Any other mode takes an action string and reloads the topics when it
 * names the reconnect action. The activity's startTime field is shared state that carries the last
 * press time between calls.
 */
package app.followup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import m.cna.com.tw.App.databinding.ActivityFollowupTopicBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;

import functions.ItemPredicate;

import runtime.FunctionBase;

public final class BackPressHandler extends FunctionBase<Unit> implements ItemPredicate<Object, Unit> {
    public final int mode;

    public final FollowupTopicActivity activity;

    public BackPressHandler(FollowupTopicActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        FollowupTopicActivity topicActivity = this.activity;
        switch (this.mode) {
            case 0:
                arg = (OnBackPressedCallback)arg;
                // startTime holds the previous press time. Example: a press at t=0 shows the hint,
                // a press at t=2000 finishes because 0+3000 > 2000, and a press at t=4000 shows
                // the hint again.
                long lastPressTime = topicActivity.startTime;
                long exitWindow = 3000L;
                // A second back press within the window closes the app; otherwise a hint is shown.
                if (lastPressTime + exitWindow > System.currentTimeMillis()) {
                    topicActivity.finish();
                    // finishAffinity also finishes the activities below this one in the task that
                    // share its affinity, so the whole app closes rather than only this screen.
                    topicActivity.finishAffinity();
                } else {
                    ActivityFollowupTopicBinding currentBinding = topicActivity.binding;
                    ActivityFollowupTopicBinding rootBinding = currentBinding;
                    if (currentBinding == null) {
                        rootBinding = null;
                    }

                    ActivityFollowupTopicBinding anchorBinding = topicActivity.binding;
                    if (anchorBinding == null) {
                        anchorBinding = null;
                    }
                    // The hint is attached to the root layout and anchored to the bottom
                    // navigation, so it appears above that bar instead of covering it.
                    Snackbar snackbar = Snackbar.make((ConstraintLayout)rootBinding.getRoot(), "再按一次返回鍵退出", Snackbar.LENGTH_SHORT);
                    BottomNavigationView anchorView = (BottomNavigationView) anchorBinding.navigationFollowupTopic;
                    snackbar.setAnchorView(anchorView);
                    snackbar.show();
                }

                // The time is stored after both branches, so every press starts a new three-second
                // window.
                topicActivity.startTime = System.currentTimeMillis();
                return unit;
            default:
                // The argument must be a String or null, because of the cast; areEqual compares
                // with equals and tolerates null.
                if (Intrinsics.areEqual((String)arg, "m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect")) {
                    int index = FollowupTopicActivity.defaultIndex;
                    topicActivity.loadFollowupTopics();
                }

                return unit;
        }
    }
}
