package m;

import androidx.appcompat.widget.Toolbar;

/**
 * The Toolbar menu item whose action view is expanded; collapsing it collapses the Toolbar's
 * expanded action view.
 */
public final class ActionViewMenuItem {
    public final Toolbar toolbar;

    public ActionViewMenuItem(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean collapseActionView() {
        boolean expanded = toolbar.hasExpandedActionView();
        toolbar.collapseActionView();
        return expanded;
    }
}
