/*
 * Feeds a list of news Items into a RecyclerView, turning each item's layout string, and for ad
 * rows its headline, into one of seven row kinds: wide, horizontal, normal, or one of four ad
 * slots. getItemViewType picks the kind, onCreateViewHolder builds either a news holder from an
 * inflated binding or a frame holding a freshly loaded medium-rectangle AdView, and
 * onBindViewHolder fills news holders with image, headline, URL, timestamp, section name and a
 * bookmark icon while leaving ad rows as created. Taps on headline and image go through
 * ItemClickListener3 to listener, and bookmark taps through SyraTixClickListener. The adView field
 * is shared state that each new ad row overwrites.
 */
package app.syratix;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import recycler.RecyclerHolderBase;
import recycler.RecyclerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdContainerBinding;

import config.AppConfig;

import helper.ActOnlyHelper;

import app.news.item.NewsItemVariantBinding;

import app.ui.syratix.SyraTixClickListener;

import app.ui.holder.ExtraViewHolder;
import app.ui.holder.FrameViewHolder;
import app.ui.holder.ItemImageBinder;
import app.ui.holder.ListBaseViewHolder;
import app.ui.holder.TopicItemBinder;
import app.ui.holder.VideoCardViewHolder;
import app.ui.holder.VideoViewHolder2;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item;
import m.cna.com.tw.App.R;

public final class NewsListAdapter3 extends RecyclerAdapter {
    /**
     * View type codes: W is 2, H is 3, normal is 4 and the ad slots are 5 to 8; 0 and 1 are never
     * returned by getItemViewType.
     */
    public final int viewTypeW;
    public final int viewTypeH;
    public final int viewTypeNormal;
    public final int viewTypeAd1;
    public final int viewTypeAd2;
    public final int viewTypeAd3;
    public final int viewTypeAd4;
    /**
     * Raw list whose elements are cast to Item wherever they are read.
     */
    public final List items;
    /**
     * Holds the shared AppConfig.INSTANCE; its textSize string is read and parsed as a float on
     * every bind.
     */
    public final AppConfig textSizes;
    public final String sectionName;
    /**
     * Stored as Object but set only from the constructor's TopicItemBinder parameter, which
     * ItemClickListener3 casts it back to.
     */
    public final Object listener;
    public final Object callback;
    /**
     * The activity passed in; onCreateViewHolder uses it as the Context for new AdViews.
     */
    public final androidx.fragment.app.FragmentActivity fragment;
    /**
     * Checked through ActOnlyHelper.containsHeadline to choose the filled or the empty bookmark
     * icon.
     */
    public final ArrayList bookmarks;
    /**
     * When true, every bound bookmark icon gets a fixed color filter.
     */
    public final boolean tintBookmarks;
    /**
     * Only the most recently created ad view is kept here, since each ad row built in
     * onCreateViewHolder replaces it.
     */
    public AdView adView;


