package app.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.TypedHolder2;
import recycler.RecyclerHolderBase;

public final class CaptionViewHolder extends RecyclerHolderBase {
    public final TextView titleText;
    /**
     * The first view must be a LinearLayout and the second a TextView.
     */
    public CaptionViewHolder(TypedHolder2 binding) {
        super((LinearLayout) binding.first);
        titleText = (TextView) binding.second;
    }
}
