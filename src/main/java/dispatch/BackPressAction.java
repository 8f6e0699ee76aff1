package dispatch;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import functions.ItemPredicate;
import kotlin.Unit;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import runtime.FunctionBase;

/**
 * Back presses on screens that close: kind 9 (FollowupMenuActivity) goes back to the follow-up tab,
 * built again from the follows just edited, as its back button does; any other kind only closes.
 */
public final class BackPressAction extends FunctionBase<Unit> implements ItemPredicate<OnBackPressedCallback, Unit> {
    public final int kind;
    public final AppCompatActivity activity;

    public BackPressAction(AppCompatActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        this.activity.finish();
        if (this.kind == 9) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FollowupTopicActivity.class));
        }
        return Unit.INSTANCE;
    }
}
