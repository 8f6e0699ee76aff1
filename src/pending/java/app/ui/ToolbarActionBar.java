/*
 * Adapts a Toolbar to the ActionBar API: a ToolbarWrapper around the toolbar holds the title,
 * display options and navigation icons, and most calls write through it to the view. Menu events
 * go to the window callback; ensureMenu installs a PresenterCallback and a type-0 TaggedWrapper on
 * the toolbar and its ActionMenuView once, before returning the menu used for key shortcuts.
 * invalidateOptionsMenu and onDestroy share menuRunnable: the first reposts it for the next
 * animation frame, the second removes any pending post.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.bindings.NetworkCheckBinding;
import app.callbacks.FragmentCallback;
import app.version.TypedHolder;
import app.media.support.PresenterCallback;
import app.menu.MenuItemModel;
import app.resources.DrawableLoader;
import app.viewcompat.ViewContentHelper;
import app.widget.OverflowPresenter;
import app.widget.ToolbarMenuHolder;
import app.widget.ToolbarWrapper;

import java.util.ArrayList;
import java.util.WeakHashMap;

import m.cna.com.tw.App.R;

public final class ToolbarActionBar extends ActionBar {
    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallbackDelegate callback) {

        // This type-22 holder wraps the bar and becomes the toolbar's menu item click listener.
        TypedHolder listener = new TypedHolder(this, 22);
        toolbar.getClass();
        this.toolbarWrapper = new ToolbarWrapper(toolbar, false);
        callback.getClass();
        this.callback = callback;
        toolbarWrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(listener);
        // A title already set on the wrapper wins; otherwise the given title is stored, and it is
        // shown only when display option bit 8 (show title) is on.
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = title;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                Toolbar toolbarView = toolbarWrapper.toolbar;
                toolbarView.setTitle(title);
                if (toolbarWrapper.titleSet) {
                    ViewContentHelper.setPaneTitle(toolbarView.getRootView(), title);
                }
            }
        }
        this.menuUpdater = new NetworkCheckBinding(this, 18);
    }
    @Override
    public final boolean closeOptionsMenu() {
        ActionMenuView menuView = this.toolbarWrapper.toolbar.a;
        if (menuView != null) {
            OverflowPresenter presenter = menuView.u;
            // True only when an overflow presenter exists and actually hid a menu.
            if (presenter != null && presenter.hideOverflowMenu()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean collapseActionView() {
        ToolbarMenuHolder holder = toolbarWrapper.toolbar.N;
        if(holder != null) {
                MenuItemModel item =  holder.expandedItem;
                // True only if an action view was expanded and has now been collapsed through its
                // item.
                if (item != null) {
                    item.collapseActionView();
                    return true;
                }
        }
        return false;
    }
    @Override
    public final void dispatchMenuVisibilityChanged(boolean z) {
        // Repeated calls with the same value return early and change nothing.
        if(z == this.collapsed) return;
        this.collapsed = z;
        ArrayList list = this.menuItems;
        if (list.size() > 0) {
            list.get(0).getClass();
            throw new ClassCastException();
        }
    }
    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.displayOptions;
    }
    @Override
    public final Context getThemedContext() {
        return toolbarWrapper.toolbar.getContext();
    }
    @Override
    public final void hide() {
        // 8 is View.GONE, so the toolbar takes no layout space while hidden.
        toolbarWrapper.toolbar.setVisibility(8);
    }
    @Override
    public final boolean invalidateOptionsMenu() {
        ToolbarWrapper wrapper = toolbarWrapper;
        View view = wrapper.toolbar;
        FragmentCallback callback = this.menuRunnable;
        // Removing before posting keeps at most one pending menuRunnable, so several invalidations
        // within one frame run it once.
        view.removeCallbacks(callback);
        View v= wrapper.toolbar;
        WeakHashMap wk = ViewContentHelper.viewRegistry;
        v.postOnAnimation(callback);
        // Always reports true, though the update runs later.
        return true;
    }
    @Override
    public final void onContentChanged() {
    }
    @Override
    public final void onDestroy() {
        toolbarWrapper.toolbar.removeCallbacks(this.menuRunnable);
    }
    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menu = this.ensureMenu();
        boolean result = false;
        if (menu != null) {
            // A null event falls back to device id -1, KeyCharacterMap.VIRTUAL_KEYBOARD.
            int deviceId = keyEvent != null ? keyEvent.getDeviceId() : -1;
            int keyboardType = KeyCharacterMap.load(deviceId).getKeyboardType();
            // Qwerty mode is on for every keyboard type except 1, KeyCharacterMap.NUMERIC.
            menu.setQwertyMode(keyboardType != 1);
            result = menu.performShortcut(i, keyEvent, 0);

        }
        return result;
    }
    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Opens the menu on ACTION_UP (1) only; every key event is reported as consumed, including
        // the down event.
        if(keyEvent.getAction() == 1) this.openOptionsMenu();
        return true;
    }
    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.w();
    }
    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        ToolbarWrapper wrapper = toolbarWrapper;
        wrapper.getClass();
        WeakHashMap wk = ViewContentHelper.viewRegistry;
        wrapper.toolbar.setBackground(drawable);
    }
    @Override
    public final void setHomeButtonEnabled(boolean z) {
    }
    @Override
    public final void setDisplayHomeAsUpEnabled(boolean z) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Clears bit 4 (home-as-up), then sets it from z; e.g. options 12 with z false become 8,
        // and with z true stay 12.
        this.toolbarWrapper.setDisplayOptions(wrapper.displayOptions & 0xFFFFFFFB | (z ? 4 : 0));
    }
    @Override
    public final void hideTitle() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Clears only bit 8 (show title), e.g. 12 becomes 4; other options are kept.
        this.toolbarWrapper.setDisplayOptions(wrapper.displayOptions & 0xFFFFFFF7);
    }
    @Override
    public final void setHomeActionContentDescription(int drawable) {
        toolbarWrapper.setNavigationContentDescription(drawable);
    }
    @Override
    public final void setBackArrowIndicator() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        Drawable arrow = DrawableLoader.load(wrapper.toolbar.getContext(), R.drawable.arrow_back);
        // Stored on the wrapper even when home-as-up is off.
        wrapper.navigationIcon = arrow;
        // With bit 4 set, the loaded arrow is shown, or the default icon if loading gave null;
        // with bit 4 clear, the toolbar shows no navigation icon.
        if ((4 & wrapper.displayOptions) != 0) {
            Toolbar navToolbar = wrapper.toolbar;
            if (arrow == null) {
                arrow = wrapper.defaultNavigationIcon;
            }
            navToolbar.setNavigationIcon(arrow);
        } else {
            Toolbar plainToolbar = wrapper.toolbar;
            plainToolbar.setNavigationIcon(null);
        }
    }
    @Override
    public final void setHomeAsUpIndicator(Drawable drawable) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Same rule as setBackArrowIndicator, using the caller's drawable: null means the default
        // icon when bit 4 is set.
        wrapper.navigationIcon = drawable;
        if ((4 & wrapper.displayOptions) != 0) {
            Toolbar navToolbar = wrapper.toolbar;
            if (drawable == null) {
                drawable = wrapper.defaultNavigationIcon;
            }
            navToolbar.setNavigationIcon(drawable);
        } else {
            Toolbar plainToolbar = wrapper.toolbar;
            plainToolbar.setNavigationIcon(null);
        }
    }
    @Override
    public final void setShowHideAnimationEnabled(boolean z) {
    }
    @Override
    public final void setWindowTitle(CharSequence string) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Ignored when the wrapper already has a title set; the stored title is shown only with
        // bit 8 on.
        if (!wrapper.titleSet) {
            wrapper.title = string;
            if ((wrapper.displayOptions & 8) != 0) {
                Toolbar toolbar = wrapper.toolbar;
                toolbar.setTitle(string);
                if (wrapper.titleSet) {ViewContentHelper.setPaneTitle(toolbar.getRootView(), string);}
            }
        }
    }
    @Override
    public final void show() {
        // 0 is View.VISIBLE.
        toolbarWrapper.toolbar.setVisibility(0);
    }



    // Installs the menu callbacks on the toolbar once, then returns its menu.
    public final Menu ensureMenu() {
        boolean z = this.menuInitialized;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        if (!z) {
            PresenterCallback presenterCallback = new PresenterCallback(this);
            TaggedWrapper menuCallback = new TaggedWrapper(this, 0);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.O = presenterCallback;
            toolbar.P = menuCallback;
            // The menu view may not exist yet; the toolbar fields still hold both callbacks.
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.v = presenterCallback;
                actionMenuView.w = menuCallback;
            }
            // Set after installation, so later calls only return the menu.
            this.menuInitialized = true;
        }
        return wrapper.toolbar.getMenu();
    }
    public boolean visible;
    /**
     * Last menu visibility passed to dispatchMenuVisibilityChanged.
     */
    public boolean collapsed;
    /**
     * Guards ensureMenu's one-time callback installation.
     */
    public boolean menuInitialized;
    public final WindowCallbackDelegate callback;
    /**
     * Posted by invalidateOptionsMenu and removed in onDestroy, so no pending post outlives the
     * bar.
     */
    public final FragmentCallback menuRunnable = new FragmentCallback(this, 4);
    public final NetworkCheckBinding menuUpdater;
    public final ToolbarWrapper toolbarWrapper;
    public final ArrayList menuItems = new ArrayList<>();
}
