/*
 * Holds one shared, mutable list of followup topics, indexed by tab position.
 */
package app.followup;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;

public abstract class TopicListHolder {
    public static final ArrayList<Topic> topics = new ArrayList<>();
}
