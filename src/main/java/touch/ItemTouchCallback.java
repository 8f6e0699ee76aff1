/*
 * Reorders a RecyclerView's rows by vertical drag and saves the order when the row is dropped.
 * kind chooses both the backing list and where it is saved. The adapter must therefore be a
 * CategoryAdapter for kind 1 and a FollowupNewsAdapter for any other kind, or the casts throw.
 */
package touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import app.syratix.CategoryAdapter;
import app.syratix.FollowupNewsAdapter;
import storage.FileUtils;

/**
 * Drags a row up or down to reorder a list; the drag starts from the rows' long-press listeners.
 * When the row is dropped the new order is saved: kind 1, the real-time categories
 * (Data_Keep_NewsCategory.json); any other kind, the followed topics (Data_followup.json).
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public ItemTouchCallback(RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    /**
     * This returns the adapter's own list, not a copy, so swaps change what the adapter binds.
     */
    private List rows() {
        return this.kind == 1 ? ((CategoryAdapter) this.adapter).categories : ((FollowupNewsAdapter) this.adapter).topics;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe directions are 0, so rows can only be dragged, never swiped away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
            @NonNull RecyclerView.ViewHolder to) {
        // The list is swapped before notifying, so the data matches the moved views. Returning
        // true accepts the move.
        Collections.swap(rows(), from.getAdapterPosition(), to.getAdapterPosition());
        this.adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // clearView runs once the drag ends, so the order is saved once per drop, not on every
        // move.
        super.clearView(recyclerView, viewHolder);
        if (this.kind == 1) {
            CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
            // savedCategories is pointed at the reordered list itself before saveCategories runs.
            categoryAdapter.savedCategories = categoryAdapter.categories;
            categoryAdapter.saveCategories();
        } else {
            // This is the file FollowStore.loadTopics reads, so it returns the topics in this new
            // order.
            FileUtils.writeFile(recyclerView.getContext(), new Gson().toJson(rows()), "Data_followup.json");
        }
    }
}
