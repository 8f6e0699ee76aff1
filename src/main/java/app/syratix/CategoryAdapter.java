/*
 * Binds news category cards for the tab configuration screen. Each card shows a name, a category
 * and an icon that marks whether the category is in the user's list. Binding picks the icon and
 * click listener from the item's action and added flag. CategoryToggleListener flips that flag,
 * and CategoryLongClickListener starts a drag through the activity's touch helper. Each flag
 * change is written as Gson JSON to a file in the app's internal files directory, using the
 * context captured in onCreateViewHolder.
 */
package app.syratix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.ui.holder.CategoryViewHolder;
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.databinding.ListConfigRealTimeNewsTabCardviewBinding;
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigRealTimeNewsTabActivity;
import views.ViewFinder;
import storage.FileUtils;
import util.StringUtils;
import uf.ValueHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Live list shown by the adapter; the listeners search and change its items directly.
     */
    public final List categories;
    /**
     * List that saveCategories serializes; it starts as the same reference as categories and is
     * pointed at it again before each save, so the file mirrors the shown list.
     */
    public List savedCategories;
    public Context context;
    public final ConfigRealTimeNewsTabActivity activity;
    public final boolean darkMode;
    public final String fileName = "Data_Keep_NewsCategory.json";

    public CategoryAdapter(List mutableList, ConfigRealTimeNewsTabActivity RealTimeNewsActivity, boolean isDarkMode) {
        this.categories = mutableList;
        this.activity = RealTimeNewsActivity;
        this.darkMode = isDarkMode;
        this.savedCategories = this.categories;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolderBase, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) recyclerHolderBase;
        ValueHolder data = new ValueHolder(0);
        // The item is wrapped so the click listener works on the same object this bind used.
        data.value = this.categories.get(i);

        //這裡建立 我的分類清單 卡片格式

        categoryViewHolder.nameText.setText(((Item)data.value).getName());
        categoryViewHolder.categoryText.setText(((Item)data.value).getCategory());
        // Items whose action is "float" are always shown as added and cannot be toggled from their
        // icon.
        boolean isFloatingItems = StringUtils.areEqual(((Item)data.value).getAction(), "float");
        boolean isDarkMode = this.darkMode;

        if (isFloatingItems) {
            categoryViewHolder.addImage.setClickable(false);
            // 使用一個迴圈找出與 categoryViewHolder.categoryText.getText() 匹配的項目
            Item matchedItem = null;
            // Finds the first list item whose category equals the text just set on the card, which
            // is normally the bound item itself.
            for (Object item1 : categories) {
                if (StringUtils.areEqual(((Item) item1).getCategory(), categoryViewHolder.categoryText.getText())) {
                    matchedItem = (Item) item1;
                    break;
                }
            }

            // A float item not yet marked added is marked and saved on its first bind; later binds
            // find it added and skip the write.
            if (matchedItem != null && !matchedItem.isAdded()) {
                // 設置 isAdded 狀態為 true
                matchedItem.setAdded(true);
                ((Item)data.value).setAdded(true);
                savedCategories = categories;
                saveCategories();
            }
            if (isDarkMode) {
                categoryViewHolder.addImage.setBackgroundResource(R.drawable.checked_darkmode_);
            } else {
                categoryViewHolder.addImage.setBackgroundResource(R.drawable.tick_circle_fill);
            }
            // Returning here skips the long-click drag listener set at the end of this method.
            return;
        }
        else if (((Item)data.value).isAdded()) {
            if (isDarkMode) {
                categoryViewHolder.addImage.setBackgroundResource(R.drawable.checked_darkmode_);
            }
            else {
                categoryViewHolder.addImage.setBackgroundResource(R.drawable.tick_circle_fill);
            }

            // 篩選出 isAdded 為 true 且 action 為 "fix" 的元素
            List<Item> filterAdd = new ArrayList<>();
            for (Object item : savedCategories) {
                if (((Item) item).isAdded() && StringUtils.areEqual(((Item) item).getAction(), "fix")) {
                    filterAdd.add((Item) item);
                }
            }
            if (filterAdd.size() > 1) {
                // 建立一個從 我的分類 移除分類卡片的監聽事件
                categoryViewHolder.addImage.setOnClickListener(new CategoryToggleListener(data, categoryViewHolder, this, 0));
            } else {
                // A rebound row would otherwise keep the remove listener of its earlier bind.
                categoryViewHolder.addImage.setOnClickListener(null);
            }
        }
        else {
            if (isDarkMode) {
                categoryViewHolder.addImage.setBackgroundResource(R.drawable.plus_dark_mode_);
            }
            else {
                categoryViewHolder.addImage.setBackgroundResource(R.drawable.plus_circle_6);
            }

            // 建立一個加入 我的分類 卡片的監聽事件
            categoryViewHolder.addImage.setOnClickListener(new CategoryToggleListener(data, categoryViewHolder, this, 1));
        }

        // A long press on a non-float card starts a drag of this holder through the activity's
        // item touch helper.
        categoryViewHolder.itemView.setOnLongClickListener(new CategoryLongClickListener(this, categoryViewHolder, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // Kept for saveCategories, which needs it to reach the internal files directory.
        this.context = context;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_config_real_time_news_tab_cardview, viewGroup, false);
        // missingId always holds the id checked most recently, so the exception names the first
        // required view that is absent; imgUpDown and relativeLayout must exist even though they
        // are not passed to the binding.
        int missingId = R.id.imgAddCategory;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imgAddCategory);
        if (imageView != null) {
            missingId = R.id.imgUpDown;
            if (((ImageView) ViewFinder.findChildViewById(view, R.id.imgUpDown)) != null) {
                missingId = R.id.relativeLayout;
                if (((LinearLayout) ViewFinder.findChildViewById(view, R.id.relativeLayout)) != null) {
                    missingId = R.id.txtIndexCategory;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.txtIndexCategory);
                    if (textView != null) {
                        missingId = R.id.txtRealTimeCategory;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.txtRealTimeCategory);
                        if (textView2 != null) {
                            return new CategoryViewHolder(new ListConfigRealTimeNewsTabCardviewBinding((CardView) view, imageView, textView, textView2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void saveCategories() {
        try {

            //這裡會把 我的分類清單 有關於加入/移除分類卡片存入JSON檔
            File internalCategoriesJsonFile = new File(context.getFilesDir().getAbsolutePath(), fileName);
            // Any exception while building the path or writing is printed and swallowed, so
            // callers are never told that a save failed.
            FileUtils.writeText(internalCategoriesJsonFile, new Gson().toJson(savedCategories));
        }
        catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
