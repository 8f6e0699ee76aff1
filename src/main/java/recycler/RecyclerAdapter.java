package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter over the app's row holders. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolderBase> {
}
