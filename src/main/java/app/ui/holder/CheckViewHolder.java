/*
 * Caches a ListItemBinding row's check box, image and three texts on a BaseViewHolder, so a list
 * adapter can bind a checkable item without repeated view lookups.
 */
package app.ui.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.ListItemBinding;

public final class CheckViewHolder extends BaseViewHolder {
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public CheckViewHolder(ListItemBinding binding) {
        // The binding's root becomes the holder's item view.
        super(binding.getRoot());

        checkBox = binding.checkBox;
        imageView = binding.imageView;
        titleText = binding.titleText;
        dateText = binding.dateText;
        summaryText = binding.summaryText;
    }
}
