/*
 * Abstract holder base that just passes its row view on to RecyclerHolderBase.
 */
package app.ui.holder;

import android.view.View;

import recycler.RecyclerHolderBase;

public abstract class ListBaseViewHolder extends RecyclerHolderBase {
    public ListBaseViewHolder(View view) {
        super(view);
    }
}