    public NewsListAdapter3(String sectionName, List items, TopicItemBinder listener, ItemImageBinder callback, androidx.fragment.app.FragmentActivity fragment, ArrayList bookmarks, boolean tintBookmarks) {
        this.sectionName = sectionName;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.fragment = fragment;
        this.bookmarks = bookmarks;
        this.tintBookmarks = tintBookmarks;
        this.viewTypeW = 2;
        this.viewTypeH = 3;
        this.viewTypeNormal = 4;
        this.viewTypeAd1 = 5;
        this.viewTypeAd2 = 6;
        this.viewTypeAd3 = 7;
        this.viewTypeAd4 = 8;
        // The type codes are fixed constants set here, and getItemViewType and onCreateViewHolder
        // must agree on them.
        this.textSizes = AppConfig.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        List itemList = this.items;
        int result;
        // This is a switch on String hash codes. 'H' is 72, 'W' is 87, 'X' is 88, and "AD" is
        // 65*31+68 = 2083. The equals calls pick the exact string within each hash. "H" and "W"
        // are matched case-sensitively; "AD" in any letter case, as in onBindViewHolder, becomes an ad row.
        switch (((Item)itemList.get(position)).getLayout().toUpperCase(Locale.ROOT).hashCode()){
            case 72:
                result = this.viewTypeNormal;
                // Example: layout "h" upper-cases to "H" and hits case 72, but equals("H") fails
                // on the original "h", so the row stays normal.
                if (((Item)itemList.get(position)).getLayout().equals("H")) {
                    result = this.viewTypeH;
                }
                break;
            case 87:
                result = this.viewTypeNormal;
                if (((Item)itemList.get(position)).getLayout().equals("W")) {
                    result = this.viewTypeW;
                }

                break;
            case 88:
                result = this.viewTypeNormal;
                ((Item)itemList.get(position)).getLayout().equals("X");
                break;
            case 2083:
                result = this.viewTypeNormal;
                if (((Item)itemList.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("AD")) {
                    // The headline is switched on without upper-casing: "AD2" hashes to 2083*31+50
                    // = 64623 and gives viewTypeAd2, while "ad2" misses every case and lands in
                    // default.
                    String headline = ((Item)itemList.get(position)).getHeadline();
                    // ad rows fall back to the first ad slot
                    switch (headline.hashCode()){
                        case 64622:
                            result = this.viewTypeAd1;
                            headline.equals("AD1");
                            break;
                        case 64623:
                            result = this.viewTypeAd1;
                            if (headline.equals("AD2")) {
                                result = this.viewTypeAd2;
                            }
                            break;
                        case 64624:
                            result = this.viewTypeAd1;
                            if (headline.equals("AD3")) {
                                result = this.viewTypeAd3;
                            }
                            break;
                        case 64625:
                            result = this.viewTypeAd1;
                            if (headline.equals("AD4")) {
                                result = this.viewTypeAd4;
                            }
                            break;
                        default:
                            result = this.viewTypeAd1;
                    }
                }
                break;
            default:
                // Layouts such as "T", an empty string (hash 0) or any unmatched value all produce
                // the normal row.
                result = this.viewTypeNormal;
        }
        return result;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int position) {
        ListBaseViewHolder listHolder = (ListBaseViewHolder) holder;
        // Float.parseFloat below throws NumberFormatException if this string is not numeric, and
        // NullPointerException if it is null.
        String textSize = this.textSizes.textSize;
        List itemList = this.items;
        // Ad rows, matched here in any letter case, are left unbound because their content is the
        // ad view added in onCreateViewHolder. The isEmpty check comes before get.
        if (!itemList.isEmpty() && !((Item) itemList.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("AD")) {
            Item item = (Item) itemList.get(position);
            // The row's view type selects the holder subclass to cast to.
            if (listHolder.getItemViewType() == this.viewTypeW) {
                VideoCardViewHolder cardHolder = (VideoCardViewHolder) listHolder;

                // An empty image string issues the f() request instead of e with the URL; both
                // paths set the placeholder drawable into fields e and d before c(image).
                int imageLength = item.getImageS().length();
                ImageView image = cardHolder.imageView;
                // layout "T" items show no picture
                if (imageLength > 0) {
                    if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 request = xd.s_2.d().e(item.getImageS());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(image);
                    }
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 request = xd.s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(image);
                }

                TextView title = cardHolder.titleText;
                title.setText(item.getHeadline());
                // The configured size is applied on every bind, so each row picks up the AppConfig
                // textSize current when it is rebound.
                title.setTextSize(Float.parseFloat(textSize));

                // dateText receives the item's URL and summaryText its timestamp, the same in all
                // three branches.
                cardHolder.dateText.setText(item.getUrl());

                cardHolder.summaryText.setText(item.getTimestamp());

                View itemView = cardHolder.itemView;
                // Title and image get separate listener objects with indices 0 and 1;
                // ItemClickListener3 handles every index alike, passing the whole itemView and the
                // item.
                title.setOnClickListener(new ItemClickListener3(this, itemView, item, 0));
                image.setOnClickListener(new ItemClickListener3(this, itemView, item, 1));

                cardHolder.categoryText.setText(this.sectionName);
                ImageView bookmark = cardHolder.coverImage;
                // Only an isModal value of "false", in any letter case, shows the bookmark;
                // "true", an empty string or anything else hides it with GONE.
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    bookmark.setVisibility(View.VISIBLE);
                } else {
                    bookmark.setVisibility(View.GONE);
                }
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    bookmark.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    bookmark.setImageResource(R.drawable.bookmark_12);
                }
                // tintBookmarks is final, so every row of one adapter is tinted alike.
                if (this.tintBookmarks) {
                    bookmark.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                // The bookmark listener gets this adapter, the holder and the item converted by
                // ActOnlyHelper.toNewsItem, with 15 in this wide branch; the other branches pass
                // 16 and 17.
                bookmark.setOnClickListener(new SyraTixClickListener(this, cardHolder, ActOnlyHelper.toNewsItem(item), 15));
            } else if (listHolder.getItemViewType() == this.viewTypeH) {
                // Same steps as the wide branch, with click indices 2 and 3 and code 16.
                VideoViewHolder2 videoHolder = (VideoViewHolder2) listHolder;

                int imageLength = item.getImageS().length();
                ImageView image = videoHolder.imageView;
                if (imageLength > 0) {
                    if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 request = xd.s_2.d().e(item.getImageS());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(image);
                    }
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 request = xd.s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(image);
                }

                TextView title = videoHolder.titleText;
                title.setText(item.getHeadline());
                title.setTextSize(Float.parseFloat(textSize));

                videoHolder.dateText.setText(item.getUrl());

                videoHolder.summaryText.setText(item.getTimestamp());

                View itemView = videoHolder.itemView;
                title.setOnClickListener(new ItemClickListener3(this, itemView, item, 2));
                image.setOnClickListener(new ItemClickListener3(this, itemView, item, 3));

                videoHolder.categoryText.setText(this.sectionName);
                ImageView bookmark = videoHolder.coverImage;
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    bookmark.setVisibility(View.VISIBLE);
                } else {
                    bookmark.setVisibility(View.GONE);
                }
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    bookmark.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    bookmark.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    bookmark.setColorFilter(Color.parseColor("#D7D7E0"));
                }

