package app.followup;

import java.util.ArrayList;

/**
 * Shared topic list. TopicPageHandler indexes it by tab position, so its order must match the
 * tabs.
 */
public abstract class TopicListHolder {
    public static final ArrayList topics = new ArrayList();
}
