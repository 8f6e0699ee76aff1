/*
 * Click handler for the buttons of a UrlBottomSheet. Kind 0 only closes the sheet. Any other kind
 * opens the sheet's url with an ACTION_VIEW intent and then closes the sheet.
 */
package app.ui.article;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int kind;
    public final UrlBottomSheet dialog;

    public DialogButtonListener(UrlBottomSheet dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        UrlBottomSheet _this = this.dialog;
        switch (i) {
            case 0:
                // Any exception from dismiss is swallowed, and the click does nothing more.
                try {
                    _this.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");

                    intent.setData(Uri.parse(_this.url));

                    intent.addFlags(32768);

                    intent.addFlags(268435456);
                    // If no activity can handle the url, startActivity throws and the catch
                    // returns before dismiss, which leaves the sheet open.
                    _this.requireContext().startActivity(intent);
                    _this.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