                bookmark.setOnClickListener(new SyraTixClickListener(this, videoHolder, ActOnlyHelper.toNewsItem(item), 16));
            } else if (listHolder.getItemViewType() == this.viewTypeNormal) {
                // Normal rows cover every layout other than exact "H", "W" and ad rows, again with
                // the same steps, using indices 4 and 5 and code 17.
                ExtraViewHolder extraHolder = (ExtraViewHolder) listHolder;

                int imageLength = item.getImageS().length();
                ImageView image = extraHolder.imageView;
                if (imageLength > 0) {
                    // Only this branch can receive layout "T", because getItemViewType returns viewTypeH and
                    // viewTypeW only for exactly "H" and "W".
                    if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        xd.w_2 request = xd.s_2.d().e(item.getImageS());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(image);
                    }
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    xd.w_2 request = xd.s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(image);
                }

                TextView title = extraHolder.titleText;
                title.setText(item.getHeadline());
                title.setTextSize(Float.parseFloat(textSize));

                extraHolder.dateText.setText(item.getUrl());

                extraHolder.summaryText.setText(item.getTimestamp());

                View itemView = extraHolder.itemView;
                title.setOnClickListener(new ItemClickListener3(this, itemView, item, 4));
                image.setOnClickListener(new ItemClickListener3(this, itemView, item, 5));

                extraHolder.categoryText.setText(this.sectionName);
                ImageView bookmark = extraHolder.coverImage;
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    bookmark.setVisibility(View.VISIBLE);
                } else {
                    bookmark.setVisibility(View.GONE);
                }
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), this.bookmarks)) {
                    bookmark.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    bookmark.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    bookmark.setColorFilter(Color.parseColor("#D7D7E0"));
                }

                bookmark.setOnClickListener(new SyraTixClickListener(this, extraHolder, ActOnlyHelper.toNewsItem(item), 17));
            }

        }
    }

    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        ListBaseViewHolder result;
        FrameViewHolder adHolder;
        parent.getContext();
        if (viewType == this.viewTypeW) {
            // Wide and horizontal rows inflate their own NewsItemVariantBinding variants; every
            // other non-ad code, including viewTypeNormal, gets the tiled one.
            result = new VideoCardViewHolder(NewsItemVariantBinding.inflateWide(LayoutInflater.from(parent.getContext()), parent));
        } else if (viewType == this.viewTypeH) {
            result = new VideoViewHolder2(NewsItemVariantBinding.inflateHorizontal(LayoutInflater.from(parent.getContext()), parent));
        } else {
            // Ads are created with the activity as Context rather than the parent's context.
            Context context = this.fragment;
            if (viewType == this.viewTypeAd1) {
                // Each ad branch builds a new medium-rectangle AdView, sets its unit ID from a
                // string resource, starts loading at once and adds it to a fresh frame container;
                // the four branches differ only in that resource.
                this.adView = new AdView(context);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(context.getString(R.string.List_300x250_5_Android));
                // loadAd runs before the view is added to the frame or attached to the window.
                this.adView.loadAd(new AdRequest.Builder().build());
                adHolder = new FrameViewHolder(AdContainerBinding.inflate(parent, parent));
                adHolder.frameLayout.addView(this.adView);

                result = adHolder;
            } else if (viewType == this.viewTypeAd2) {
                this.adView = new AdView(context);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(context.getString(R.string.List_300x250_10_Android));
                this.adView.loadAd(new AdRequest.Builder().build());
                adHolder = new FrameViewHolder(AdContainerBinding.inflate(parent, parent));
                adHolder.frameLayout.addView(this.adView);

                result = adHolder;
            } else if (viewType == this.viewTypeAd3) {
                this.adView = new AdView(context);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(context.getString(R.string.List_300x250_15_Android));
                this.adView.loadAd(new AdRequest.Builder().build());
                adHolder = new FrameViewHolder(AdContainerBinding.inflate(parent, parent));
                adHolder.frameLayout.addView(this.adView);

                result = adHolder;
            } else if (viewType == this.viewTypeAd4) {
                this.adView = new AdView(context);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(context.getString(R.string.List_300x250_20_Android));
                this.adView.loadAd(new AdRequest.Builder().build());
                adHolder = new FrameViewHolder(AdContainerBinding.inflate(parent, parent));
                adHolder.frameLayout.addView(this.adView);

                result = adHolder;
            } else {
                // Fallback for viewTypeNormal and for any unrecognised code.
                ExtraViewHolder extraHolder = new ExtraViewHolder(NewsItemVariantBinding.inflateTiled(LayoutInflater.from(parent.getContext()), parent));

                result = extraHolder;
            }
        }

        // Ad holders are FrameViewHolder instances assigned to the ListBaseViewHolder result,
        // which is why onBindViewHolder can cast every holder to ListBaseViewHolder first.
        return result;
    }
}
