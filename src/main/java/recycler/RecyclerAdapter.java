package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter over the app's row holders; d() and refresh() are notifyDataSetChanged(). */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolderBase> {
    public final void d() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
