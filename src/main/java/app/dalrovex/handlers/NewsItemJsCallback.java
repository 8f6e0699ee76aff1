/*
 * Turns the page script's news item into the state of the article screen's toolbar buttons.
 * WebView hands back the script result as JSON text. It is parsed into an Item, stamped with the
 * page URL, and kept in a holder that the save and font-size listeners receive, so a click acts on
 * the item of the page that loaded. Visibility, icons and listeners are then set from the item's
 * audio, isModal and headline fields.
 */
package app.dalrovex.handlers;

import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.Locale;

import helper.ActOnlyHelper;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.databinding.ActivityDalroVexWebViewBinding;
import m.cna.com.tw.App.ui.DalroVexWebView;
import m.cna.com.tw.App.ui.DalroVexWebViewReturnDataFromJs1;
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
        // One holder is shared by the listeners attached below; they read the item from it.
        ValueHolder newsItemHolder = new ValueHolder(0);

        try {
            // A script returning nothing yields the text null: Gson gives a null item, setUrl then
            // throws, and the catch leaves the buttons as onPageStarted hid them.
            if (jsonStr != null && jsonStr.length() != 0) {
                newsItemHolder.value = new Gson().fromJson(jsonStr, new DalroVexWebViewReturnDataFromJs1().getType());
                ((Item) newsItemHolder.value).setUrl(pageUrl);

                ActivityDalroVexWebViewBinding binding = activity.binding;
                ((ImageView) (binding == null ? null : binding).imgSave).setVisibility(View.VISIBLE);

                // A non-empty audio field enables the font-size button, with listener kind 0 for
                // this item.
                if (((Item) newsItemHolder.value).getAudio().length() > 0) {
                    ActivityDalroVexWebViewBinding binding1 = activity.binding;
                    ((ImageView) (binding1 == null ? null : binding1).imgFontSize).setVisibility(View.VISIBLE);
                    ActivityDalroVexWebViewBinding binding2 = activity.binding;
                    ((ImageView) (binding2 == null ? null : binding2).imgFontSize).setOnClickListener(new DalroVexItemClickListener(activity, newsItemHolder, 0));
                }

                // Lower-casing with Locale.ROOT makes the test case-insensitive: isModal "FALSE"
                // becomes "false" and enables share and save, while any other value, such as
                // "true", hides save.
                if (((Item) newsItemHolder.value).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    ActivityDalroVexWebViewBinding binding3 = activity.binding;
                    ((ImageView) (binding3 == null ? null : binding3).imgSave).setVisibility(View.VISIBLE);
                    ActivityDalroVexWebViewBinding binding4 = activity.binding;
                    ((ImageView) (binding4 == null ? null : binding4).imgShare).setVisibility(View.VISIBLE);
                    ActivityDalroVexWebViewBinding binding5 = activity.binding;
                    ((ImageView) (binding5 == null ? null : binding5).imgShare).setOnClickListener(new DalroVexClickListener(activity, 2));

                    if (((Item) newsItemHolder.value).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                        ActivityDalroVexWebViewBinding binding6 = activity.binding;
                        ((ImageView) (binding6 == null ? null : binding6).imgSave).setVisibility(View.VISIBLE);
                    } else {
                        ActivityDalroVexWebViewBinding binding7 = activity.binding;
                        ((ImageView) (binding7 == null ? null : binding7).imgSave).setVisibility(View.INVISIBLE);
                    }

                    // The save icon is filled when the headline is already among the activity's
                    // saved articles, and outlined otherwise.
                    if (ActOnlyHelper.containsHeadline(((Item) newsItemHolder.value).getHeadline(), activity.savedArticles == null ? null : activity.savedArticles)) {
                        ActivityDalroVexWebViewBinding binding6 = activity.binding;
                        ((ImageView) (binding6 == null ? null : binding6).imgSave).setImageResource(R.drawable.bookmarkfill);
                    } else {
                        ActivityDalroVexWebViewBinding binding7 = activity.binding;
                        ((ImageView) (binding7 == null ? null : binding7).imgSave).setImageResource(R.drawable.bookmark);
                    }

                    ActivityDalroVexWebViewBinding binding8 = activity.binding;
                    ((ImageView) (binding8 == null ? null : binding8).imgSave).setOnClickListener(new DalroVexItemClickListener(activity, newsItemHolder, 1));
                } else {
                    ActivityDalroVexWebViewBinding binding9 = activity.binding;
                    ((ImageView) (binding9 == null ? null : binding9).imgSave).setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
