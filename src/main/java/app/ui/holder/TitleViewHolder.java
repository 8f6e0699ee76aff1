/*
 * Caches a FollowupItemBinding row's title and detail layout on a BaseViewHolder3, each readable
 * by field or getter.
 */
package app.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.FollowupItemBinding;

public final class TitleViewHolder extends BaseViewHolder3 {
    public final TextView titleView;
    public final LinearLayout detailLayout;
    public TitleViewHolder(FollowupItemBinding binding) {
        super(binding.getRoot());
        titleView = binding.titleView;
        detailLayout = binding.detailLayout;
    }
    /**
     * These getters return the same views as the public fields.
     */
    public TextView getTitleView() { return titleView; }
    public LinearLayout getDetailLayout() { return detailLayout; }
}
