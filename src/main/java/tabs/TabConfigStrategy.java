package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.followup.TopicListHolder;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import realtime.RealTimeItems;

/**
 * The tab titles of the tab screens, by position: kind 10 the followed topics' titles
 * (FollowupTopicActivity), any other kind the real-time categories' names (RealTimeNewsActivity).
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 10:
                tab.setText(((Topic) TopicListHolder.topics.get(position)).getTitle());
                return;
            default:
                tab.setText(RealTimeItems.items.get(position).getName());
        }
    }
}
