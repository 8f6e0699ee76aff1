/*
 * Sends a row tap to the SyraTixActivity held by its SyraTixAdapter5. The view and item are fixed
 * when the listener is built, and onClick forwards those, not the clicked View v, to
 * onNewsItemClick.
 */
package app.syratix;

import android.view.View;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;

/**
 * Click handler for SyraTixAdapter5 rows. Every variant value, including values outside 0 to 6,
 * ends in the same onNewsItemClick(view, newsItem) call, so variant changes nothing about what
 * happens.
 */
public final class SyraTixClickListener2 implements View.OnClickListener {

    /**
     * Dereferenced only at tap time, so its activity field is read as it is then, not at
     * construction.
     */
    public final SyraTixAdapter5 host;
    /**
     * Passed as the view argument to onNewsItemClick. The View handed to onClick is never read.
     */
    public final View view;
    /**
     * Handed over unchanged. No null or content check is made here.
     */
    public final Item newsItem;
    /**
     * Used only to choose a branch, and no branch reads it.
     */
    public final int variant;

    public SyraTixClickListener2(SyraTixAdapter5 host, View view, Item newsItem, int variant) {
        this.variant = variant;
        this.host = host;
        this.view = view;
        this.newsItem = newsItem;
    }

    @Override
    public final void onClick(View v) {
        // Each branch reads host.activity afresh and makes a single onNewsItemClick call, then
        // returns.
        if (this.variant == 0) {
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
        else if (this.variant == 1) {
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
        else if (this.variant == 2) {
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
        else if (this.variant == 3) {
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
        else if (this.variant == 4) {
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
        else if (this.variant == 5) {
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
        else if (this.variant == 6) {
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
        else {
            // Reached for values outside 0 to 6, for example -1 or 7, with the same call as every
            // other branch.
            SyraTixAdapter5 syraTixAdapter5 = this.host;
            SyraTixActivity syraTixActivity = syraTixAdapter5.activity;
            View view = this.view;
            Item item = this.newsItem;
            syraTixActivity.onNewsItemClick(view, item);
        }
    }
}
