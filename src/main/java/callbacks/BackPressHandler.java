package callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import functions.ItemPredicate;
import kotlin.Unit;
import runtime.FunctionBase;

/**
 * Back presses on the category editor (kind 14) and the startup-screen choice (kind 15): the
 * screen closes, its choices already saved.
 */
public final class BackPressHandler extends FunctionBase<Unit> implements ItemPredicate<OnBackPressedCallback, Unit> {
    public final int kind;
    public final AppCompatActivity activity;

    public BackPressHandler(AppCompatActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
