/*
 * Abstract holder base that hands its row view straight to RecyclerHolderBase.
 */
package app.ui.holder;

import android.view.View;

import recycler.RecyclerHolderBase;

public abstract class BaseCardViewHolder extends RecyclerHolderBase {
    public BaseCardViewHolder(View view) {
        super(view);
    }
}
