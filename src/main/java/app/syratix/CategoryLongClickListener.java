/*
 * Starts a drag of the long-pressed row through the item touch helper reached from its adapter,
 * and returns true to consume the long press.
 */
package app.syratix;

import android.view.View;

import app.ui.holder.CategoryViewHolder;
import app.ui.holder.DraggableCategoryViewHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public CategoryLongClickListener(RecyclerView.Adapter recyclerAdapter, RecyclerView.ViewHolder recyclerHolderBase, int mode_) {
        this.mode = mode_;
        this.adapter = recyclerAdapter;
        this.holder = recyclerHolderBase;
    }

    @Override
    public boolean onLongClick(View view) {
        // The mode must match the adapter type: 0 expects a CategoryAdapter with a
        // CategoryViewHolder, and any other value expects a FollowupNewsAdapter with a
        // DraggableCategoryViewHolder, otherwise the casts fail.
        switch (this.mode) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                categoryAdapter.activity.touchHelper.startDrag((CategoryViewHolder) this.holder);
                return true;
            default:
                FollowupNewsAdapter awakeWhiteKeyAdapter = (FollowupNewsAdapter) this.adapter;
                awakeWhiteKeyAdapter.onAddTopic.itemTouchHelper.startDrag((DraggableCategoryViewHolder) this.holder);
                return true;
        }
    }

}
