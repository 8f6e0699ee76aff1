/*
 * Abstract holder base that only forwards its row view to RecyclerHolderBase.
 */
package app.ui.holder;

import android.view.View;

import recycler.RecyclerHolderBase;

public abstract class BaseViewHolder3 extends RecyclerHolderBase {

    public BaseViewHolder3(View view) {
        super(view);
    }
}
