/*
 * Lets touches inside a dialog's content area pass through and hands touches outside it to the
 * dialog. An outside lift is turned into ACTION_OUTSIDE. The content bounds are shifted by the
 * decor offsets captured at construction.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;

    public DialogTouchListener(Dialog dialog, Rect decorOffsets) {
        this.dialog = dialog;
        left = decorOffsets.left;
        top = decorOffsets.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View dialogWindowContent = view.findViewById(android.R.id.content);
        int leftWithOffset = left + dialogWindowContent.getLeft();
        int rightWithOffset = leftWithOffset + dialogWindowContent.getWidth();
        int topWithOffset = top + dialogWindowContent.getTop();
        int height1 = topWithOffset + dialogWindowContent.getHeight();
        // Example: offsets (10,20) and content at (5,5) sized 100x50 give the rectangle
        // (15,25)-(115,75), so a touch at (50,40) is inside and returns false, leaving the view to
        // handle it normally.
        if (new RectF(leftWithOffset, topWithOffset, rightWithOffset, height1)
                .contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is sent so the caller's event keeps its action; only ACTION_UP is rewritten, and
        // every other action reaches the dialog unchanged.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        if(event.getAction() == MotionEvent.ACTION_UP)
            cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        view.performClick();
        return dialog.onTouchEvent(cancelEvent);
    }
}
