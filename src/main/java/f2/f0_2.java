package f2;

import android.view.ViewGroup;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolderBase;

/**
 * RecyclerView.Adapter under the short names the list code overrides: a() the item count, c(int)
 * the view type, g(ViewGroup, int) creates a row holder and f(d1_2, int) binds it.
 */
public abstract class f0_2 extends RecyclerAdapter {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void f(d1_2 holder, int position);

    public abstract d1_2 g(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerHolderBase) g(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int position) {
        holder.f = holder.getItemViewType();
        f(holder, position);
    }
}
