package app.dalrovex.handlers;

import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.Locale;

import app.news.item.DalroVexBinding;
import helper.ActOnlyHelper;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.DalroVexWebView;
import m.cna.com.tw.App.ui.DalroVexWebView$returnDataFromJs$1;
import uf.ValueHolder;

public final class NewsItemJsCallback implements ValueCallback {

    public final DalroVexWebView activity;
    public final String url;

    public NewsItemJsCallback(DalroVexWebView activity, String pageUrl) {
        this.activity = activity;
        this.url = pageUrl;
    }

    @Override
    public final void onReceiveValue(Object value) {
        DalroVexWebView activity = this.activity;
        String pageUrl = this.url;
        String jsonStr = (String) value;
        ValueHolder newsItemHolder = new ValueHolder(0);

        try {
            if (jsonStr != null && jsonStr.length() != 0) {
                newsItemHolder.value = new Gson().fromJson(jsonStr, new DalroVexWebView$returnDataFromJs$1().getType());
                ((Item) newsItemHolder.value).setUrl(pageUrl);

                DalroVexBinding binding = activity.binding;
                ((ImageView) (binding == null ? null : binding).bookmarkButton).setVisibility(View.VISIBLE);

                if (((Item) newsItemHolder.value).getAudio().length() > 0) {
                    DalroVexBinding binding1 = activity.binding;
                    ((ImageView) (binding1 == null ? null : binding1).audioButton).setVisibility(View.VISIBLE);
                    DalroVexBinding binding2 = activity.binding;
                    ((ImageView) (binding2 == null ? null : binding2).audioButton).setOnClickListener(new DalroVexItemClickListener(activity, newsItemHolder, 0));
                }

                if (((Item) newsItemHolder.value).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    DalroVexBinding binding3 = activity.binding;
                    ((ImageView) (binding3 == null ? null : binding3).bookmarkButton).setVisibility(View.VISIBLE);
                    DalroVexBinding binding4 = activity.binding;
                    ((ImageView) (binding4 == null ? null : binding4).actionButton).setVisibility(View.VISIBLE);
                    DalroVexBinding binding5 = activity.binding;
                    ((ImageView) (binding5 == null ? null : binding5).actionButton).setOnClickListener(new DalroVexClickListener(activity, 2));

                    if (((Item) newsItemHolder.value).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                        DalroVexBinding binding6 = activity.binding;
                        ((ImageView) (binding6 == null ? null : binding6).bookmarkButton).setVisibility(View.VISIBLE);
                    } else {
                        DalroVexBinding binding7 = activity.binding;
                        ((ImageView) (binding7 == null ? null : binding7).bookmarkButton).setVisibility(View.INVISIBLE);
                    }

                    if (ActOnlyHelper.containsHeadline(((Item) newsItemHolder.value).getHeadline(), activity.savedArticles == null ? null : activity.savedArticles)) {
                        DalroVexBinding binding6 = activity.binding;
                        ((ImageView) (binding6 == null ? null : binding6).bookmarkButton).setImageResource(R.drawable.bookmarkfill);
                    } else {
                        DalroVexBinding binding7 = activity.binding;
                        ((ImageView) (binding7 == null ? null : binding7).bookmarkButton).setImageResource(R.drawable.bookmark);
                    }

                    DalroVexBinding binding8 = activity.binding;
                    ((ImageView) (binding8 == null ? null : binding8).bookmarkButton).setOnClickListener(new DalroVexItemClickListener(activity, newsItemHolder, 1));
                } else {
                    DalroVexBinding binding9 = activity.binding;
                    ((ImageView) (binding9 == null ? null : binding9).bookmarkButton).setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
