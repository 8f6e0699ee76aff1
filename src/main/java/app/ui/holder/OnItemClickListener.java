package app.ui.holder;

/**
 * The host of a topic's news list: it is told which news row was tapped, as a TopicItemBinder.
 */
public interface OnItemClickListener extends TopicItemBinder {
}
