/*
 * Abstract base of the EditorFlagItem news rows; it hands the row's view to RecyclerHolderBase.
 */
package app.ui.holder;

import android.view.View;

import recycler.RecyclerHolderBase;

public abstract class BaseViewHolder2 extends RecyclerHolderBase {
    public BaseViewHolder2(View view) {
        super(view);
    }
}
