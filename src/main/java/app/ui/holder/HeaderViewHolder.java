/*
 * Caches a NoDataItemBinding row's texts, icon and divider on a BaseViewHolder3, keeping the title
 * both as a field and through a getter.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NoDataItemBinding;

public final class HeaderViewHolder extends BaseViewHolder3 {
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final ImageView iconView;
    public final View dividerView;
    /**
     * The no-news row: its three texts, its icon and its divider.
     */
    public HeaderViewHolder(NoDataItemBinding binding) {
        super(binding.getRoot());
        titleText = binding.titleText;
        dateText = binding.dateText;
        summaryText = binding.summaryText;
        iconView = binding.iconView;
        dividerView = binding.dividerView;
    }

    /**
     * Returns the same instance as the public titleText field.
     */
    public TextView getTitleText() {
        return titleText;
    }
}
