/*
 * Supplies, on demand, the activity's default view-model factory (kind 0), view-model store (kind
 * 1) or default creation extras (any other kind). The kind numbers differ from
 * FragmentViewModelAccessor, so callers must use this class's order.
 */
package app.dalrovex.handlers;

import m.cna.com.tw.App.ui.DalroVexWebView;
import functions.ThunkFunction;
import runtime.FunctionBase;

public final class ViewModelAccessor extends FunctionBase implements ThunkFunction {

    public final int kind;
    public final DalroVexWebView activity;

    public ViewModelAccessor(DalroVexWebView activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
