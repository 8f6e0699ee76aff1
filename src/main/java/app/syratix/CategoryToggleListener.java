/*
 * Handles a tap on a category card's icon: mode 0 removes the category from the user's list and
 * any other mode adds it. Both paths ignore "float" items and find the matching list item by the
 * card's category text. They then set its added flag, save the list through
 * CategoryAdapter.saveCategories, and call notifyDataSetChanged so every card is rebound with its
 * new icon and listener.
 */
package app.syratix;

import android.view.View;

import app.ui.holder.CategoryViewHolder;
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item;
import util.StringUtils;
import uf.ValueHolder;

import java.util.Iterator;
import java.util.List;

public final class CategoryToggleListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holder made in onBindViewHolder whose value is the bound Item, so bind and listener see the
     * same object.
     */
    public final ValueHolder arr;
    public final CategoryViewHolder holder;
    public final CategoryAdapter adapter;

    public CategoryToggleListener(ValueHolder holder, CategoryViewHolder categoryViewHolder, CategoryAdapter categoryAdapter, int mode_) {
        this.mode = mode_;
        this.arr = holder;
        this.holder = categoryViewHolder;
        this.adapter = categoryAdapter;
    }

    @Override
    public void onClick(View view) {
        Item item;
        Object item1;
        switch (this.mode) {
            case 0:
                Item item2 = (Item)this.arr.value;
                if (!StringUtils.areEqual(item2.getAction(), "float")) {
                    CategoryViewHolder categoryViewHolder = this.holder;
                    // The icon is blanked at once; the rebind triggered by notifyDataSetChanged
                    // later draws the plus or tick icon for the new state.
                    categoryViewHolder.addImage.setBackgroundResource(0);
                    List<?> list = this.adapter.categories;
                    CategoryAdapter categoryAdapter = this.adapter;
                    // Yields the first item whose category equals the card's current text, or null
                    // when none matches.
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            item1 = it.next();
                            if (StringUtils.areEqual(((Item)item1).getCategory(), categoryViewHolder.categoryText.getText())) {
                                break;
                            }
                            continue;
                        }
                        item1 = null;
                        break;
                    }
                    item2 = (Item)item1;
                    // A missing or float match returns here, leaving every flag and the saved file
                    // untouched.
                    if (item2 == null || StringUtils.areEqual(item2.getAction(), "float")) {
                        return;
                    }
                    ((Item)this.arr.value).setAdded(false);
                    // This search repeats the first one over the unchanged list, so it yields the
                    // same item.
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            item = (Item) it2.next();
                            if (StringUtils.areEqual(((Item)item).getCategory(), categoryViewHolder.categoryText.getText()))
                                break;
                            continue;
                        }
                        item = null;
                        break;
                    }
                    item.setAdded(false);
                    // Pointing savedCategories at the live list before saving makes the file
                    // include the flag just changed.
                    categoryAdapter.savedCategories = (List<Item>) list;
                    categoryAdapter.saveCategories();
                    categoryAdapter.notifyDataSetChanged();
                    break;
                }
                else {
                    return;
                }
            // Any mode other than 0 is the add path; it mirrors mode 0 but sets the added flag to
            // true.
            default:
                Item itemV = (Item)this.arr.value;
                if (!StringUtils.areEqual(itemV.getAction(), "float")) {
                    CategoryViewHolder categoryViewHolder2 = this.holder;
                    categoryViewHolder2.addImage.setBackgroundResource(0);
                    List<?> list2 = this.adapter.categories;
                    CategoryAdapter categoryAdapter2 = this.adapter;
                    Iterator it3 = list2.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            item1 = it3.next();
                            if (StringUtils.areEqual(((Item)item1).getCategory(), categoryViewHolder2.categoryText.getText())) {
                                break;
                            }
                            continue;
                        }
                        item1 = null;
                        break;
                    }
                    itemV = (Item)item1;
                    if (itemV == null || StringUtils.areEqual(itemV.getAction(), "float")) {
                        return;
                    }
                    ((Item)this.arr.value).setAdded(true);
                    Iterator it4 = list2.iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            item = (Item) it4.next();
                            if (StringUtils.areEqual(((Item)item).getCategory(), categoryViewHolder2.categoryText.getText()))
                                break;
                            continue;
                        }
                        item = null;
                        break;
                    }
                    item.setAdded(true);
                    categoryAdapter2.savedCategories = (List<Item>) list2;
                    categoryAdapter2.saveCategories();
                    categoryAdapter2.notifyDataSetChanged();
                    break;
                }
                else {
                    return;
                }
        }
    }
}
