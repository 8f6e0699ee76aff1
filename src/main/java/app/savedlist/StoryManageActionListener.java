/*
 * Click handler for the saved-stories list's edit controls, with the action chosen by the mode
 * passed in. Mode 0 selects every item, mode 1 toggles edit mode based on the deselect button's
 * text, and any other mode removes the selected items, saves the rest to Data_MyStory.json and
 * then sends a local broadcast. All branches share the fragment's items, adapter and binding.
 * After items change, the list is pushed with setItems and the adapter is set on the recycler
 * again.
 */
package app.savedlist;

import android.content.Intent;
import android.view.View;

import m.cna.com.tw.App.databinding.FragmentSaveItemsBinding;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;


import storage.FileUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class StoryManageActionListener implements View.OnClickListener {

    /**
     * The fragment whose items, adapter and binding each branch rewrites; its binding must be
     * non-null when a click arrives, because every branch dereferences it.
     */
    public final SaveFragment fragment;
    /**
     * 0 selects all, 1 toggles edit mode, and any other value removes, saves and broadcasts.
     */
    public final int mode;

    public StoryManageActionListener(SaveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SaveFragment saveFragment = this.fragment;
                // Every item is marked selected in the fragment's list, then the adapter gets the
                // list and is reattached to the recycler so the rows redraw with their check
                // marks.
                for (Item item : saveFragment.items) {
                    item.setUiSelected(true);
                }
                saveFragment.getAdapter().setItems(saveFragment.items);
                FragmentSaveItemsBinding historyBinding = saveFragment.binding;
                if (historyBinding == null) {
                    historyBinding = null;
                }
                historyBinding.recycler.setAdapter(saveFragment.getAdapter());
                FragmentSaveItemsBinding historyBinding2 = saveFragment.binding;
                if (historyBinding2 == null) {
                    historyBinding2 = null;
                }
                // The label and the checked counter both use the adapter list's size: 3 items show
                // 移除 (3) and a counter of 3; 0 (VISIBLE) then reveals the remove button.
                historyBinding2.btnremove.setText("移除 (" + saveFragment.getAdapter().items.size() + ")");
                FragmentSaveItemsBinding historyBinding3 = saveFragment.binding;
                if (historyBinding3 == null) {
                    historyBinding3 = null;
                }
                historyBinding3.btnremove.setVisibility(0);
                FragmentSaveItemsBinding historyBinding4 = saveFragment.binding;
                if (historyBinding4 == null) {
                    historyBinding4 = null;
                }
                historyBinding4.txtNumberChecked.setText(String.valueOf(saveFragment.getAdapter().items.size()));
                return;
            case 1:
                SaveFragment saveFragment2 = this.fragment;
                FragmentSaveItemsBinding historyBinding5 = saveFragment2.binding;
                FragmentSaveItemsBinding nullBinding = null;
                // The current button text decides the direction: 編輯 means enter edit mode, any
                // other text, normally 取消 after entering, means leave it.
                if (Intrinsics.areEqual((historyBinding5 == null ? null : historyBinding5).btndeselect.getText(), "編輯")) {
                    // Tagging happens before the size check, so with no items the method returns
                    // leaving the button, edit bar and recycler as they were.
                    Iterator it = saveFragment2.items.iterator();
                    while (it.hasNext()) {
                        ((Item) it.next()).setUiEditStatus("edit");
                    }
                    if (saveFragment2.items.size() > 0) {
                        saveFragment2.getAdapter().setItems(saveFragment2.items);
                        FragmentSaveItemsBinding historyBinding6 = saveFragment2.binding;
                        if (historyBinding6 == null) {
                            historyBinding6 = null;
                        }
                        historyBinding6.recycler.setAdapter(saveFragment2.getAdapter());
                        FragmentSaveItemsBinding historyBinding7 = saveFragment2.binding;
                        if (historyBinding7 == null) {
                            historyBinding7 = null;
                        }
                        // After this flip the next click on the same control takes the leave-edit
                        // path.
                        historyBinding7.btndeselect.setText("取消");
                        FragmentSaveItemsBinding historyBinding8 = saveFragment2.binding;
                        if (historyBinding8 != null) {
                            nullBinding = historyBinding8;
                        }
                        nullBinding.linearLayoutEdit.setVisibility(0);
                        return;
                    }
                    return;
                }
                // Leaving edit mode clears the edit tag and the selection of every item, so
                // nothing stays checked for the next entry.
                Iterator it2 = saveFragment2.items.iterator();
                while (it2.hasNext()) {
                    Item item2 = (Item) it2.next();
                    item2.setUiEditStatus("");
                    item2.setUiSelected(false);
                }
                saveFragment2.getAdapter().setItems(saveFragment2.items);
                FragmentSaveItemsBinding historyBinding9 = saveFragment2.binding;
                if (historyBinding9 == null) {
                    historyBinding9 = null;
                }
                historyBinding9.recycler.setAdapter(saveFragment2.getAdapter());
                FragmentSaveItemsBinding historyBinding10 = saveFragment2.binding;
                if (historyBinding10 == null) {
                    historyBinding10 = null;
                }
                // The remove label drops its count, the button returns to 編輯, and INVISIBLE (4)
                // hides the remove button and edit bar without freeing their layout space; the
                // counter goes back to 0.
                historyBinding10.btnremove.setText("移除");
                FragmentSaveItemsBinding historyBinding11 = saveFragment2.binding;
                if (historyBinding11 == null) {
                    historyBinding11 = null;
                }
                historyBinding11.btndeselect.setText("編輯");
                FragmentSaveItemsBinding historyBinding12 = saveFragment2.binding;
                if (historyBinding12 == null) {
                    historyBinding12 = null;
                }
                historyBinding12.btnremove.setVisibility(4);
                FragmentSaveItemsBinding historyBinding13 = saveFragment2.binding;
                if (historyBinding13 == null) {
                    historyBinding13 = null;
                }
                historyBinding13.linearLayoutEdit.setVisibility(4);
                FragmentSaveItemsBinding historyBinding14 = saveFragment2.binding;
                if (historyBinding14 != null) {
                    nullBinding = historyBinding14;
                }
                nullBinding.txtNumberChecked.setText("0");
                return;
            default:
                SaveFragment saveFragment3 = this.fragment;
                // The fragment adopts the adapter's list, so the removal below shortens the list
                // both of them now reference.
                saveFragment3.items = saveFragment3.getAdapter().items;
                // Drop the items the user has selected
                CollectionsKt.removeAll(saveFragment3.items, SelectedItemFunction.SELECTED_STORY_ONLY);
                // Remaining items lose their edit tag; 5 items with 3 selected leave 2, shown
                // without edit controls.
                Iterator it3 = saveFragment3.items.iterator();
                while (it3.hasNext()) {
                    ((Item) it3.next()).setUiEditStatus("");
                }
                saveFragment3.getAdapter().setItems(saveFragment3.items);
                FragmentSaveItemsBinding historyBinding15 = saveFragment3.binding;
                if (historyBinding15 == null) {
                    historyBinding15 = null;
                }
                historyBinding15.recycler.setAdapter(saveFragment3.getAdapter());
                FragmentSaveItemsBinding historyBinding16 = saveFragment3.binding;
                if (historyBinding16 == null) {
                    historyBinding16 = null;
                }
                historyBinding16.linearLayoutEdit.setVisibility(4);
                FragmentSaveItemsBinding historyBinding17 = saveFragment3.binding;
                if (historyBinding17 == null) {
                    historyBinding17 = null;
                }
                historyBinding17.btnremove.setVisibility(4);
                // If any items remain the button reads 編輯 again; an empty list sets it to GONE
                // (8), which nothing in this class reverses.
                if (saveFragment3.items.size() > 0) {
                    FragmentSaveItemsBinding historyBinding18 = saveFragment3.binding;
                    if (historyBinding18 == null) {
                        historyBinding18 = null;
                    }
                    historyBinding18.btndeselect.setText("編輯");
                } else {
                    FragmentSaveItemsBinding historyBinding19 = saveFragment3.binding;
                    if (historyBinding19 == null) {
                        historyBinding19 = null;
                    }
                    historyBinding19.btndeselect.setVisibility(8);
                }
                FragmentSaveItemsBinding historyBinding20 = saveFragment3.binding;
                if (historyBinding20 == null) {
                    historyBinding20 = null;
                }
                historyBinding20.txtNumberChecked.setText("0");
                // Serialising after the removal means Data_MyStory.json holds only the unselected
                // items; requireContext throws IllegalStateException once the fragment is
                // detached.
                Gson gson = new Gson();
                String gjson = gson.toJson(saveFragment3.items);
                FileUtils.writeFile(saveFragment3.requireContext(), gjson, "Data_MyStory.json");
                // The broadcast is sent after writeFile returns, through LocalBroadcastManager, so
                // only receivers registered in this app process for this action get it; the intent
                // carries nothing but the action.
                Intent intent = new Intent();
                intent.setAction("m.cna.com.tw.App.ACTION_UPDATE_MY_STORI");
                LocalBroadcastManager.getInstance(saveFragment3.requireContext()).sendBroadcast(intent);
                return;
        }
    }
}
