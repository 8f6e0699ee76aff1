/*
 * Handles taps on a news entry shown by SyraTixActivity, choosing one of three navigation paths by
 * the mode fixed at construction. Mode 0 opens ArticleActivity on the first item of the result
 * data. Mode 1 logs a title_click analytics event and opens ArticleActivity on a fixed page. Mode
 * 2 and every other mode log the same event and open ListFocusEditorNewsActivity for the result's
 * category.
 */
package app.ui.syratix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.AnalyticsUtil;

import hf.CollectionUtils;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData;
import m.cna.com.tw.App.ui.Article.ArticleActivity;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity;

public final class NewsItemClickListener implements View.OnClickListener {
    public final SyraTixActivity activity;
    public final ResultData resultData;
    /**
     * Never changes after construction; values below 0 or above 2 fall into the default branch,
     * which does the same as mode 2.
     */
    public final int mode;

    /**
     * Sets mode to 0, so a listener built this way always opens the first item's article.
     */
    public NewsItemClickListener(SyraTixActivity activity, ResultData resultData) {
        this.mode = 0;
        this.activity = activity;
        this.resultData = resultData;
    }

    /**
     * Takes the result data before the activity, unlike the two-argument constructor, and accepts
     * any int for mode.
     */
    public NewsItemClickListener(ResultData resultData, SyraTixActivity activity, int mode) {
        this.mode = mode;
        this.resultData = resultData;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // The URL, modal flag, headline and id extras all come from the first element of the
            // items list, fetched again for each extra; the root name is empty and the category
            // label is a fixed string, not taken from the data.
            case 0: {
                int i = SyraTixActivity.defaultFlag;
                Intent localIntent = new Intent(activity.getApplicationContext(), ArticleActivity.class);
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "首頁");
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", ((Item) CollectionUtils.first(this.resultData.getValue().getResultData().getItems())).getUrl());
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", ((Item) CollectionUtils.first(this.resultData.getValue().getResultData().getItems())).getIsModal());
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", ((Item) CollectionUtils.first(this.resultData.getValue().getResultData().getItems())).getHeadline());
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_ID", ((Item) CollectionUtils.first(this.resultData.getValue().getResultData().getItems())).getId());
                activity.startActivity(localIntent);
                break;
            }

            // Unlike mode 0, this branch first logs a title_click event whose bundle carries the
            // result's category name, then opens a fixed page that does not read the items list.
            case 1: {
                int i = SyraTixActivity.defaultFlag;
                Bundle localBundle1 = new Bundle();
                localBundle1.putString("category", resultData.getValue().getResultData().getCategoryName());
                FirebaseAnalytics localFirebaseAnalytics = activity.analytics;
                FirebaseAnalytics arg0 = localFirebaseAnalytics == null ? null : localFirebaseAnalytics;
                AnalyticsUtil.logEvent(arg0, "title_click", localBundle1);
                Intent localIntent = new Intent(activity.getApplicationContext(), ArticleActivity.class);
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "返回");
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", "https://www.newsagency.example/postwrite");
                // Show-first-only is true here, the id is empty, and the modal flag is put as the
                // String "true", whereas mode 0 puts the first item's own value.
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", true);
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", "true");
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_ID", "");
                activity.startActivity(localIntent);
                break;
            }

            // Opens the category list rather than an article, passing the result's category and
            // category name; no item is read, so the contents of the items list do not matter
            // here.
            case 2: {
                int i = SyraTixActivity.defaultFlag;
                Bundle localBundle2 = new Bundle();
                localBundle2.putString("category", resultData.getValue().getResultData().getCategoryName());
                FirebaseAnalytics localFirebaseAnalytics = activity.analytics;
                FirebaseAnalytics arg0 = localFirebaseAnalytics == null ? null : localFirebaseAnalytics;
                AnalyticsUtil.logEvent(arg0, "title_click", localBundle2);
                Intent localIntent = new Intent(activity.getApplicationContext(), ListFocusEditorNewsActivity.class);
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY", resultData.getValue().getResultData().getCategory());
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", resultData.getValue().getResultData().getCategoryName());
                activity.startActivity(localIntent);
                break;
            }


            // Reached for any mode other than 0, 1 or 2; its steps match case 2 exactly.
            default: {
                int i = SyraTixActivity.defaultFlag;
                Bundle localBundle3 = new Bundle();
                localBundle3.putString("category", resultData.getValue().getResultData().getCategoryName());
                FirebaseAnalytics localFirebaseAnalytics = activity.analytics;
                FirebaseAnalytics arg0 = localFirebaseAnalytics == null ? null : localFirebaseAnalytics;
                AnalyticsUtil.logEvent(arg0, "title_click", localBundle3);
                Intent localIntent = new Intent(activity.getApplicationContext(), ListFocusEditorNewsActivity.class);
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY", resultData.getValue().getResultData().getCategory());
                localIntent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", resultData.getValue().getResultData().getCategoryName());
                activity.startActivity(localIntent);
            }
        }
    }
}
