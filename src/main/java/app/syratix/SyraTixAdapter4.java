/*
 * Binds NameTopicDataModel items into one of three card layouts for a RecyclerView.
 * getItemViewType maps each item's layout letter to typeWide, typeHalf or typeDefault, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder fills in the image, headline,
 * url, timestamp and the shared label and caption, then attaches click listeners. Bookmark icons
 * are chosen by looking up the headline in bookmarkedHeadlines. Title text size comes from
 * AppConfig.INSTANCE and is read on every bind.
 */
package app.syratix;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolderBase;

import app.ui.holder.ExtraViewHolder;
import app.ui.holder.ListBaseViewHolder;
import app.ui.holder.VideoCardViewHolder;
import app.ui.holder.VideoViewHolder2;
import app.news.item.NewsItemVariantBinding;

import helper.ActOnlyHelper;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import m.cna.com.tw.App.DataModel.NameTopicDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;

public final class SyraTixAdapter4 extends RecyclerAdapter {
    public final List items;
    public final String label;
    public final String caption;
    public final SyraTixActivity activity;
    public final SyraTixActivity fragmentHost;
    /**
     * Headlines currently bookmarked. This class only reads them, to choose between the filled and
     * outline bookmark icons.
     */
    public final ArrayList bookmarkedHeadlines;
    /**
     * When true, every bookmark icon gets a fixed colour filter. When false, this class does not
     * call setColorFilter.
     */
    public final boolean showBookmark;
    /**
     * View type ids. The values only need to differ from one another, because getItemViewType and
     * onCreateViewHolder compare against them.
     */
    public final int typeWide;
    public final int typeHalf;
    public final int typeDefault;
    /**
     * Shared config whose textSize string is parsed as a float for the headline size. A
     * non-numeric value throws NumberFormatException during bind.
     */
    public final AppConfig textScale;

