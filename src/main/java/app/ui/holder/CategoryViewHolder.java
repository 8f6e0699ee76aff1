/*
 * Keeps a category editor row's name, category and add views from its generated binding, so the
 * adapter can set them without further lookups. The binding's root becomes the holder's itemView.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.databinding.ListConfigRealTimeNewsTabCardviewBinding;

/**
 * A real-time category in the category editor; the row is dragged through ItemTouchHelper.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView categoryText;
    public final ImageView addImage;

    public CategoryViewHolder(ListConfigRealTimeNewsTabCardviewBinding binding) {
        super(binding.getRoot());
        nameText = binding.txtRealTimeCategory;
        categoryText = binding.txtIndexCategory;
        addImage = binding.imgAddCategory;
    }
}
