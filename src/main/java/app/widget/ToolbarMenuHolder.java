package app.widget;

import androidx.appcompat.widget.Toolbar;

import m.ActionViewMenuItem;

/**
 * A Toolbar's expanded action view, as ToolbarRunnable reads it: expandedItem is the item whose
 * action view is expanded. The Toolbar keeps its own holder private, so of() builds one from the
 * Toolbar's public state, or gives null when no action view is expanded.
 */
public final class ToolbarMenuHolder {
    public final ActionViewMenuItem expandedItem;

    public ToolbarMenuHolder(ActionViewMenuItem expandedItem) {
        this.expandedItem = expandedItem;
    }

    public static ToolbarMenuHolder of(Toolbar toolbar) {
        return toolbar.hasExpandedActionView() ? new ToolbarMenuHolder(new ActionViewMenuItem(toolbar)) : null;
    }
}
