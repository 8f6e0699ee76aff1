/*
 * Holds one caption row built from a MorningItemBinding and keeps its text view for showing a
 * title.
 */
package app.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.news.item.MorningItemBinding;
import recycler.RecyclerHolderBase;

public final class CaptionViewHolder extends RecyclerHolderBase {
    public final TextView titleText;
    public CaptionViewHolder(MorningItemBinding binding) {
        // Both casts throw ClassCastException unless root is a LinearLayout and text is a
        // TextView.
        super((LinearLayout) binding.root);
        titleText = (TextView) binding.text;
    }
}
