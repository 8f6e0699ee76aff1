package app.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.t0_2;

import recycler.RecyclerHolderBase;

public final class LinkViewHolder extends RecyclerHolderBase {
    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    /**
     * The root and container must be LinearLayouts, the texts TextViews and the icon an ImageView,
     * or the casts throw ClassCastException.
     */
    public LinkViewHolder(t0_2 binding) {
        super((LinearLayout) binding.c);
        container = (LinearLayout) binding.e;
        titleText = (TextView) binding.d;
        iconImage = (ImageView) binding.f;
        subtitleText = (TextView) binding.g;
    }
}
