/*
 * Logs a title_click event with the row's category name, then opens a category list screen for the
 * ResultData held in holder. Kinds 0 and 2 both open ListNewsTopicActivity, while kind 1 and every
 * other value open ListHeadlinesAllActivity, so only two distinct behaviours exist. The activity
 * supplies both the FirebaseAnalytics instance and the context used to start the next screen.
 */
package app.ui.syratix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.AnalyticsUtil;
import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.SyraTix.ListHeadlinesAllActivity;
import m.cna.com.tw.App.ui.SyraTix.ListNewsTopicActivity;

/**
 * Click handler for SyraTixActivity rows. The ResultData in holder supplies both the logged
 * category name and the intent extras, so a holder with any other value throws ClassCastException
 * on click.
 */
public final class SyraTixMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final uf.ValueHolder holder;
    /**
     * Provides the analytics field and also starts the next screen, so every branch depends on it.
     */
    public final SyraTixActivity activity;

    /**
     * Nothing is validated here; a null holder or activity only fails when a click arrives.
     */
    public SyraTixMenuClickListener(uf.ValueHolder holder, SyraTixActivity activity, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch logs before launching, so the event is already recorded if startActivity
        // then throws. Each branch returns rather than breaking.
        switch (this.kind) {
            case 0:
                int defaultFlag = SyraTixActivity.defaultFlag;
                Bundle bundle = new Bundle();
                // The getValue().getResultData() chain is walked again for each value. A null
                // anywhere in it throws NullPointerException before the event is logged.
                bundle.putString("category", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                FirebaseAnalytics analytics = this.activity.analytics;
                AnalyticsUtil.logEvent(analytics, "title_click", bundle);
                // ListNewsTopicActivity receives the getCategory() value under the ROOT_NAME key,
                // not under EXTRA_ACTNEWSDETAIL_CATEGORY.
                Intent intent = new Intent(this.activity.getApplicationContext(), ListNewsTopicActivity.class);
                intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", ((ResultData) this.holder.value).getValue().getResultData().getCategory());
                intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                this.activity.startActivity(intent);
                return;
                
            case 1:
                int defaultFlag2 = SyraTixActivity.defaultFlag;
                Bundle bundle2 = new Bundle();
                bundle2.putString("category", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                FirebaseAnalytics analytics2 = this.activity.analytics;
                AnalyticsUtil.logEvent(analytics2, "title_click", bundle2);
                // ListHeadlinesAllActivity receives getCategory() under
                // EXTRA_ACTNEWSDETAIL_CATEGORY, so the two screens expect the same value under
                // different keys.
                Intent intent2 = new Intent(this.activity.getApplicationContext(), ListHeadlinesAllActivity.class);
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY", ((ResultData) this.holder.value).getValue().getResultData().getCategory());
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                this.activity.startActivity(intent2);
                return;
                
            case 2:
                int defaultFlag3 = SyraTixActivity.defaultFlag;
                Bundle bundle3 = new Bundle();
                bundle3.putString("category", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                FirebaseAnalytics analytics3 = this.activity.analytics;
                AnalyticsUtil.logEvent(analytics3, "title_click", bundle3);
                Intent intent3 = new Intent(this.activity.getApplicationContext(), ListNewsTopicActivity.class);
                intent3.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", ((ResultData) this.holder.value).getValue().getResultData().getCategory());
                intent3.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                this.activity.startActivity(intent3);
                return;
                
            // Any kind other than 0, 1 or 2, including negative values, behaves exactly like kind
            // 1.
            default:
                int defaultFlag4 = SyraTixActivity.defaultFlag;
                Bundle bundle4 = new Bundle();
                bundle4.putString("category", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                FirebaseAnalytics analytics4 = this.activity.analytics;
                AnalyticsUtil.logEvent(analytics4, "title_click", bundle4);
                Intent intent4 = new Intent(this.activity.getApplicationContext(), ListHeadlinesAllActivity.class);
                intent4.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY", ((ResultData) this.holder.value).getValue().getResultData().getCategory());
                intent4.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", ((ResultData) this.holder.value).getValue().getResultData().getCategoryName());
                this.activity.startActivity(intent4);
                return;
        }
    }
}
