package recycler;

import android.view.View;

import f2.d1_2;

/** The row holders' base: a RecyclerView.ViewHolder (see f2.d1_2). */
public abstract class RecyclerHolderBase extends d1_2 {
    public RecyclerHolderBase(View itemView) {
        super(itemView);
    }
}
