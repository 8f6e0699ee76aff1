package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the saved-story rows; a row's layout type is its view type. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
