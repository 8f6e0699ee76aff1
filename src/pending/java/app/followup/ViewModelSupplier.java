/*
 * Supplies one ViewModel dependency from the followup topic activity, chosen by mode: 0 gives the
 * default provider factory, 1 the ViewModel store, and any other value the default creation
 * extras. Each call reads the value from the activity again.
 */
package app.followup;

import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;

import functions.ThunkFunction;

import runtime.FunctionBase;

public final class ViewModelSupplier extends FunctionBase implements ThunkFunction {
    public final int mode;

    public final FollowupTopicActivity activity;

    public ViewModelSupplier(FollowupTopicActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FollowupTopicActivity topicActivity = this.activity;
        switch (this.mode) {
            case 0:
                return topicActivity.getDefaultViewModelProviderFactory();
            case 1:
                return topicActivity.getViewModelStore();
            default:
                return topicActivity.getDefaultViewModelCreationExtras();
        }
    }
}
