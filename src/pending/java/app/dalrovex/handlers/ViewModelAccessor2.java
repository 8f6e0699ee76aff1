/*
 * No-argument supplier that returns one of the search activity's ViewModel pieces, chosen by the
 * mode given at construction.
 */
package app.dalrovex.handlers;

import functions.ThunkFunction;
import m.cna.com.tw.App.ui.SearchActivity;
import runtime.FunctionBase;

/**
 * 取得搜尋活動 ViewModel 所需的物件
 */
public final class ViewModelAccessor2 extends FunctionBase implements ThunkFunction {

    public final SearchActivity activity;

    public final int mode;

    public ViewModelAccessor2(SearchActivity activity, int mode) {
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override public final Object invoke() {
        // Mode 0 yields the default provider factory, mode 1 the ViewModelStore, and any other
        // value, negative included, the default creation extras.
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
