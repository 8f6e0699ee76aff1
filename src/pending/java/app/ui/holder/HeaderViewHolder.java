package app.ui.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;

public final class HeaderViewHolder extends BaseViewHolder3 {
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    /**
     * The root must be a ConstraintLayout and the three fields TextViews, or the casts throw
     * ClassCastException.
     */
    public HeaderViewHolder(t0_2 binding) {
        super((ConstraintLayout) binding.c);
        titleText = (TextView) binding.d;
        dateText = (TextView) binding.f;
        summaryText = (TextView) binding.g;
    }

    public TextView getTitleText() {
        return titleText;
    }
}
