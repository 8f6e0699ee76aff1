/*
 * Backs a list of news topic rows. Each Item in the shared list is given a view type from its
 * layout string, or from its headline for ad rows. A holder is then inflated for that type and
 * filled with headline, texts, an image or web page, a bookmark icon and click listeners. Which
 * constructor runs fixes mode, and mode routes binding to bindViewHolder, where exceptions are
 * swallowed, or to onBindViewHolder2, where they propagate; holder creation is the same in both
 * modes. An empty list still produces one no-data row, and ad rows get an AdView that starts
 * loading when the holder is created and is never touched by binding.
 */
package app.syratix;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import recycler.RecyclerHolderBase;
import recycler.RecyclerAdapter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.AdContainerBinding;
import app.news.item.ConfigAppThemeModeBinding;
import app.news.item.NoDataItemBinding;
import app.news.item.NewsItemFirstBinding;
import app.news.item.NewsItemVariantBinding;
import config.AppConfig;
import app.core.FollowupItemBinding;
import app.followup.topic.FollowupTopicChildFragment;
import helper.ActOnlyHelper;
import holder.AdViewHolder;
import app.ui.holder.BaseViewHolder3;
import app.ui.holder.HeaderViewHolder;
import app.ui.holder.ImageNewsViewHolder;
import app.ui.holder.ImageWebViewHolder;
import app.ui.holder.NewsViewHolder;
import app.ui.holder.PhotoListViewHolder;
import app.ui.holder.PhotoViewHolder;
import app.ui.holder.TitleViewHolder;
import app.topic.TopicCollectionChildFragment;
import app.ui.syratix.SyraTixClickListener;
import app.ui.syratix.NewsWebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item;
import m.cna.com.tw.App.R;

/**
 * Keeps the caller's items, bookmarks and activity by reference, and reads them afresh on every
 * count, type and bind call.
 */
public final class NewsListAdapter2 extends RecyclerAdapter {
    /**
     * Reassigned every time an ad holder is created, so it refers only to the most recently
     * created AdView; earlier ones stay reachable only through the containers they were added to.
     */
    public AdView adView;
    /**
     * Only read through ActOnlyHelper.containsHeadline, together with the item headline.
     */
    public final ArrayList bookmarks;
    /**
     * The fragment passed to whichever constructor ran; the overload chosen by its static type is
     * what sets mode.
     */
    public final Fragment host;
    /**
     * When true, every bound bookmark icon gets a #D7D7E0 color filter. Because the flag is final,
     * rows are either always tinted or never tinted by this class.
     */
    public final boolean tintBookmarks;
    /**
     * The activity on which every AdView is built and from which the ad unit id strings are read.
     */
    public final FragmentActivity context;
    
    /**
     * View-type ids 1 to 11, compared with == in creation and binding, and the only values
     * getItemViewType returns. typeWebview and typeEmbed can arise only at position 0; typeNoData
     * arises at position 0 or for an empty list.
     */
    public final int typeTop = 1;
    public final int typeWide = 2;
    public final int typeHeadline = 3;
    public final int typeDefault = 4;
    /**
     * The four ad types differ only in which ad unit string resource their holder's AdView uses.
     */
    public final int typeAd1 = 5;
    public final int typeAd2 = 6;
    public final int typeAd3 = 7;
    public final int typeAd4 = 8;
    public final int typeWebview = 9;
    public final int typeNoData = 10;
    public final int typeEmbed = 11;
    
    /**
     * Shared settings object. Only its textSize string is read, once at the start of every bind,
     * and it is parsed with Float.parseFloat wherever a title size is set, so a change shows on
     * the next bind.
     */
    public final AppConfig textStyle;
    /**
     * Raw list whose elements are cast to NewsTopicDataModel.Item wherever they are read; an
     * element of another class fails at that cast.
     */
    public final List items;
    // 0: rows are bound through bindViewHolder, 1: through onBindViewHolder2
    public final int mode;
    
