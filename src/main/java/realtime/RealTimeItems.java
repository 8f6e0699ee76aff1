package realtime;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item;

/**
 * The categories that the real-time tabs show, in tab order. TopicPageHandler and the tab titles
 * index it by tab position.
 */
public abstract class RealTimeItems {
    public static final ArrayList<Item> items = new ArrayList<>();
}
