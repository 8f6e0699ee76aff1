/*
 * Sends a click to one of two actions, chosen by the mode fixed at construction: starting the
 * search screen, or opening the navigation drawer of the activity it was built with.
 */
package app.ui.syratix;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.SearchActivity;

public final class SyraTixClickListener2 implements View.OnClickListener {

    // 0 opens the search screen, any other value toggles the panel
    public final int mode;
    public final SyraTixActivity activity;

    public SyraTixClickListener2(SyraTixActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
                return;
            default:
                // Every mode other than 0, negatives included, lands here and opens the drawer
                // from its start edge.
                activity.binding.drawerLayout.openDrawer(GravityCompat.START);
                return;
        }
    }
}
