/*
 * Click handler for the history list's edit controls, with the action fixed by the mode given at
 * construction. Mode 0 marks every item selected, mode 1 enters or leaves edit mode depending on
 * the current text of the deselect button, and any other mode deletes the selected items, resets
 * the controls and saves the remaining list as JSON. The branches work on the fragment's items
 * list, its adapter and its view binding. After items change, the list is pushed with setItems and
 * the adapter is set on the recycler again so the rows are laid out afresh.
 */
package app.savedlist;

import android.view.View;

import m.cna.com.tw.App.databinding.FragmentHistoryItemsBinding;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;


import storage.FileUtils;

public final class ManageActionListener implements View.OnClickListener {

    /**
     * The fragment whose items, adapter and binding every branch reads and rewrites; its binding
     * must be set when a click arrives, since each branch dereferences it.
     */
    public final HistoryFragment fragment;
    /**
     * 0 selects all, 1 toggles edit mode, and every other value runs the remove-and-save branch.
     */
    public final int mode;

    public ManageActionListener(HistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                HistoryFragment historyFragment = this.fragment;
                // Selection is set on the fragment's own list and then pushed into the adapter;
                // setting the adapter on the recycler again makes it lay its rows out from the
                // adapter, so the new check marks appear.
                for (Item item : historyFragment.items) {
                    item.setUiSelected(true);
                }
                historyFragment.getAdapter().setItems(historyFragment.items);
                FragmentHistoryItemsBinding historyBinding = historyFragment.binding;
                if (historyBinding == null) {
                    historyBinding = null;
                }
                historyBinding.recycler.setAdapter(historyFragment.getAdapter());
                FragmentHistoryItemsBinding historyBinding2 = historyFragment.binding;
                if (historyBinding2 == null) {
                    historyBinding2 = null;
                }
                // The count is the size of the adapter's item list: 5 items give 移除 (5), and the
                // same number goes into the checked counter below.
                historyBinding2.btnremove.setText("移除 (" + historyFragment.getAdapter().items.size() + ")");
                FragmentHistoryItemsBinding historyBinding3 = historyFragment.binding;
                if (historyBinding3 == null) {
                    historyBinding3 = null;
                }
                // Visibility values are View constants: 0 (VISIBLE) shows the remove button here,
                // while 4 (INVISIBLE) and 8 (GONE) hide views in the other branches.
                historyBinding3.btnremove.setVisibility(0);
                FragmentHistoryItemsBinding historyBinding4 = historyFragment.binding;
                if (historyBinding4 == null) {
                    historyBinding4 = null;
                }
                historyBinding4.txtNumberChecked.setText(String.valueOf(historyFragment.getAdapter().items.size()));
                return;
            case 1:
                HistoryFragment historyFragment2 = this.fragment;
                FragmentHistoryItemsBinding historyBinding5 = historyFragment2.binding;
                FragmentHistoryItemsBinding nullBinding = null;
                // The button text acts as the state: when it reads 編輯 the list enters edit mode,
                // and any other text (after entering, it reads 取消) leaves edit mode.
                if (Intrinsics.areEqual((historyBinding5 == null ? null : historyBinding5).btndeselect.getText(), "編輯")) {
                    // Items are tagged "edit" before the size check, so an empty list changes
                    // nothing on screen and the button keeps its text.
                    Iterator it = historyFragment2.items.iterator();
                    while (it.hasNext()) {
                        ((Item) it.next()).setUiEditStatus("edit");
                    }
                    if (historyFragment2.items.size() > 0) {
                        historyFragment2.getAdapter().setItems(historyFragment2.items);
                        FragmentHistoryItemsBinding historyBinding6 = historyFragment2.binding;
                        if (historyBinding6 == null) {
                            historyBinding6 = null;
                        }
                        historyBinding6.recycler.setAdapter(historyFragment2.getAdapter());
                        FragmentHistoryItemsBinding historyBinding7 = historyFragment2.binding;
                        if (historyBinding7 == null) {
                            historyBinding7 = null;
                        }
                        // Flipping the label makes the next click on this control take the
                        // leave-edit path below.
                        historyBinding7.btndeselect.setText("取消");
                        FragmentHistoryItemsBinding historyBinding8 = historyFragment2.binding;
                        if (historyBinding8 != null) {
                            nullBinding = historyBinding8;
                        }
                        nullBinding.linearLayoutEdit.setVisibility(0);
                        return;
                    }
                    return;
                }
                // Leaving edit mode clears both the edit tag and the selection on every item, so
                // the next entry starts with nothing checked.
                Iterator it2 = historyFragment2.items.iterator();
                while (it2.hasNext()) {
                    Item next = (Item) it2.next();
                    next.setUiEditStatus("");
                    next.setUiSelected(false);
                }
                historyFragment2.getAdapter().setItems(historyFragment2.items);
                FragmentHistoryItemsBinding historyBinding9 = historyFragment2.binding;
                if (historyBinding9 == null) {
                    historyBinding9 = null;
                }
                historyBinding9.recycler.setAdapter(historyFragment2.getAdapter());
                FragmentHistoryItemsBinding historyBinding10 = historyFragment2.binding;
                if (historyBinding10 == null) {
                    historyBinding10 = null;
                }
                // The remove label loses its count and the button returns to 編輯; INVISIBLE (4)
                // hides the remove button and edit bar while keeping their space in the layout,
                // and the counter is reset to 0.
                historyBinding10.btnremove.setText("移除");
                FragmentHistoryItemsBinding historyBinding11 = historyFragment2.binding;
                if (historyBinding11 == null) {
                    historyBinding11 = null;
                }
                historyBinding11.btndeselect.setText("編輯");
                FragmentHistoryItemsBinding historyBinding12 = historyFragment2.binding;
                if (historyBinding12 == null) {
                    historyBinding12 = null;
                }
                historyBinding12.btnremove.setVisibility(4);
                FragmentHistoryItemsBinding historyBinding13 = historyFragment2.binding;
                if (historyBinding13 == null) {
                    historyBinding13 = null;
                }
                historyBinding13.linearLayoutEdit.setVisibility(4);
                FragmentHistoryItemsBinding historyBinding14 = historyFragment2.binding;
                if (historyBinding14 != null) {
                    nullBinding = historyBinding14;
                }
                nullBinding.txtNumberChecked.setText("0");
                return;
            default:
                HistoryFragment historyFragment3 = this.fragment;
                // The fragment's list is replaced by the adapter's list, so the removal below acts
                // on what the adapter holds and the fragment keeps pointing at the shortened list.
                historyFragment3.items = historyFragment3.getAdapter().items;
                // Drop the items the user has selected
                CollectionsKt.removeAll(historyFragment3.items, SelectedItemFunction.SELECTED_ONLY);
                // Survivors lose their edit tag; with 4 items of which 2 are selected, the 2
                // unselected ones remain and are shown without edit controls.
                Iterator it3 = historyFragment3.items.iterator();
                while (it3.hasNext()) {
                    ((Item) it3.next()).setUiEditStatus("");
                }
                historyFragment3.getAdapter().setItems(historyFragment3.items);
                FragmentHistoryItemsBinding historyBinding15 = historyFragment3.binding;
                if (historyBinding15 == null) {
                    historyBinding15 = null;
                }
                historyBinding15.recycler.setAdapter(historyFragment3.getAdapter());
                FragmentHistoryItemsBinding historyBinding16 = historyFragment3.binding;
                if (historyBinding16 == null) {
                    historyBinding16 = null;
                }
                historyBinding16.linearLayoutEdit.setVisibility(4);
                FragmentHistoryItemsBinding historyBinding17 = historyFragment3.binding;
                if (historyBinding17 == null) {
                    historyBinding17 = null;
                }
                historyBinding17.btnremove.setVisibility(4);
                // With items left the button goes back to 編輯; with none it becomes GONE (8), so
                // edit mode cannot be re-entered on an empty list, and nothing in this class makes
                // it visible again.
                if (historyFragment3.items.size() > 0) {
                    FragmentHistoryItemsBinding historyBinding18 = historyFragment3.binding;
                    if (historyBinding18 == null) {
                        historyBinding18 = null;
                    }
                    historyBinding18.btndeselect.setText("編輯");
                } else {
                    FragmentHistoryItemsBinding historyBinding19 = historyFragment3.binding;
                    if (historyBinding19 == null) {
                        historyBinding19 = null;
                    }
                    historyBinding19.btndeselect.setVisibility(8);
                }
                FragmentHistoryItemsBinding historyBinding20 = historyFragment3.binding;
                if (historyBinding20 == null) {
                    historyBinding20 = null;
                }
                historyBinding20.txtNumberChecked.setText("0");
                // Saving comes after removal, so the JSON written to Data_MyHistory.json holds
                // only the unselected items; requireContext throws IllegalStateException if the
                // fragment is no longer attached.
                Gson gson = new Gson();
                String gjson = gson.toJson(historyFragment3.items);
                FileUtils.writeFile(historyFragment3.requireContext(), gjson, "Data_MyHistory.json");
                return;
        }
    }
}
