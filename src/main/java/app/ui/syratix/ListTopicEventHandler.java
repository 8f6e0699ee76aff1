/*
 * A one-argument callback for the topic list screen whose behaviour is fixed by the case index
 * given at construction. Case 0 handles a back press by finishing the activity. Any other index
 * treats the argument as an action string and refreshes the activity's layout or data. Both paths
 * return Unit, so the callback fits a function type that expects a result.
 */
package app.ui.syratix;

import androidx.activity.OnBackPressedCallback;

import functions.ItemPredicate;
import internal.FunctionBase;
import internal.StringUtils;
import m.cna.com.tw.App.ui.SyraTix.ListTopicActivity;
import kotlin.Unit;

public final class ListTopicEventHandler extends FunctionBase implements ItemPredicate {
    /**
     * Selects the branch of invoke that runs: 0 for a back press, any other value for action
     * strings.
     */
    public final int caseIndex;
    public final ListTopicActivity activity;

    public ListTopicEventHandler(ListTopicActivity listTopicActivity, int i) {
        // The 1 passed to the base class matches the single argument that invoke takes.
        super(1);
        this.caseIndex = i;
        this.activity = listTopicActivity;
    }

    @Override // functions.ItemPredicate
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        ListTopicActivity listTopicActivity = this.activity;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the argument is not a back-press callback;
                // otherwise its value is not used.
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                listTopicActivity.finish();
                return unit;
            default:
                // Strings are matched exactly through StringUtils.areEqual, and a string that
                // matches none of the checks below does nothing before Unit is returned.
                String str = (String) obj;
                // Each action has its own if. Follow changes and story updates only call
                // setLayoutData. Reconnects and foreground returns call fetchRemoteData instead.
                if (StringUtils.areEqual(str, "ListTopicCollectionFragment") || StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP")) {
                    listTopicActivity.setLayoutData();
                }
                if (StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_UPDATE_MY_STORI")) {
                    listTopicActivity.setLayoutData();
                }
                if (StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect")) {
                    int defaultValue = ListTopicActivity.DEFAULT_VALUE;
                    listTopicActivity.fetchRemoteData();
                }
                if (StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_Back_Foreground")) {
                    int defaultValue = ListTopicActivity.DEFAULT_VALUE;
                    listTopicActivity.fetchRemoteData();
                }
                return unit;
        }
    }
}
