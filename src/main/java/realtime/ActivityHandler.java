package realtime;

import com.google.android.material.snackbar.Snackbar;

import functions.ItemPredicate;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import m.cna.com.tw.App.databinding.ActivityRealTimeNewsBinding;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;
import runtime.FunctionBase;

/**
 * The real-time screen's lambdas. Kind 0 observes the shared actions: back online, the breaking
 * news and the categories load again. Any other kind handles back presses: a second press within
 * 3 seconds closes the app, the first shows a hint above the bottom navigation.
 */
public final class ActivityHandler extends FunctionBase<Unit> implements ItemPredicate<Object, Unit> {
    public final int kind;
    public final RealTimeNewsActivity activity;

    public ActivityHandler(RealTimeNewsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg) {
        RealTimeNewsActivity newsActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (Intrinsics.areEqual(arg, "m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect")) {
                    newsActivity.refreshInstantData();
                    newsActivity.refreshCategories();
                }
                return Unit.INSTANCE;
            default:
                if (newsActivity.getPrefTimestamp() + 3000L > System.currentTimeMillis()) {
                    newsActivity.finishAffinity();
                } else {
                    ActivityRealTimeNewsBinding binding = newsActivity.getBinding();
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), "再按一次返回鍵退出", Snackbar.LENGTH_SHORT);
                    snackbar.setAnchorView(binding.navigationRealtimenews);
                    snackbar.show();
                }
                newsActivity.setPrefTimestamp(System.currentTimeMillis());
                return Unit.INSTANCE;
        }
    }
}
