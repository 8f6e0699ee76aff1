/*
 * Single callback object whose mode, fixed at construction, picks what it does when invoked: mode
 * 0 finishes the search activity, and every other mode refreshes the activity's list when handed
 * one specific action string. The invoke result is always Unit.INSTANCE.
 */
package app.dalrovex.handlers;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import functions.ItemPredicate;
import m.cna.com.tw.App.ui.SearchActivity;
import runtime.FunctionBase;
import runtime.StringUtils;

/**
 * 搜尋活動的事件處理器
 */
public final class SearchEventHandler extends FunctionBase implements ItemPredicate {

    public final SearchActivity activity;

    public final int mode;

    public SearchEventHandler(SearchActivity activity, int mode) {
        super(1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override public final Object invoke(Object param) {
        Unit ret = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) param;
                this.activity.finish();
                break;
            default:
                String action = (String) param;
                // In a non-zero mode, any string other than this action returns without touching
                // the activity.
                if (StringUtils.areEqual(action, "m.cna.com.tw.App.ACTION_UPDATE_MY_STORI")) {
                    int marker = SearchActivity.initMarker;
                    this.activity.refreshList();
                }
                break;
        }

        return ret;
    }
}
