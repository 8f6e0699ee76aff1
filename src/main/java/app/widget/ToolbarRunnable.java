/*
 * Runnable bound to one Toolbar whose kind, fixed at construction, chooses between collapsing the
 * expanded action view and showing the overflow menu.
 */
package app.widget;

import androidx.appcompat.widget.Toolbar;

import m.ActionViewMenuItem;

/**
 * Posted action for a Toolbar. Kind 0 collapses an expanded action view, if there is one; any
 * other kind calls toolbar.showOverflowMenu().
 */
public final class ToolbarRunnable implements Runnable {

    public final Toolbar toolbar;
    public final int kind;

    public ToolbarRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A missing menu holder and a holder with no expanded item both end the run
                // without doing anything.
                ToolbarMenuHolder menuHolder = ToolbarMenuHolder.of(toolbar);
                ActionViewMenuItem actionViewMenuItem;
                if (menuHolder == null) {
                    actionViewMenuItem = null;
                } else {
                    actionViewMenuItem = menuHolder.expandedItem;
                }
                if (actionViewMenuItem != null) {
                    actionViewMenuItem.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.showOverflowMenu();
                return;
        }
    }
}