    /**
     * Binds rows through onBindViewHolder2, whose listeners open the items in a
     * TopicCollectionChildFragment; failures propagate.
     */
    public NewsListAdapter2(List items, TopicCollectionChildFragment fragment, FragmentActivity ctx, ArrayList bookmarks, boolean tintBookmarks) {
        // Takes textStyle from AppConfig.INSTANCE here, so the adapter keeps that same object for
        // its whole life.
        super();
        this.mode = 1;
        this.items = items;
        this.host = fragment;
        this.context = ctx;
        this.bookmarks = bookmarks;
        this.tintBookmarks = tintBookmarks;
        this.textStyle = AppConfig.INSTANCE;
    }
    
    /**
     * Binds rows through bindViewHolder, whose listeners open the items in a
     * FollowupTopicChildFragment; failures are absorbed.
     */
    public NewsListAdapter2(List items, FollowupTopicChildFragment fragment, FragmentActivity ctx, ArrayList bookmarks, boolean tintBookmarks) {
        // Sets the same fields as the other constructor; only mode and the host's class differ.
        super();
        this.mode = 0;
        this.items = items;
        this.host = fragment;
        this.context = ctx;
        this.bookmarks = bookmarks;
        this.tintBookmarks = tintBookmarks;
        this.textStyle = AppConfig.INSTANCE;
    }
    
    /**
     * Returns the row count. It is never below 1: an empty list still shows one row, which getItemViewType()
     * maps to typeNoData.
     */
    @Override
    public final int getItemCount() {
        // Both mode branches compute the same value: the list size, or 1 when the list is empty.
        // Example: 0 items gives 1 row, 7 items gives 7 rows.
        return this.mode == 0 ? (this.items.isEmpty() ? 1 : this.items.size()) 
                              : (this.items.isEmpty() ? 1 : this.items.size());
    }
    
    /**
     * Chooses a type in three steps: an empty list maps any position to typeNoData, position 0 is
     * typed by typeForLayout, and every other position by typeForListItem. The two mode branches
     * are identical. Example: layouts "webview", "H", "AD" with headline "AD3", and "Q" give types
     * 9, 3, 7 and 4.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.mode == 0) {
            return this.items.isEmpty() ? this.typeNoData :
                   position == 0 ? typeForLayout(((Item) this.items.get(position)).getLayout()) :
                   typeForListItem(position);
        } else {
            return this.items.isEmpty() ? this.typeNoData :
                   position == 0 ? typeForLayout(((Item) this.items.get(position)).getLayout()) :
                   typeForListItem(position);
        }
    }
    
    /**
     * Switches on String.hashCode and confirms with equals, so another string with a colliding
     * hash still falls through. Only exact, case-sensitive nodataview, embedClickView and webview
     * get their own types. Every other first-row layout, "H" or "W" included, becomes typeTop, and
     * a null layout throws at hashCode.
     */
    private int typeForLayout(String layout) {
        switch (layout.hashCode()) {
            case -1410530800:
                if (layout.equals("nodataview")) return this.typeNoData;
                break;
            case -913775244:
                if (layout.equals("embedClickView")) return this.typeEmbed;
                break;
            case 1224424441:
                if (layout.equals("webview")) return this.typeWebview;
                break;
        }
        return this.typeTop;
    }
    
    /**
     * Matches layouts by hash and then by equals. For a one-character string the hash is its char
     * code, so "H" is 72, "W" 87 and "X" 88. Layout "AD" picks among four ad types by headline and
     * falls back to typeAd1, so headline "AD9" gives typeAd1. Every other layout, lowercase "h"
     * and "T" included, gives typeDefault.
     */
    private int typeForListItem(int position) {
        Item item = (Item) this.items.get(position);
        switch (item.getLayout().hashCode()) {
            case 72:
                if (item.getLayout().equals("H")) return this.typeHeadline;
                break;
            case 87:
                if (item.getLayout().equals("W")) return this.typeWide;
                break;
            case 88:
                if (item.getLayout().equals("X")) return this.typeDefault;
                break;
            case 2083:
                if (item.getLayout().equals("AD")) {
                    switch (item.getHeadline().hashCode()) {
                        case 64622: if (item.getHeadline().equals("AD1")) return this.typeAd1; break;
                        case 64623: if (item.getHeadline().equals("AD2")) return this.typeAd2; break;
                        case 64624: if (item.getHeadline().equals("AD3")) return this.typeAd3; break;
                        case 64625: if (item.getHeadline().equals("AD4")) return this.typeAd4; break;
                    }
                    return this.typeAd1;
                }
                break;
        }
        return this.typeDefault;
    }
    
