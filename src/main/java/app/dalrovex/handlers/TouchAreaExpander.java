/*
 * Widens an ImageView's touch area to its enclosing LinearLayout by installing a TouchDelegate on
 * the layout. Mode 0 covers the whole layout, and any other mode stops 100 pixels short of its
 * right edge. Hit rects only get their size after layout, so run() must come after the layout
 * pass.
 */
package app.dalrovex.handlers;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import m.cna.com.tw.App.ui.DalroVexWebView;

public final class TouchAreaExpander implements Runnable {
    public final int mode;
    public final LinearLayout layout;
    public final ImageView target;

    public TouchAreaExpander(LinearLayout layout, ImageView target, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.target = target;
    }

    @Override
    public final void run() {
        View capturedTarget = this.target;
        View capturedLayout = this.layout;
        switch (mode) {
            case 0: {
                int classInitFlag = DalroVexWebView.classInitFlag;
                Rect layoutRect = new Rect();
                Rect targetRect = new Rect();
                // Delegate bounds are in the layout's own coordinates. The target's rect is
                // fetched, but all four of its fields are overwritten below.
                capturedLayout.getHitRect(layoutRect);
                capturedTarget.getHitRect(targetRect);
                // Let the target receive touches over the whole layout
                targetRect.left = 0;
                targetRect.top = 0;
                targetRect.right = layoutRect.width();
                targetRect.bottom = layoutRect.height();
                TouchDelegate delegate = new TouchDelegate(targetRect, capturedTarget);
                // A view keeps only one touch delegate, so this replaces any earlier one on the
                // layout.
                capturedLayout.setTouchDelegate(delegate);
                break;
            }
            default: {
                Rect layoutRect = new Rect();
                Rect targetRect = new Rect();
                capturedLayout.getHitRect(layoutRect);
                capturedTarget.getHitRect(targetRect);
                // Same as above, but leaving the rightmost 100 pixels out
                targetRect.left = 0;
                targetRect.top = 0;
                // For example, a layout 400 wide and 120 high gives a rect from (0,0) to
                // (300,120). A layout narrower than 100 pixels gives a negative right edge, an
                // empty rect and no delegated touches.
                targetRect.right = layoutRect.width() - 100;
                targetRect.bottom = layoutRect.height();
                TouchDelegate delegate = new TouchDelegate(targetRect, capturedTarget);
                capturedLayout.setTouchDelegate(delegate);
            }
        }

    }
}