    public SyraTixAdapter4(List items, String label, String caption,
                             SyraTixActivity activity, SyraTixActivity fragmentHost,
                             ArrayList bookmarkedHeadlines, boolean showBookmark) {
        this.items = items;
        this.label = label;
        this.caption = caption;
        this.activity = activity;
        this.fragmentHost = fragmentHost;
        this.bookmarkedHeadlines = bookmarkedHeadlines;
        this.showBookmark = showBookmark;
        this.typeWide = 2;
        this.typeHalf = 3;
        this.typeDefault = 4;
        this.textScale = AppConfig.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        String layout = ((Item) items.get(position)).getLayout();
        int viewType;
        // A one-character string's hashCode equals its char value, so each case is confirmed by
        // equals against one letter. For example, "W" hashes to 87 and equals "W", giving typeWide
        // (2); "H" gives typeHalf. "X", any other letter or a hash collision gives typeDefault. A
        // null layout throws NullPointerException here.
        switch (layout.hashCode()) {
            case 72:
                viewType = layout.equals("H") ? typeHalf : typeDefault;
                break;
            case 87:
                viewType = layout.equals("W") ? typeWide : typeDefault;
                break;
            case 88:
                viewType = layout.equals("X") ? typeDefault : typeDefault;
                break;
            default:
                viewType = typeDefault;
                break;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerHolderBase holderBase, int position) {
        // The holder's view type, fixed when it was created, picks the branch and sets which
        // holder class the cast expects.
        RecyclerHolderBase holder = (ListBaseViewHolder) holderBase;
        String textSize = textScale.textSize;
        // Nothing is bound when the list is empty. Otherwise position must be a valid index into
        // items.
        if (!items.isEmpty()) {
            Item item = (Item) items.get(position);
            int viewType = holder.getItemViewType();

            if (viewType == typeWide) {
                VideoCardViewHolder vc = (VideoCardViewHolder) holder;
                // A non-empty imageS loads that URL, and an empty one loads the loader's
                // placeholder request. Layout "T" in any case skips both and leaves the image view
                // as it was. The placeholder drawable is used as both the loading image and the
                // error image.
                if (item.getImageS().length() > 0) {
                    if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        ImageRequest request = ImageLoader.instance().load(item.getImageS());
                        request.placeholderResId = R.drawable.placeholder;
                        request.errorResId = R.drawable.placeholder;
                        request.into(vc.imageView);
                    }
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    ImageRequest request = ImageLoader.instance().loadPlaceholder();
                    request.placeholderResId = R.drawable.placeholder;
                    request.errorResId = R.drawable.placeholder;
                    request.into(vc.imageView);
                }
                vc.titleText.setText(item.getHeadline());
                // The size is parsed again on each bind from the config string, so "18" gives 18f.
                vc.titleText.setTextSize(Float.parseFloat(textSize));
                // dateText receives the item's url and summaryText its timestamp.
                vc.dateText.setText(item.getUrl());
                vc.summaryText.setText(item.getTimestamp());
                // The trailing int tells SyraTixClickListener which view was tapped: 0/1 here,
                // 2/3 in the half branch, 4/5 in the default branch.
                vc.titleText.setOnClickListener(new SyraTixClickListener(this, vc.itemView, item, 0));
                vc.imageView.setOnClickListener(new SyraTixClickListener(this, vc.itemView, item, 1));
                // label and caption come from the constructor and are the same on every row.
                vc.durationText.setText(label);
                vc.viewCountText.setText(caption);
                // The bookmark icon is VISIBLE (0) only when isModal equals "false" ignoring case.
                // Any other value hides it with GONE (8).
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    vc.coverImage.setVisibility(0);
                } else {
                    vc.coverImage.setVisibility(8);
                }
                // The filled icon is used when the headline is found among bookmarkedHeadlines,
                // and the outline icon otherwise. The half branch tests the negation, with the
                // same result.
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), bookmarkedHeadlines)) {
                    vc.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    vc.coverImage.setImageResource(R.drawable.bookmark_12);
                }
                if (showBookmark) {
                    vc.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                // The listener receives both the item converted by toNewsItem and the raw item,
                // plus an index (0 here, 1 and 2 in the other branches) that marks which layout it
                // came from.
                vc.coverImage.setOnClickListener(new NewsItemClickListener(vc.itemView,
                        ActOnlyHelper.toNewsItem(item), this, vc, item, 0));

            } else if (viewType == typeHalf) {
                // Same steps as the wide branch, using VideoViewHolder2 and click indices 2 and 3.
                VideoViewHolder2 vh = (VideoViewHolder2) holder;
                if (item.getImageS().length() > 0) {
                    if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        ImageRequest request = ImageLoader.instance().load(item.getImageS());
                        request.placeholderResId = R.drawable.placeholder;
                        request.errorResId = R.drawable.placeholder;
                        request.into(vh.imageView);
                    }
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    ImageRequest request = ImageLoader.instance().loadPlaceholder();
                    request.placeholderResId = R.drawable.placeholder;
                    request.errorResId = R.drawable.placeholder;
                    request.into(vh.imageView);
                }
                vh.titleText.setText(item.getHeadline());
                vh.titleText.setTextSize(Float.parseFloat(textSize));
                vh.dateText.setText(item.getUrl());
                vh.summaryText.setText(item.getTimestamp());
                vh.titleText.setOnClickListener(new SyraTixClickListener(this, vh.itemView, item, 2));
                vh.imageView.setOnClickListener(new SyraTixClickListener(this, vh.itemView, item, 3));
                vh.durationText.setText(label);
                vh.viewCountText.setText(caption);
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    vh.coverImage.setVisibility(0);
                } else {
                    vh.coverImage.setVisibility(8);
                }
                if (!ActOnlyHelper.containsHeadline(item.getHeadline(), bookmarkedHeadlines)) {
                    vh.coverImage.setImageResource(R.drawable.bookmark_12);
                } else {
                    vh.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                }
                if (showBookmark) {
                    vh.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                vh.coverImage.setOnClickListener(new NewsItemClickListener(vh.itemView,
                        ActOnlyHelper.toNewsItem(item), this, vh, item, 1));

            } else if (viewType == typeDefault) {
                // Layout for every item not mapped to wide or half, using ExtraViewHolder and
                // click indices 4 and 5.
                ExtraViewHolder eh = (ExtraViewHolder) holder;
                if (item.getImageS().length() > 0) {
                    if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        ImageRequest request = ImageLoader.instance().load(item.getImageS());
                        request.placeholderResId = R.drawable.placeholder;
                        request.errorResId = R.drawable.placeholder;
                        request.into(eh.imageView);
                    }
                } else if (!item.getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    ImageRequest request = ImageLoader.instance().loadPlaceholder();
                    request.placeholderResId = R.drawable.placeholder;
                    request.errorResId = R.drawable.placeholder;
                    request.into(eh.imageView);
                }
                eh.titleText.setText(item.getHeadline());
                eh.titleText.setTextSize(Float.parseFloat(textSize));
                eh.dateText.setText(item.getUrl());
                eh.summaryText.setText(item.getTimestamp());
                eh.titleText.setOnClickListener(new SyraTixClickListener(this, eh.itemView, item, 4));
                eh.imageView.setOnClickListener(new SyraTixClickListener(this, eh.itemView, item, 5));
                eh.durationText.setText(label);
                eh.viewCountText.setText(caption);
                if (item.getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    eh.coverImage.setVisibility(0);
                } else {
                    eh.coverImage.setVisibility(8);
                }
                if (ActOnlyHelper.containsHeadline(item.getHeadline(), bookmarkedHeadlines)) {
                    eh.coverImage.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    eh.coverImage.setImageResource(R.drawable.bookmark_12);
                }
                if (showBookmark) {
                    eh.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                eh.coverImage.setOnClickListener(new NewsItemClickListener(eh.itemView,
                        ActOnlyHelper.toNewsItem(item), this, eh, item, 2));
            }
        }
    }

    @Override
    public RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // Any view type other than typeWide and typeHalf gets the tiled layout, matching the
        // default in getItemViewType.
        if (viewType == typeWide) {
            return new VideoCardViewHolder(
                    NewsItemVariantBinding.inflateWide(LayoutInflater.from(parent.getContext()), parent));
        }
        if (viewType == typeHalf) {
            return new VideoViewHolder2(
                    NewsItemVariantBinding.inflateHorizontal(LayoutInflater.from(parent.getContext()), parent));
        }
        return new ExtraViewHolder(
                NewsItemVariantBinding.inflateTiled(LayoutInflater.from(parent.getContext()), parent));
    }
}
