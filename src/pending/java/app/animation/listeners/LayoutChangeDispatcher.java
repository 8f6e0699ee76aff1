/*
 * Re-sizes content that depends on another view's geometry after a layout pass, with kind choosing
 * what target is. Kind 0 fits an anchored panel's drawable to its anchor view's drawing rectangle
 * while the anchor is visible. Kind 1 recomputes the horizontal offset and width of a SearchView's
 * suggestion drop-down from its anchor width, the drop-down background padding, the layout
 * direction and an optional icon inset. The bounds passed to onLayoutChange are never read; all
 * geometry is queried again from the views.
 */
package app.animation.listeners;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;

import m.cna.com.tw.App.R;

import anchors.AnchorDrawable;
import panels.AnchoredPanel;
import app.widget.SearchViewUtils;

/**
 * Layout change listener that re-positions dependent content for one of
 * several target kinds, selected by {@code kind}.
 */
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                final View attachedView = ((AnchoredPanel) target).anchorView;
                // 0 is View.VISIBLE; invisible or gone anchors leave the drawable untouched.
                if (attachedView.getVisibility() == 0) {
                    AnchorDrawable anchorDrawable = ((AnchoredPanel) target).anchorDrawable;
                    if (anchorDrawable != null) {
                        // getDrawingRect gives the anchor's own coordinates, shifted by its scroll
                        // offset.
                        Rect rect = new Rect();
                        attachedView.getDrawingRect(rect);
                        anchorDrawable.setBounds(rect);
                        anchorDrawable.attachTo(attachedView, null);
                    }

                }

                break;
            }
            case 1: {
                View anchorView = ((SearchView) target).y;
                // Anchors 1 pixel wide or narrower are skipped, so the drop-down is only sized
                // once the anchor has a real width.
                if (anchorView.getWidth() > 1) {
                    Resources resources = ((SearchView) target).getContext().getResources();
                    int searchPadding = ((SearchView) target).s.getPaddingLeft();
                    Rect dropDownListPadding = new Rect();
                    boolean isLayoutRtl = SearchViewUtils.isLayoutRtl(((SearchView) target));
                    int offset = 0;
                    // When this flag is set, the offset adds a drop-down item's icon width plus
                    // its text padding.
                    if (((SearchView) target).O) {
                        int iconPadding = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                        offset = iconPadding;
                    }

                    AutoCompleteTextView dropDown = ((SearchView) target).q;
                    // Fills the rect with the background's insets, so the list frame can extend
                    // past the anchor while its content lines up.
                    dropDown.getDropDownBackground().getPadding(dropDownListPadding);
                    // LTR example: search padding 16, background left 8, offset 0 gives 16 - 8 =
                    // 8; RTL gives -8, ignoring search padding and the icon offset.
                    int horizontalOffset = isLayoutRtl ? -dropDownListPadding.left : searchPadding - (dropDownListPadding.left + offset);
                    dropDown.setDropDownHorizontalOffset(horizontalOffset);
                    // Example: left 8 + right 8 + anchor 300 + offset 0 - search padding 16 = 300.
                    int width = dropDownListPadding.left + dropDownListPadding.right + anchorView.getWidth() + offset - searchPadding;
                    dropDown.setDropDownWidth(width);
                }

                break;
            }
            default:
                ((BottomAppBar.Behavior) target).getClass();
                throw null;
        }

    }

}
