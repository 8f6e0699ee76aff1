package store;

import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData;

/** The news-world section that NewsWorldActivity shows; its pager pages read it. */
public final class ViewFinder {
    public static ResultData resultData;

    private ViewFinder() {
    }
}
