/*
 * Wraps an inflated text row view for the plain-text list mode, adding nothing to the base holder.
 */
package app.syratix;

import android.view.View;

import recycler.RecyclerHolderBase;

public final class TextItemViewHolder extends RecyclerHolderBase {
    public TextItemViewHolder(View view) {
        super(view);
    }
}
