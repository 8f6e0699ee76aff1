package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row holders' base: a RecyclerView.ViewHolder. */
public abstract class RecyclerHolderBase extends RecyclerView.ViewHolder {
    public RecyclerHolderBase(View itemView) {
        super(itemView);
    }
}
