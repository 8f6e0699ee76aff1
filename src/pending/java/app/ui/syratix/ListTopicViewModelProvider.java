/*
 * Supplies one of three view model inputs from the topic list activity, chosen by the case index
 * given at construction: index 0 yields the default factory, 1 the view model store, and every
 * other index the default creation extras.
 */
package app.ui.syratix;

import functions.ThunkFunction;
import internal.FunctionBase;
import m.cna.com.tw.App.ui.SyraTix.ListTopicActivity;

public final class ListTopicViewModelProvider extends FunctionBase implements ThunkFunction {
    public final int caseIndex;
    public final ListTopicActivity activity;

    public ListTopicViewModelProvider(ListTopicActivity listTopicActivity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = listTopicActivity;
    }

    @Override // functions.ThunkFunction
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
