package app.ui.holder;

import m.cna.com.tw.App.DataModel.NewsListDataModel.Topic;

/**
 * The host of a list of topics, told which topic was tapped.
 */
public interface TopicCallbacks {
    void openTopic(Topic topic);
}
