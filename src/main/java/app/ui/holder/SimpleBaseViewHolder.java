/*
 * Abstract holder base that only passes its row view on to RecyclerHolderBase.
 */
package app.ui.holder;

import android.view.View;

import recycler.RecyclerHolderBase;

public abstract class SimpleBaseViewHolder extends RecyclerHolderBase {
    public SimpleBaseViewHolder(View view) {
        super(view);
    }
}
