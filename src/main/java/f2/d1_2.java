package f2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name the list code uses, with the short names it reads:
 * a is the item view, f the view type of the row last bound (set by f0_2), c() the view type.
 */
public abstract class d1_2 extends RecyclerView.ViewHolder {
    public final View a;
    public int f;

    public d1_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    public final int c() {
        return getItemViewType();
    }
}
