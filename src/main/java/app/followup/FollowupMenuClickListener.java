/*
 * Opens the followup menu screen from the topic activity, using the application context, when a
 * view is clicked. Mode 0 lets any launch exception propagate, while every other mode catches and
 * discards it, so a failed launch leaves the click without effect.
 */
package app.followup;

import android.content.Intent;
import android.view.View;

import m.cna.com.tw.App.ui.FollowupTopic.FollowupMenuActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;

public final class FollowupMenuClickListener implements View.OnClickListener {
    public final int mode;

    public final FollowupTopicActivity activity;

    public FollowupMenuClickListener(FollowupTopicActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FollowupTopicActivity topicActivity = this.activity;
        switch (this.mode) {
            case 0:
                int index = FollowupTopicActivity.defaultIndex;
                topicActivity.startActivity(new Intent(topicActivity.getApplicationContext(), FollowupMenuActivity.class));
                return;
            default:
                index = FollowupTopicActivity.defaultIndex;
                try {
                    topicActivity.startActivity(new Intent(topicActivity.getApplicationContext(), FollowupMenuActivity.class));
                } catch (Exception ignored) {

                }
        }
    }
}
