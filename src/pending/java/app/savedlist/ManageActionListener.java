package app.savedlist;

import android.view.View;

import app.news.item.HistoryBinding;

import com.google.gson.Gson;

import hf.CollectionUtils2;

import java.util.Iterator;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

import uf.StringUtils;

import storage.FileUtils;

/**
 * Click handler for the history list's edit toolbar. The mode picks the action: 0 selects every
 * item, 1 toggles edit mode, and any other value removes the selected items and saves the rest.
 */
public final class ManageActionListener implements View.OnClickListener {

    public final HistoryFragment fragment;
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
                // Select all: the flag is set on the fragment's own items. The adapter is then
                // given that list again so the rows show the change.
                for (Item item : historyFragment.items) {
                    item.setUiSelected(true);
                }
                historyFragment.getAdapter().setItems(historyFragment.items);
                HistoryBinding historyBinding = historyFragment.binding;
                if (historyBinding == null) {
                    historyBinding = null;
                }
                // Setting the adapter again makes the RecyclerView rebind every row, so the new
                // selected flags appear.
                historyBinding.recyclerView.setAdapter(historyFragment.getAdapter());
                HistoryBinding historyBinding2 = historyFragment.binding;
                if (historyBinding2 == null) {
                    historyBinding2 = null;
                }
                // The count comes from the adapter's list after setItems. For example, 5 items
                // gives "移除 (5)".
                historyBinding2.removeButton.setText("移除 (" + historyFragment.getAdapter().items.size() + ")");
                HistoryBinding historyBinding3 = historyFragment.binding;
                if (historyBinding3 == null) {
                    historyBinding3 = null;
                }
                // 0 is View.VISIBLE. The remove button is shown only once something is selected.
                historyBinding3.removeButton.setVisibility(0);
                HistoryBinding historyBinding4 = historyFragment.binding;
                if (historyBinding4 == null) {
                    historyBinding4 = null;
                }
                historyBinding4.selectedCountText.setText(String.valueOf(historyFragment.getAdapter().items.size()));
                return;
            case 1:
                HistoryFragment historyFragment2 = this.fragment;
                HistoryBinding historyBinding5 = historyFragment2.binding;
                HistoryBinding nullBinding = null;
                // Edit mode is read from the edit button's label, not from a separate flag. If the
                // label is "編輯", this click enters edit mode; any other label leaves it.
                if (StringUtils.areEqual((historyBinding5 == null ? null : historyBinding5).editButton.getText(), "編輯")) {
                    Iterator it = historyFragment2.items.iterator();
                    while (it.hasNext()) {
                        ((Item) it.next()).setUiEditStatus("edit");
                    }
                    // With an empty list, the labels and panel stay unchanged, so the screen never
                    // enters edit mode with nothing in it.
                    if (historyFragment2.items.size() > 0) {
                        historyFragment2.getAdapter().setItems(historyFragment2.items);
                        HistoryBinding historyBinding6 = historyFragment2.binding;
                        if (historyBinding6 == null) {
                            historyBinding6 = null;
                        }
                        historyBinding6.recyclerView.setAdapter(historyFragment2.getAdapter());
                        HistoryBinding historyBinding7 = historyFragment2.binding;
                        if (historyBinding7 == null) {
                            historyBinding7 = null;
                        }
                        historyBinding7.editButton.setText("取消");
                        HistoryBinding historyBinding8 = historyFragment2.binding;
                        if (historyBinding8 != null) {
                            nullBinding = historyBinding8;
                        }
                        nullBinding.editPanel.setVisibility(0);
                        return;
                    }
                    return;
                }
                // Leaving edit mode also clears every selection, so re-entering it starts with
                // nothing selected and a count of "0".
                Iterator it2 = historyFragment2.items.iterator();
                while (it2.hasNext()) {
                    Item next = (Item) it2.next();
                    next.setUiEditStatus("");
                    next.setUiSelected(false);
                }
                historyFragment2.getAdapter().setItems(historyFragment2.items);
                HistoryBinding historyBinding9 = historyFragment2.binding;
                if (historyBinding9 == null) {
                    historyBinding9 = null;
                }
                historyBinding9.recyclerView.setAdapter(historyFragment2.getAdapter());
                HistoryBinding historyBinding10 = historyFragment2.binding;
                if (historyBinding10 == null) {
                    historyBinding10 = null;
                }
                historyBinding10.removeButton.setText("移除");
                HistoryBinding historyBinding11 = historyFragment2.binding;
                if (historyBinding11 == null) {
                    historyBinding11 = null;
                }
                historyBinding11.editButton.setText("編輯");
                HistoryBinding historyBinding12 = historyFragment2.binding;
                if (historyBinding12 == null) {
                    historyBinding12 = null;
                }
                // 4 is View.INVISIBLE. The button keeps its layout space while hidden.
                historyBinding12.removeButton.setVisibility(4);
                HistoryBinding historyBinding13 = historyFragment2.binding;
                if (historyBinding13 == null) {
                    historyBinding13 = null;
                }
                historyBinding13.editPanel.setVisibility(4);
                HistoryBinding historyBinding14 = historyFragment2.binding;
                if (historyBinding14 != null) {
                    nullBinding = historyBinding14;
                }
                nullBinding.selectedCountText.setText("0");
                return;
            default:
                HistoryFragment historyFragment3 = this.fragment;
                // From here on the fragment and the adapter refer to the same list object.
                historyFragment3.items = historyFragment3.getAdapter().items;
                // Drop the items the user has selected
                CollectionUtils2.removeAll(historyFragment3.items, SelectedItemFunction.SELECTED_ONLY);
                Iterator it3 = historyFragment3.items.iterator();
                while (it3.hasNext()) {
                    ((Item) it3.next()).setUiEditStatus("");
                }
                // The list is handed back only after the selected items are removed and the edit
                // status is cleared, so the rebind shows the final state.
                historyFragment3.getAdapter().setItems(historyFragment3.items);
                HistoryBinding historyBinding15 = historyFragment3.binding;
                if (historyBinding15 == null) {
                    historyBinding15 = null;
                }
                historyBinding15.recyclerView.setAdapter(historyFragment3.getAdapter());
                HistoryBinding historyBinding16 = historyFragment3.binding;
                if (historyBinding16 == null) {
                    historyBinding16 = null;
                }
                historyBinding16.editPanel.setVisibility(4);
                HistoryBinding historyBinding17 = historyFragment3.binding;
                if (historyBinding17 == null) {
                    historyBinding17 = null;
                }
                historyBinding17.removeButton.setVisibility(4);
                // 8 is View.GONE. Once the list is empty, the edit button is removed from the
                // layout, not just relabelled.
                if (historyFragment3.items.size() > 0) {
                    HistoryBinding historyBinding18 = historyFragment3.binding;
                    if (historyBinding18 == null) {
                        historyBinding18 = null;
                    }
                    historyBinding18.editButton.setText("編輯");
                } else {
                    HistoryBinding historyBinding19 = historyFragment3.binding;
                    if (historyBinding19 == null) {
                        historyBinding19 = null;
                    }
                    historyBinding19.editButton.setVisibility(8);
                }
                HistoryBinding historyBinding20 = historyFragment3.binding;
                if (historyBinding20 == null) {
                    historyBinding20 = null;
                }
                historyBinding20.selectedCountText.setText("0");
                Gson gson = new Gson();
                // The file is written after the removal, so it holds only the items that remain.
                // Removing every item writes an empty JSON array.
                String gjson = gson.toJson(historyFragment3.items);
                FileUtils.writeFile(historyFragment3.requireContext(), gjson, "Data_MyHistory.json");
                return;
        }
    }
}
