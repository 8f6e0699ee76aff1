/*
 * A no-argument supplier tied to the news topic list activity. It returns, according to the case
 * index fixed at construction, the activity's default view model factory for 0, its view model
 * store for 1, or its default creation extras for any other index.
 */
package app.ui.syratix;

import functions.ThunkFunction;
import internal.FunctionBase;
import m.cna.com.tw.App.ui.SyraTix.ListNewsTopicActivity;

public final class ListNewsTopicViewModelProvider extends FunctionBase implements ThunkFunction {
    public final int caseIndex;
    public final ListNewsTopicActivity activity;

    public ListNewsTopicViewModelProvider(ListNewsTopicActivity listNewsTopicActivity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = listNewsTopicActivity;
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
