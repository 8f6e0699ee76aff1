/*
 * When the bottom sheet dialog is shown, sets the background of its design_bottom_sheet frame to
 * transparent.
 */
package app.ui.article;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import m.cna.com.tw.App.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs after show, when the dialog's sheet frame can be looked up; a missing frame would throw
     * here.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
    }
}