    /**
     * Holder creation does not depend on mode; both branches delegate to the same builder.
     */
    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.mode == 0) return onCreateViewHolder2(parent, viewType);
        return onCreateViewHolder2(parent, viewType);
    }
    
    /**
     * Builds the holder for a view type. Every type returned by getItemViewType() has a branch here or falls to
     * the PhotoViewHolder at the end.
     */
    private RecyclerHolderBase onCreateViewHolder2(ViewGroup parent, int viewType) {
        parent.getContext();
        // Pairs each type with one holder class: webview with ImageWebViewHolder, embed with
        // TitleViewHolder, top with NewsViewHolder, wide with PhotoListViewHolder, headline with
        // ImageNewsViewHolder. Both bind methods cast to these same classes, so a pairing changed
        // here must also change in both of them.
        if (viewType == this.typeWebview) {
            return new ImageWebViewHolder(ConfigAppThemeModeBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        if (viewType == this.typeEmbed) {
            return new TitleViewHolder(FollowupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        if (viewType == this.typeTop) {
            return new NewsViewHolder(NewsItemFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        if (viewType == this.typeWide) {
            return new PhotoListViewHolder(NewsItemVariantBinding.inflateWide(LayoutInflater.from(parent.getContext()), parent));
        }
        if (viewType == this.typeHeadline) {
            return new ImageNewsViewHolder(NewsItemVariantBinding.inflateHorizontal(LayoutInflater.from(parent.getContext()), parent));
        }
        // Builds a new AdView on the activity with MEDIUM_RECTANGLE size, the 300x250 banner, and
        // an ad unit id from a string resource. It starts loading at once and is added to a
        // freshly inflated container holder. Neither bind method has a branch for ad types, so a
        // reused ad holder keeps the AdView and ad it was created with.
        if (viewType == this.typeAd1) {
            this.adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(context.getString(R.string.List_300x250_5_Android));
            adView.loadAd(new AdRequest.Builder().build());
            AdViewHolder holder = new AdViewHolder(AdContainerBinding.inflate(parent, parent));
            holder.adContainer.addView(adView);
            return holder;
        }
        // Same steps as typeAd1, with a different ad unit resource.
        if (viewType == this.typeAd2) {
            this.adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(context.getString(R.string.List_300x250_10_Android));
            adView.loadAd(new AdRequest.Builder().build());
            AdViewHolder holder2 = new AdViewHolder(AdContainerBinding.inflate(parent, parent));
            holder2.adContainer.addView(adView);
            return holder2;
        }
        // Same steps as typeAd1, with a different ad unit resource.
        if (viewType == this.typeAd3) {
            this.adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(context.getString(R.string.List_300x250_15_Android));
            adView.loadAd(new AdRequest.Builder().build());
            AdViewHolder holder3 = new AdViewHolder(AdContainerBinding.inflate(parent, parent));
            holder3.adContainer.addView(adView);
            return holder3;
        }
        // Same steps as typeAd1, with a different ad unit resource.
        if (viewType == this.typeAd4) {
            this.adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(context.getString(R.string.List_300x250_20_Android));
            adView.loadAd(new AdRequest.Builder().build());
            AdViewHolder holder4 = new AdViewHolder(AdContainerBinding.inflate(parent, parent));
            holder4.adContainer.addView(adView);
            return holder4;
        }
        // The only place a HeaderViewHolder is made; both binders rely on this when they cast the
        // no-data row.
        if (viewType == this.typeNoData) {
            return new HeaderViewHolder(NoDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        // Reached for typeDefault, the one type without its own branch, and for any id outside 1
        // to 11.
        return new PhotoViewHolder(NewsItemVariantBinding.inflateTiled(LayoutInflater.from(parent.getContext()), parent));
    }
    
    /**
     * Routes by mode, which the constructor fixed. In mode 0 the holder is handed on as a
     * BaseViewHolder3.
     */
    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int position) {
        if (this.mode == 0) bindViewHolder((BaseViewHolder3) holder, position);
        else onBindViewHolder2(holder, position);
    }
    
    /**
     * Fills the row by the holder's own view type, not one recomputed from the item. Each content
     * branch runs the same steps in order: image or web content, title and texts, two click
     * listeners on title and image, the bookmark cover icon, and finally extra wiring for an idx
     * "0" webview item. Ad types match no branch and are left as created.
     */
    public void bindViewHolder(BaseViewHolder3 holder, int position) {
        String textSizeLevel = this.textStyle.textSize;
        // Any failure while binding leaves the row as it is.
        try {
            // With an empty list the single no-data row keeps its inflated content, because this
            // return comes before any view is touched.
            if (this.items.isEmpty()) return;
            
            Item item = (Item) this.items.get(position);
            // The holder's type is the one onCreateViewHolder2 built it for, so each cast below
            // matches the holder class made there.
            int holderType = holder.getItemViewType();
            
            // In this mode a no-data row only shows the item's headline; its text size and icons
            // are not changed.
            if (holderType == this.typeNoData) {
                HeaderViewHolder h = (HeaderViewHolder) holder;
                h.getTitleText().setText(item.getHeadline());
                return;
            }
            
            // Embed rows show the headline. A tap on the detail layout goes to a
            // NewsItemActionListener carrying the item converted by ActOnlyHelper.toNewsItem.
            if (holderType == this.typeEmbed) {
                TitleViewHolder h = (TitleViewHolder) holder;
                h.getTitleView().setText(item.getHeadline());
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem = ActOnlyHelper.toNewsItem(item);
                h.getDetailLayout().setOnClickListener(new NewsItemActionListener(this, h, newsItem, 0));
                return;
            }
            
            // NewsViewHolder (Top)
            if (holderType == this.typeTop) {
                NewsViewHolder h = (NewsViewHolder) holder;
                // With a non-empty small image, an idx "0" item loads its URL into the web view
                // when its layout is "webview", and otherwise starts the request chain from the
                // medium image. Items with any other idx use the small image unless their layout
                // is "T" in any case. Example: idx "3", layout "t", imageS "a.jpg" starts no
                // request, because toUpperCase with Locale.ROOT turns "t" into "T".
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                        h.getWebView().loadUrl(item.getUrl());
                    } else if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.getWebView().loadUrl(item.getUrl());
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                }
                
                // Runs after the image step for every item, so the title and its size are set even
                // when a branch above already set them. A non-numeric textSize throws here, and
                // the catch absorbs it.
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.getDateText().setText(item.getUrl());
                h.getSummaryText().setText(item.getTimestamp());
                
                // Title and image each get their own TopicItemActionListener built from the row's
                // itemView and the raw topic item; the two differ only in the final argument.
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemActionListener(this, itemView, item, 0));
                h.imageView.setOnClickListener(new TopicItemActionListener(this, itemView, item, 1));
                
                // The cover icon is visible only when isModal reads "false" in any letter case;
                // "true", "" or any other text hides it. A null isModal throws, and the catch
                // absorbs it.
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    h.getCoverImage().setVisibility(View.GONE);
                }
                
                // Chooses the filled or the outline bookmark drawable, depending on whether
                // ActOnlyHelper.containsHeadline finds this headline among the bookmarks.
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                // The converted NewsDataModel item goes to the cover icon's SyraTixClickListener
                // and, in the webview case below, to the play icon's listener as well.
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem2 = ActOnlyHelper.toNewsItem(item);
                h.getCoverImage().setOnClickListener(new SyraTixClickListener(this, h, newsItem2, 10));
                
                // Only an idx "0" webview item wires the play icon and configures the web view.
                // JavaScript and zoom are switched on, then its WebViewClient and WebChromeClient
                // are replaced.
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.getPlayIcon().setOnClickListener(new NewsItemActionListener(this, h, newsItem2, 2));
                    h.getWebView().getSettings().setJavaScriptEnabled(true);
                    h.getWebView().getSettings().setSupportZoom(true);
                    h.getWebView().setWebViewClient(new NewsWebViewClient(1));
                    h.getWebView().setWebChromeClient(new FullscreenChromeClient(0));
                }
                return;
            }
            
            // PhotoListViewHolder (Wide)
            if (holderType == this.typeWide) {
                // Same steps as the top row, without a web view. The image step has no webview
                // case, and the idx "0" webview case only adds a listener on the thumbnail.
                PhotoListViewHolder h = (PhotoListViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.getDateText().setText(item.getUrl());
                h.getSummaryText().setText(item.getTimestamp());
                
                View itemView = h.itemView;
                // Wide rows pass 2 and 3 as the final listener arguments. In this method each row
                // type uses its own pair: top 0 and 1, wide 2 and 3, headline 5 and 4, default 6
                // and 7, webview 8 and 9.
                h.titleText.setOnClickListener(new TopicItemActionListener(this, itemView, item, 2));
                h.imageView.setOnClickListener(new TopicItemActionListener(this, itemView, item, 3));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    h.getCoverImage().setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem3 = ActOnlyHelper.toNewsItem(item);
                h.getCoverImage().setOnClickListener(new SyraTixClickListener(this, h, newsItem3, 11));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.getThumbnailImage().setOnClickListener(new NewsItemActionListener(this, h, newsItem3, 3));
                }
                return;
            }
            
            // ImageNewsViewHolder (Headline)
            if (holderType == this.typeHeadline) {
                // Same steps as the wide row. Here the title's listener gets 5 and the image's
                // gets 4, the reverse of the order the other row types follow.
                ImageNewsViewHolder h = (ImageNewsViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.getDateText().setText(item.getUrl());
                h.getSummaryText().setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemActionListener(this, itemView, item, 5));
                h.imageView.setOnClickListener(new TopicItemActionListener(this, itemView, item, 4));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    h.getCoverImage().setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem4 = ActOnlyHelper.toNewsItem(item);
                h.getCoverImage().setOnClickListener(new SyraTixClickListener(this, h, newsItem4, 12));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.getThumbnailImage().setOnClickListener(new NewsItemActionListener(this, h, newsItem4, 4));
                }
                return;
            }
            
            // PhotoViewHolder (Default)
            if (holderType == this.typeDefault) {
                // Same steps as the wide row, with listener arguments 6 and 7 and cover listener
                // argument 13.
                PhotoViewHolder h = (PhotoViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.getDateText().setText(item.getUrl());
                h.getSummaryText().setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemActionListener(this, itemView, item, 6));
                h.imageView.setOnClickListener(new TopicItemActionListener(this, itemView, item, 7));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    h.getCoverImage().setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem5 = ActOnlyHelper.toNewsItem(item);
                h.getCoverImage().setOnClickListener(new SyraTixClickListener(this, h, newsItem5, 13));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.getThumbnailImage().setOnClickListener(new NewsItemActionListener(this, h, newsItem5, 5));
                }
                return;
            }
            
            // ImageWebViewHolder (Webview)
            if (holderType == this.typeWebview) {
                // Same steps as the top row, including loading the URL for an idx "0" webview
                // item. This branch passes 2 to NewsWebViewClient and 1 to FullscreenChromeClient.
                ImageWebViewHolder h = (ImageWebViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                        h.getWebView().loadUrl(item.getUrl());
                    } else if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.a();
                        req.d();
                        req.b(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.getWebView().loadUrl(item.getUrl());
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.a();
                    req.d();
                    req.b(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.getDateText().setText(item.getUrl());
                h.getSummaryText().setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemActionListener(this, itemView, item, 8));
                h.imageView.setOnClickListener(new TopicItemActionListener(this, itemView, item, 9));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    h.getCoverImage().setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem6 = ActOnlyHelper.toNewsItem(item);
                h.getCoverImage().setOnClickListener(new SyraTixClickListener(this, h, newsItem6, 9));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.getPlayIcon().setOnClickListener(new NewsItemActionListener(this, h, newsItem6, 1));
                    h.getWebView().getSettings().setJavaScriptEnabled(true);
                    h.getWebView().getSettings().setSupportZoom(true);
                    h.getWebView().setWebViewClient(new NewsWebViewClient(2));
                    h.getWebView().setWebChromeClient(new FullscreenChromeClient(1));
                }
                return;
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Does the same per-type filling as bindViewHolder, with four differences. It reads holder
     * fields directly instead of through getters, and its image chain sets fields e and d to
     * R.drawable.placeholder and then calls c(imageView). It uses the Select listener classes, and
     * it has no catch, so a bad text size or a null field escapes to the caller.
     */
    private void onBindViewHolder2(RecyclerHolderBase holder, int position) {
        String textSizeLevel = this.textStyle.textSize;
        // The empty-list branch below shows one row, which is the only one getItemCount() allows in that
        // case.
        if (!this.items.isEmpty()) {
            // Branches below are tested in a different order from bindViewHolder; this makes no
            // difference because the type ids are distinct.
            Item item = (Item) this.items.get(position);
            int holderType = holder.getItemViewType();
            
            // Embed rows show the headline, and a NewsItemSelectListener on the detail layout
            // receives the converted item.
            if (holderType == this.typeEmbed) {
                TitleViewHolder h = (TitleViewHolder) holder;
                h.titleView.setText(item.getHeadline());
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem = ActOnlyHelper.toNewsItem(item);
                h.detailLayout.setOnClickListener(new NewsItemSelectListener(this, h, newsItem, 0));
            } else if (holderType == this.typeWebview) {
                ImageWebViewHolder h = (ImageWebViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                        h.webView.loadUrl(item.getUrl());
                    } else if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        // Every image step in this method sets the same placeholder drawable into
                        // both e and d before c runs.
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.webView.loadUrl(item.getUrl());
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.dateText.setText(item.getUrl());
                h.summaryText.setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 0));
                h.imageView.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 1));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.coverImage.setVisibility(View.VISIBLE);
                } else {
                    h.coverImage.setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.coverImage.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem2 = ActOnlyHelper.toNewsItem(item);
                h.coverImage.setOnClickListener(new SyraTixClickListener(this, h, newsItem2, 26));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.playIcon.setOnClickListener(new NewsItemSelectListener(this, h, newsItem2, 2));
                    h.webView.getSettings().setJavaScriptEnabled(true);
                    h.webView.getSettings().setSupportZoom(true);
                    h.webView.setWebViewClient(new NewsWebViewClient(3));
                    h.webView.setWebChromeClient(new FullscreenChromeClient(2));
                }
            } else if (holderType == this.typeNoData) {
                HeaderViewHolder h = (HeaderViewHolder) holder;
                if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                }
            } else if (holderType == this.typeWide) {
                // Same steps as the webview row, without a web view, with cover listener argument
                // 27.
                PhotoListViewHolder h = (PhotoListViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.dateText.setText(item.getUrl());
                h.summaryText.setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 2));
                h.imageView.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 3));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.coverImage.setVisibility(View.VISIBLE);
                } else {
                    h.coverImage.setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.coverImage.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem3 = ActOnlyHelper.toNewsItem(item);
                h.coverImage.setOnClickListener(new SyraTixClickListener(this, h, newsItem3, 27));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.thumbnailImage.setOnClickListener(new NewsItemSelectListener(this, h, newsItem3, 3));
                }
            } else if (holderType == this.typeHeadline) {
                // Same steps as the wide row, again with the title's listener getting 5 and the
                // image's 4.
                ImageNewsViewHolder h = (ImageNewsViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.dateText.setText(item.getUrl());
                h.summaryText.setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 5));
                h.imageView.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 4));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.coverImage.setVisibility(View.VISIBLE);
                } else {
                    h.coverImage.setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.coverImage.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem4 = ActOnlyHelper.toNewsItem(item);
                h.coverImage.setOnClickListener(new SyraTixClickListener(this, h, newsItem4, 28));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.thumbnailImage.setOnClickListener(new NewsItemSelectListener(this, h, newsItem4, 4));
                }
            } else if (holderType == this.typeDefault) {
                // Same image and text steps as the wide row, with listener arguments 6 and 7.
                PhotoViewHolder h = (PhotoViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.dateText.setText(item.getUrl());
                h.summaryText.setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 6));
                h.imageView.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 7));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.coverImage.setVisibility(View.VISIBLE);
                } else {
                    h.coverImage.setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.coverImage.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem5 = ActOnlyHelper.toNewsItem(item);
                // Default rows in this mode give the cover icon an ArticleClickListener. Every
                // other row type with a cover icon, in either mode, uses SyraTixClickListener.
                h.coverImage.setOnClickListener(new ArticleClickListener(this, h, newsItem5, 1));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.thumbnailImage.setOnClickListener(new NewsItemSelectListener(this, h, newsItem5, 5));
                }
            } else if (holderType == this.typeTop) {
                // Same steps as the webview row, with cover listener argument 25. The idx "0"
                // webview wiring passes 4 to NewsWebViewClient and 3 to FullscreenChromeClient.
                NewsViewHolder h = (NewsViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                        h.webView.loadUrl(item.getUrl());
                    } else if ("0".equals(item.getIdx())) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageM());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 req = xd.s_2.d().e(item.getImageS());
                        req.e = R.drawable.placeholder;
                        req.d = R.drawable.placeholder;
                        req.c(h.imageView);
                    }
                } else if ("0".equals(item.getIdx()) && "nodataview".equals(item.getLayout())) {
                    h.titleText.setText(item.getHeadline());
                    h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                } else if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.webView.loadUrl(item.getUrl());
                } else if ("0".equals(item.getIdx())) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 req = xd.s_2.d().f();
                    req.e = R.drawable.placeholder;
                    req.d = R.drawable.placeholder;
                    req.c(h.imageView);
                }
                
                h.titleText.setText(item.getHeadline());
                h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
                h.dateText.setText(item.getUrl());
                h.summaryText.setText(item.getTimestamp());
                
                View itemView = h.itemView;
                h.titleText.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 8));
                h.imageView.setOnClickListener(new TopicItemSelectListener(this, itemView, item, 9));
                
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    h.coverImage.setVisibility(View.VISIBLE);
                } else {
                    h.coverImage.setVisibility(View.GONE);
                }
                
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    h.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    h.coverImage.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    h.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                m.cna.com.tw.App.DataModel.NewsDataModel.Item newsItem6 = ActOnlyHelper.toNewsItem(item);
                h.coverImage.setOnClickListener(new SyraTixClickListener(this, h, newsItem6, 25));
                
                if ("0".equals(item.getIdx()) && "webview".equals(item.getLayout())) {
                    h.playIcon.setOnClickListener(new NewsItemSelectListener(this, h, newsItem6, 1));
                    h.webView.getSettings().setJavaScriptEnabled(true);
                    h.webView.getSettings().setSupportZoom(true);
                    h.webView.setWebViewClient(new NewsWebViewClient(4));
                    h.webView.setWebChromeClient(new FullscreenChromeClient(3));
                }
            }
        } else {
            // Empty list: the single row shows the "no data" message
            HeaderViewHolder h = (HeaderViewHolder) holder;
            // The HeaderViewHolder cast holds because, for an empty list, getItemViewType() returns typeNoData
            // and onCreateViewHolder2 builds a HeaderViewHolder for that type.
            h.titleText.setText("\u7121\u8cc7\u6599");
            // The configured text size applies to the fixed message too. The icon and divider
            // become INVISIBLE rather than GONE, so they keep their space in the layout.
            h.titleText.setTextSize(Float.parseFloat(textSizeLevel));
            h.iconView.setVisibility(View.INVISIBLE);
            h.dividerView.setVisibility(View.INVISIBLE);
        }
    }

}
