/*
 * Holds the no-network dialog's root layout and its recheck button, both handed in by the caller,
 * not looked up here.
 */
package z2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_check_network, the no-network dialog, that its code uses.
 */
public final class NetworkCheckBinding {
    private final ConstraintLayout rootView;
    public final TextView btnReCheckNetwork;

    /**
     * The views are stored as given; nothing here checks them for null.
     */
    public NetworkCheckBinding(ConstraintLayout rootView, TextView btnReCheckNetwork) {
        this.rootView = rootView;
        this.btnReCheckNetwork = btnReCheckNetwork;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
