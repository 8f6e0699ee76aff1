/*
 * Feeds a RecyclerView in one of two modes chosen at construction. Mode 0 shows live video cards,
 * each with a headline and a WebView that loads the item's URL. Any other mode shows project rows
 * with an image, headline and timestamp, and each row opens through SyraTixClickListener. Both
 * modes size the headline from AppConfig.INSTANCE.textSize. The view type from RecyclerView is
 * ignored, so onCreateViewHolder and onBindViewHolder agree only through the mode, which makes the
 * holder casts succeed.
 */
package app.syratix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.news.item.ProjectItemBinding;
import app.ui.syratix.SyraTixClickListener;
import app.ui.holder.BaseCardViewHolder;
import app.ui.holder.TextHeaderViewHolder;
import app.ui.holder.WebCardViewHolder;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolderBase;
import binding.ConfigFontSizeBinding;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import views.ViewFinder;
import uf.ValueHolder;
import imaging.ImageLoader;
import imaging.ImageRequest;
import config.AppConfig;

import java.util.List;

public final class SyraTixAdapter2 extends RecyclerAdapter {
    public final int mode;

    public final AppConfig appConfig = AppConfig.INSTANCE;
    public final SyraTixActivity activity;
    public final List items;

    /**
     * Both constructor branches store the same fields; the mode changes behaviour only in the
     * adapter methods.
     */
    public SyraTixAdapter2(List list, SyraTixActivity activity, int mode_) {
        this.mode = mode_;
        switch (mode_) {
            case 1:
                this.items = list;
                this.activity = activity;
                break;
            default:
                this.items = list;
                this.activity = activity;
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                // With no items, mode 0 still reports one row, so a single card is created and
                // bound with nothing set; project mode reports zero rows.
                if (this.items.isEmpty()) {
                    return 1;
                }
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerHolderBase recyclerHolderBase, int i) {
        switch (this.mode) {
            case 0:
                BaseCardViewHolder cardViewHolder = (BaseCardViewHolder) recyclerHolderBase;
                // textSize is parsed as a float and applied in sp, so "18" gives an 18sp headline;
                // text that is not a number throws here.
                String settingDefaultTextFont = appConfig.textSize;
                // Skips binding for the extra row counted when the list is empty.
                if (!this.items.isEmpty()) {
                    WebCardViewHolder webCardViewHolder = (WebCardViewHolder) cardViewHolder;
                    Item item = (Item) this.items.get(i);
                    webCardViewHolder.titleView.setText(item.getHeadline());
                    webCardViewHolder.titleView.setTextSize(Float.parseFloat(settingDefaultTextFont));
                    webCardViewHolder.webView.loadUrl(item.getUrl());
                    return;
                }
                return;
            default:
                TextHeaderViewHolder headerViewHolder = (TextHeaderViewHolder) recyclerHolderBase;
                // Any exception while binding, such as a null image string or an unparsable text
                // size, blanks the row, shows the placeholder image and removes the click
                // listener, so a recycled row does not keep an earlier item's content or action.
                try {
                    String settingDefaultTextFont2 = appConfig.textSize;
                    ValueHolder data = new ValueHolder(0);
                    data.value = items.get(i);
                    View itemView = headerViewHolder.itemView;
                    // An empty image string shows the placeholder directly; otherwise the loader
                    // shows it both while loading and on error.
                    if (((Item) data.value).getImageS().length() > 0) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) data.value).getImageS());
                        request.placeholderResId = R.drawable.placeholder;
                        request.errorResId = R.drawable.placeholder;
                        request.into(headerViewHolder.imageView);
                    } else {
                        headerViewHolder.imageView.setImageResource(R.drawable.placeholder);
                    }
                    headerViewHolder.titleText.setText(((Item) data.value).getHeadline());
                    headerViewHolder.titleText.setTextSize(Float.parseFloat(settingDefaultTextFont2));
                    headerViewHolder.dateText.setText(((Item) data.value).getTimestamp());
                    // The listener gets the same holder that wraps this item, so a tap acts on the
                    // item bound here.
                    itemView.setOnClickListener(new SyraTixClickListener(this, itemView, data));
                    return;
                } catch (Exception e) {
                    headerViewHolder.itemView.setOnClickListener(null);
                    headerViewHolder.titleText.setText("");
                    headerViewHolder.dateText.setText("");
                    headerViewHolder.imageView.setImageResource(R.drawable.placeholder);
                    return;
                }
        }
    }

    @Override
    public RecyclerHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // Each required child is checked in turn, and liveMissingId is set before the
                // throw so the message names the absent view; iconLiveVideo must exist even though
                // it is not passed to the binding.
                View liveVideoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_livevideo_item, viewGroup, false);
                int liveMissingId = R.id.iconLiveVideo;
                if (((ImageView) ViewFinder.findChildViewById(liveVideoView, R.id.iconLiveVideo)) != null) {
                    liveMissingId = R.id.liveVideoWebView;
                    WebView webView = (WebView) ViewFinder.findChildViewById(liveVideoView, R.id.liveVideoWebView);
                    if (webView != null) {
                        MaterialCardView materialCardView = (MaterialCardView) liveVideoView;
                        TextView textView = (TextView) ViewFinder.findChildViewById(materialCardView, R.id.youtubeLive_txt);
                        if (textView != null) {
                            return new WebCardViewHolder(new ConfigFontSizeBinding(materialCardView, webView, textView, 15), activity);
                        }
                        liveMissingId = R.id.youtubeLive_txt;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(liveVideoView.getResources().getResourceName(liveMissingId)));
            default:
                viewGroup.getContext();
                // Project rows need four children, and the LinearLayout root is passed to the
                // binding twice.
                View projectView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_project_item, viewGroup, false);
                int projectMissingId = R.id.frameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(projectView, R.id.frameLayout);
                if (frameLayout != null) {
                    projectMissingId = R.id.imgProjectItem;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(projectView, R.id.imgProjectItem);
                    if (imageView != null) {
                        LinearLayout linearLayout = (LinearLayout) projectView;
                        projectMissingId = R.id.txtProjectItem;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(projectView, R.id.txtProjectItem);
                        if (textView2 != null) {
                            projectMissingId = R.id.txtProjectTimeStamp;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(projectView, R.id.txtProjectTimeStamp);
                            if (textView3 != null) {
                                return new TextHeaderViewHolder(new ProjectItemBinding(linearLayout, frameLayout, imageView, linearLayout, textView2, textView3));
                            }
                        }
                    }
                }
                // projectMissingId names the first of frameLayout, imgProjectItem, txtProjectItem
                // and txtProjectTimeStamp that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(projectView.getResources().getResourceName(projectMissingId)));
        }
    }
}
