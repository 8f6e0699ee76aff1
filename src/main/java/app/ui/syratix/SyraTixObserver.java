/*
 * A one-argument callback for the main topic screen whose case index, fixed at construction,
 * decides what is done with the argument. Case 0 runs on a back press and applies a
 * press-twice-to-exit rule. Cases 1 and 2 receive the view model's removal and addition records
 * and show a confirmation message. Other indices treat the argument as an action string and reload
 * follow state or data. The action branch registers new observers built from cases 1 and 2, so
 * this one class is both the broadcast handler and the source of its own LiveData observers.
 */
package app.ui.syratix;

import androidx.activity.OnBackPressedCallback;

import app.syratix.SyraTixAdapter;
import app.syratix.SyraTixAdapter6;
import app.news.item.ActivityBinding;
import app.ui.article.LiveDataObserver;
import functions.ItemPredicate;
import internal.FunctionBase;
import internal.StringUtils;
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.RemoveTopicCollectionTraceItems;
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.TopicCollectionTraceItems;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import recycler.RecyclerAdapter;
import kotlin.Unit;
import com.google.android.material.snackbar.Snackbar;
import util.AnalyticsUtil;
import util.FollowStore;

import java.util.ArrayList;

public final class SyraTixObserver extends FunctionBase implements ItemPredicate {
    public final int caseIndex;
    public final SyraTixActivity activity;

    public SyraTixObserver(SyraTixActivity syraTixActivity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = syraTixActivity;
    }

