/*
 * Click handler for the article fragment. Kind 0 opens the share sheet for the page on screen; any
 * other kind turns audio off and closes the activity.
 */
package app.ui.article;

import android.view.View;

import share.ShareDialogFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final ArticleFragment fragment;

    public FragmentClickListener(ArticleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                // Stores the visible page's url in newsUrl before the share sheet opens.
                this.fragment.newsUrl = this.fragment.getCurrentPageUrl();
                ShareDialogFragment shareSheetFragment = new ShareDialogFragment();
                shareSheetFragment.show(this.fragment.requireActivity().getSupportFragmentManager(), "");
                return;
            default:
                // Audio is switched off in the settings as well as stopped, so the flag is already
                // off when the activity ends.
                fragment.settings.audioEnabled = false;
                fragment.stopAudio();
                fragment.requireActivity().finish();
                return;
        }
    }
}
