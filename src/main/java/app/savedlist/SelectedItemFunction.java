/*
 * Predicate instances handed to CollectionsKt.removeAll by the saved-list click handlers to drop
 * items whose UI-selected flag is set.
 */
package app.savedlist;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

import functions.ItemPredicate;

import runtime.FunctionBase;

/**
 * Tests whether an item is selected in the list's edit mode.
 */
public final class SelectedItemFunction extends FunctionBase<Boolean> implements ItemPredicate<Object, Boolean> {
    /**
     * Both constants have arity 1 and differ only in mode, and invoke reads getUiSelected for
     * every mode, so they filter the same way.
     */
    public final static SelectedItemFunction SELECTED_ONLY = new SelectedItemFunction(1, 0);
    public final static SelectedItemFunction SELECTED_STORY_ONLY = new SelectedItemFunction(1, 1);
    public final int mode;

    public SelectedItemFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Boolean invoke(Object obj) {
        switch (mode) {
            case 0:
                return ((Item) obj).getUiSelected();
            default:
                return ((Item) obj).getUiSelected();
        }
    }
}