    @Override // functions.ItemPredicate
    public final Object invoke(Object obj) {
        ActivityBinding activityBinding;
        Unit unit = Unit.INSTANCE;
        SyraTixActivity activity = this.activity;
        ActivityBinding activityBinding2 = null;
        switch (this.caseIndex) {
            case 0:
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                // A second press within 3000 ms of the last one exits. For example, with
                // lastUpdateTime at 10,000 and now at 12,500, 13,000 > 12,500, so the activity and
                // its task affinity finish. At 13,500 the snackbar is shown instead.
                if (activity.lastUpdateTime + 3000 > System.currentTimeMillis()) {
                    activity.finish();
                    activity.finishAffinity();
                } else {
                    ActivityBinding activityBinding3 = activity.binding;
                    if (activityBinding3 == null) {
                        activityBinding = null;
                    } else {
                        activityBinding = activityBinding3;
                    }
                    // The hint is attached to the drawer layout and anchored to the binding's
                    // anchor view, so it appears above that view.
                    Snackbar builder = Snackbar.make(activityBinding.drawerLayout, "再按一次返回鍵退出", Snackbar.LENGTH_SHORT);
                    ActivityBinding activityBinding4 = activity.binding;
                    if (activityBinding4 != null) {
                        activityBinding2 = activityBinding4;
                    }
                    builder.setAnchorView(activityBinding2.anchorView);
                    builder.show();
                }
                // The timestamp is updated on every press, whether or not the app exits, so the
                // 3000 ms window always starts at the most recent press.
                activity.lastUpdateTime = System.currentTimeMillis();
                return unit;
            case 1:
                RemoveTopicCollectionTraceItems removeTopicCollectionTraceItems = (RemoveTopicCollectionTraceItems) obj;
                // Only a record flagged as a removal produces a message; the reset record posted
                // by the action branch carries false, so it stays silent.
                if (removeTopicCollectionTraceItems.isRemoveTraceTopic()) {
                    ActivityBinding activityBinding5 = activity.binding;
                    if (activityBinding5 != null) {
                        activityBinding2 = activityBinding5;
                    }
                    AnalyticsUtil.showMessage(activity.getApplicationContext(), removeTopicCollectionTraceItems.getTopicCollectionName() + "已從追蹤清單移除", activityBinding2.drawerLayout);
                }
                return unit;
            case 2:
                TopicCollectionTraceItems topicCollectionTraceItems = (TopicCollectionTraceItems) obj;
                // Both a non-empty name and a non-zero count are required, so the ("", 0) reset
                // record posted by the action branch shows nothing.
                if (topicCollectionTraceItems.getTopicCollectionName().length() > 0 && topicCollectionTraceItems.getAddItemCounts() != 0) {
                    ActivityBinding activityBinding6 = activity.binding;
                    if (activityBinding6 != null) {
                        activityBinding2 = activityBinding6;
                    }
                    AnalyticsUtil.showMessage(activity.getApplicationContext(), topicCollectionTraceItems.getTopicCollectionName() + "已加入追蹤", activityBinding2.drawerLayout);
                }
                return unit;
            default:
                String str = (String) obj;
                if (StringUtils.areEqual(str, "ListTopicCollectionFragment") || StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP")) {
                    int defaultValue = SyraTixActivity.DEFAULT_VALUE;
                    // Follow-list changes reload the followed topics from storage and pass the
                    // same list to both topic adapters; the first adapter also takes the dark mode
                    // flag for its icons.
                    activity.favoriteCategories = FollowStore.loadTopics(activity.getApplicationContext());
                    SyraTixAdapter6 headlinesAdapter = activity.newsTopicsAdapter;
                    if (headlinesAdapter != null) {
                        ArrayList followingData = activity.favoriteCategories;
                        boolean useFilled = activity.textSizeConfig.isDarkMode;
                        headlinesAdapter.selectedTNos = followingData;
                        headlinesAdapter.useFilledIcons = useFilled;
                        headlinesAdapter.notifyDataSetChanged();
                    }
                    SyraTixAdapter followedAdapter = activity.followingAdapter;
                    if (followedAdapter != null) {
                        ArrayList following = activity.favoriteCategories;
                        followedAdapter.category = following;
                        followedAdapter.notifyDataSetChanged();
                        RecyclerAdapter headlinesAdapter2 = activity.headlinesAdapter;
                        if (headlinesAdapter2 == null) {
                            headlinesAdapter2 = null;
                        }
                        headlinesAdapter2.notifyDataSetChanged();
                    }
                    // Both LiveData values are reset to empty records before the observers are
                    // replaced. LiveData hands its current value to a newly registered observer,
                    // so the new observers from cases 1 and 2 receive these resets, which their
                    // checks ignore, instead of replaying the last message.
                    activity.getNewsViewModel().addItemsLiveData.setValue(new TopicCollectionTraceItems("", 0));
                    activity.getNewsViewModel().collectionTrace.setValue(new RemoveTopicCollectionTraceItems("", false));
                    // Removing every observer owned by this activity before observing again leaves
                    // one observer of each kind, so a message is not shown twice.
                    activity.getNewsViewModel().collectionTrace.removeObservers(activity);
                    activity.getNewsViewModel().addItemsLiveData.removeObservers(activity);
                    activity.getNewsViewModel().collectionTrace.observe(activity, new LiveDataObserver(1, new SyraTixObserver(activity, 1)));
                    activity.getNewsViewModel().addItemsLiveData.observe(activity, new LiveDataObserver(1, new SyraTixObserver(activity, 2)));
                }
                if (StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_UPDATE_MY_STORI")) {
                    int defaultValue = SyraTixActivity.DEFAULT_VALUE;
                    // Saved-story updates refresh the adapters without reloading the follow list.
                    activity.updateAdapters();
                }
                if (StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect")) {
                    int defaultValue = SyraTixActivity.DEFAULT_VALUE;
                    activity.refreshData();
                }
                if (StringUtils.areEqual(str, "m.cna.com.tw.App.ACTION_Back_Foreground")) {
                    // Returning to the foreground reloads the data and also scrolls the page back
                    // to the top, whereas a reconnect only reloads.
                    activity.refreshData();
                    ActivityBinding activityBinding7 = activity.binding;
                    if (activityBinding7 != null) {
                        activityBinding2 = activityBinding7;
                    }
                    activityBinding2.scrollView.scrollTo(0, 0);
                }
                return unit;
        }
    }
}
