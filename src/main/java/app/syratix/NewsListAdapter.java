/*
 * Binds a list of news items to a RecyclerView and picks one of eight row kinds for each position.
 * getItemViewType maps a position to a view-type code using the featured flag and the item's
 * layout and headline codes. onCreateViewHolder inflates the matching holder, and for the four ad
 * codes it builds an AdView and loads it right away. onBindViewHolder then fills the non-ad
 * holders with an image, texts, padding, a bookmark icon and click listeners. The context field is
 * shared between the two: creation sets it from the parent, and binding reads it for dp padding.
 */
package app.syratix;

import core.FrameBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import config.AppConfig;

import app.news.item.NewsItemFirstBinding;
import app.news.item.NewsItemVariantBinding;

import helper.ActOnlyHelper;

import image.ImageLoader;
import image.ImageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.ui.syratix.SyraTixClickListener;

import m.cna.com.tw.App.DataModel.NewsListDataModel.Item;
import m.cna.com.tw.App.R;

import app.ui.holder.BaseViewHolder2;
import app.ui.holder.EditorFlagItem;
import app.ui.holder.EditorFlagItem2;
import app.ui.holder.EditorFlagItem3;
import app.ui.holder.FrameCardViewHolder;
import app.ui.holder.ImageCardViewHolder;
import app.ui.holder.NewsClickListener;

import util.AnalyticsUtil;

public final class NewsListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of Item objects. When featured is false, a null entry becomes a default row that
     * onBindViewHolder leaves unbound.
     */
    public final List items;
    public final Object callback;
    public Context context;
    public final FragmentActivity fragment;
    /**
     * When true, position 0 is always the standard card, and an item whose idx is "0" loads its
     * medium image instead of the small one.
     */
    public final boolean featured;
    public final String title;
    /**
     * Checked against each item's headline through ActOnlyHelper.containsHeadline to choose the
     * filled or the outline bookmark icon.
     */
    public final ArrayList bookmarks;
    /**
     * When true, the row at position 0 gets larger tag padding: 16, 24, 16 and 8 dp instead of 8
     * dp on every side.
     */
    public final boolean paddedFirst;
    /**
     * Final, so either every bookmark cover in this adapter gets the grey color filter or none
     * does.
     */
    public final boolean tintIcons;
    /**
     * View-type codes 1 to 8 are returned by getItemViewType and compared in both
     * onCreateViewHolder and onBindViewHolder. Codes 5 to 8 each select a different ad unit
     * string.
     */
    public final int viewTypeStandard = 1;
    public final int viewTypeWide = 2;
    public final int viewTypeHeader = 3;
    public final int viewTypeDefault = 4;
    public final int viewTypeAd = 5;
    public final int viewTypeAdSecondary = 6;
    public final int viewTypeAdTertiary = 7;
    public final int viewTypeAdQuaternary = 8;
    /**
     * Replaced each time an ad holder is created, so it points only at the latest AdView; each ad
     * holder keeps its own AdView inside its frame.
     */
    public AdView adView;
    /**
     * The textSize of this shared config is read on every bind, so a change shows up on rows bound
     * after it.
     */
    public final AppConfig textSizeOption = AppConfig.INSTANCE;

    public NewsListAdapter(List items, NewsClickListener callback, FragmentActivity fragment, boolean featured, String title, ArrayList bookmarks, boolean paddedFirst, boolean tintIcons) {
        this.items = items;
        this.callback = callback;
        this.fragment = fragment;
        this.featured = featured;
        this.title = title;
        this.bookmarks = bookmarks;
        this.paddedFirst = paddedFirst;
        this.tintIcons = tintIcons;
    }

    // An empty list still shows a single row.
    @Override
    public int getItemCount() {
        // For example, with an empty list that one row is the standard type when featured is true
        // and the default type when it is false; in both cases onBindViewHolder binds nothing to
        // it.
        return this.items.isEmpty() ? 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This test runs before any item is read, so the featured lead row is a standard card
        // whatever its layout, even when the list is empty.
        if (this.featured && position == 0) {
            return this.viewTypeStandard;
        }
        // The featured case skips this guard, so for featured lists only position 0 is shielded
        // from reading an item.
        if (!this.featured && (this.items.isEmpty() || this.items.get(position) == null)) {
            return this.viewTypeDefault;
        }
        // Layout and headline codes are compared case-sensitively here, except the "AD" layout
        // test, which uppercases the layout as onBindViewHolder does.
        String layout = ((Item) this.items.get(position)).getLayout();
        // Because the match is exact, a layout of "h" or "w" fails both tests and falls through to
        // the default row.
        if (layout.equals("H")) {
            return this.viewTypeHeader;
        }
        if (layout.equals("W")) {
            return this.viewTypeWide;
        }
        // For example, a layout of "ad" with the headline "AD3" gives 7, and a headline of "ad2"
        // or "AD9" gives the base ad code 5.
        if (layout.toUpperCase(Locale.ROOT).equals("AD")) {
            // The headline of an ad row tells which ad slot it is.
            String headline = ((Item) this.items.get(position)).getHeadline();
            if (headline.equals("AD2")) {
                return this.viewTypeAdSecondary;
            }
            if (headline.equals("AD3")) {
                return this.viewTypeAdTertiary;
            }
            if (headline.equals("AD4")) {
                return this.viewTypeAdQuaternary;
            }
            return this.viewTypeAd;
        }
        // Every other layout, "T" included, gets the default tiled row.
        return this.viewTypeDefault;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        // Every holder built by onCreateViewHolder, the ad frames included, is a BaseViewHolder2,
        // so this cast holds for any view type.
        BaseViewHolder2 baseViewHolder = (BaseViewHolder2) holder2;
        // The setting must parse as a float, or the Float.parseFloat calls below throw
        // NumberFormatException.
        String textSizeThemeConfig = this.textSizeOption.textSize;
        // Only non-null items whose layout is not AD in any case are bound. Ad rows got their
        // content when their AdView was made, and the empty-list row or a row for a null item is
        // left as it was.
        if (!this.items.isEmpty() && this.items.get(position) != null && !((Item) this.items.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("AD")) {
            // The branch follows the holder's view type rather than the item's layout, so the
            // featured lead row takes this branch whatever its layout code is.
            if (baseViewHolder.getItemViewType() == this.viewTypeStandard) {
                ImageCardViewHolder holder = (ImageCardViewHolder) baseViewHolder;
                // Image choice with a small image present: the featured lead item (idx "0") loads
                // the medium image. Other items load the small image, unless their layout is "T"
                // in any case, which loads the placeholder instead.
                if (((Item) this.items.get(position)).getImageS().length() > 0) {
                    // For example, an item with idx "0" and small image "a.jpg" loads its medium
                    // image when featured is true, but loads "a.jpg" when featured is false.
                    if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageM());
                        // The same drawable serves as both the error image and the loading image,
                        // so a failed load and a pending load look the same.
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder.getImageView());
                    } else if (!((Item) this.items.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        if (((Item) this.items.get(position)).getImageS().length() > 0) {
                            ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder.getImageView());
                        } else {
                            ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder.getImageView());
                        }
                    } else {
                        // A layout of "T" in any case, with a small image present, gets the
                        // placeholder in this standard branch.
                        ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder.getImageView());
                    }
                } else if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                    ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(holder.getImageView());
                } else {
                    if (((Item) this.items.get(position)).getImageS().length() > 0) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder.getImageView());
                    } else {
                        ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder.getImageView());
                    }
                }
                // this.context was set in onCreateViewHolder, which RecyclerView calls before it
                // binds any holder it created. The first row uses 16, 24, 16 and 8 dp for left,
                // top, right and bottom.
                if (this.paddedFirst && position == 0) {
                    holder.getTagLayout().setPadding(AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 24), AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 8));
                } else {
                    int inset = AnalyticsUtil.dpToPx(this.context, 8);
                    holder.getTagLayout().setPadding(inset, inset, inset, inset);
                }
                // The headline goes to the title view, the URL to the date view, and the timestamp
                // to the summary view, in that order.
                holder.getTitleText().setText(((Item) this.items.get(position)).getHeadline());
                // The parsed size goes to TextView.setTextSize, which treats it as scaled pixels.
                holder.getTitleText().setTextSize(Float.parseFloat(textSizeThemeConfig));
                holder.getDateText().setText(((Item) this.items.get(position)).getUrl());
                holder.getSummaryText().setText(((Item) this.items.get(position)).getTimestamp());
                // The title listener gets code 0 and the image listener gets code 3; each view
                // type passes its own pair of codes.
                holder.getTitleText().setOnClickListener(new NewsItemClickListener2(this, holder.itemView, (Item) this.items.get(position), 0));
                holder.getImageView().setOnClickListener(new NewsItemClickListener2(this, holder.itemView, (Item) this.items.get(position), 3));
                // The adapter-wide title is put into the time view of every row.
                holder.getTimeText().setText(this.title);
                // The text is lowercased first, so "false" and "False" both show the cover; any
                // other value hides it.
                if (((Item) this.items.get(position)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    holder.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    holder.getCoverImage().setVisibility(View.GONE);
                }
                // The icon is set on every bind, either filled or outline, so a recycled holder
                // never keeps the previous item's state.
                if (ActOnlyHelper.containsHeadline(((Item) this.items.get(position)).getHeadline(), this.bookmarks)) {
                    holder.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    holder.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintIcons) {
                    holder.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                // The NewsItem for this listener is converted from the Item at bind time, and the
                // standard card passes code 23.
                holder.getCoverImage().setOnClickListener(new SyraTixClickListener(this, holder, ActOnlyHelper.toNewsItem(((Item) this.items.get(position))), 23));
            } else if (baseViewHolder.getItemViewType() == this.viewTypeWide) {
                // The wide card follows the standard rules, with one gap: a "T" layout that has a
                // small image starts no image request here.
                EditorFlagItem3 holder22 = (EditorFlagItem3) baseViewHolder;
                if (((Item) this.items.get(position)).getImageS().length() > 0) {
                    if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageM());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder22.getImageView());
                    } else if (!((Item) this.items.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        if (((Item) this.items.get(position)).getImageS().length() > 0) {
                            ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder22.getImageView());
                        } else {
                            ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder22.getImageView());
                        }
                    }
                } else if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                    ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(holder22.getImageView());
                } else {
                    if (((Item) this.items.get(position)).getImageS().length() > 0) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder22.getImageView());
                    } else {
                        ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder22.getImageView());
                    }
                }
                if (this.paddedFirst && position == 0) {
                    // The first-row padding is the same as in the standard card, 16, 24, 16 and 8
                    // dp, with 8 dp on every side otherwise.
                    holder22.getTagLayout().setPadding(AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 24), AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 8));
                } else {
                    int inset = AnalyticsUtil.dpToPx(this.context, 8);
                    holder22.getTagLayout().setPadding(inset, inset, inset, inset);
                }
                holder22.getTitleText().setText(((Item) this.items.get(position)).getHeadline());
                holder22.getTitleText().setTextSize(Float.parseFloat(textSizeThemeConfig));
                holder22.getDateText().setText(((Item) this.items.get(position)).getUrl());
                holder22.getSummaryText().setText(((Item) this.items.get(position)).getTimestamp());
                // The wide card uses codes 4 for the title and 5 for the image.
                holder22.getTitleText().setOnClickListener(new NewsItemClickListener2(this, holder22.itemView, (Item) this.items.get(position), 4));
                holder22.getImageView().setOnClickListener(new NewsItemClickListener2(this, holder22.itemView, (Item) this.items.get(position), 5));
                holder22.getTimeText().setText(this.title);
                if (((Item) this.items.get(position)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    holder22.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    holder22.getCoverImage().setVisibility(View.GONE);
                }
                // Here the tint is applied before the icon resource is set, which is the reverse
                // of the order in the other three branches.
                if (this.tintIcons) {
                    holder22.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                if (ActOnlyHelper.containsHeadline(((Item) this.items.get(position)).getHeadline(), this.bookmarks)) {
                    holder22.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    holder22.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                // Code 24 identifies the wide card's bookmark listener.
                holder22.getCoverImage().setOnClickListener(new SyraTixClickListener(this, holder22, ActOnlyHelper.toNewsItem(((Item) this.items.get(position))), 24));
            } else if (baseViewHolder.getItemViewType() == this.viewTypeHeader) {
                // The header holder comes from the horizontal binding, and like the wide card it
                // skips the image request for a "T" layout with a small image.
                EditorFlagItem holder23 = (EditorFlagItem) baseViewHolder;
                if (((Item) this.items.get(position)).getImageS().length() > 0) {
                    if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageM());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder23.getImageView());
                    } else if (!((Item) this.items.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        if (((Item) this.items.get(position)).getImageS().length() > 0) {
                            ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder23.getImageView());
                        } else {
                            ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder23.getImageView());
                        }
                    }
                } else if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                    ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(holder23.getImageView());
                } else {
                    if (((Item) this.items.get(position)).getImageS().length() > 0) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder23.getImageView());
                    } else {
                        ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder23.getImageView());
                    }
                }
                if (this.paddedFirst && position == 0) {
                    holder23.getTagLayout().setPadding(AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 24), AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 8));
                } else {
                    int inset = AnalyticsUtil.dpToPx(this.context, 8);
                    holder23.getTagLayout().setPadding(inset, inset, inset, inset);
                }
                holder23.getTitleText().setText(((Item) this.items.get(position)).getHeadline());
                holder23.getTitleText().setTextSize(Float.parseFloat(textSizeThemeConfig));
                holder23.getDateText().setText(((Item) this.items.get(position)).getUrl());
                holder23.getSummaryText().setText(((Item) this.items.get(position)).getTimestamp());
                // The header card uses codes 6 for the title and 7 for the image.
                holder23.getTitleText().setOnClickListener(new NewsItemClickListener2(this, holder23.itemView, (Item) this.items.get(position), 6));
                holder23.getImageView().setOnClickListener(new NewsItemClickListener2(this, holder23.itemView, (Item) this.items.get(position), 7));
                holder23.getTimeText().setText(this.title);
                if (((Item) this.items.get(position)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    holder23.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    holder23.getCoverImage().setVisibility(View.GONE);
                }
                if (ActOnlyHelper.containsHeadline(((Item) this.items.get(position)).getHeadline(), this.bookmarks)) {
                    holder23.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    holder23.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintIcons) {
                    holder23.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                // Code 21 identifies the header card's bookmark listener.
                holder23.getCoverImage().setOnClickListener(new SyraTixClickListener(this, holder23, ActOnlyHelper.toNewsItem(((Item) this.items.get(position))), 21));
            } else if (baseViewHolder.getItemViewType() == this.viewTypeDefault) {
                // The default holder handles every non-null, non-ad item whose layout is not H or
                // W, "T" included.
                EditorFlagItem2 holder24 = (EditorFlagItem2) baseViewHolder;
                if (((Item) this.items.get(position)).getImageS().length() > 0) {
                    if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageM());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder24.getImageView());
                    } else if (!((Item) this.items.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                        if (((Item) this.items.get(position)).getImageS().length() > 0) {
                            ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder24.getImageView());
                        } else {
                            ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                            request.errorResId = R.drawable.placeholder;
                            request.placeholderResId = R.drawable.placeholder;
                            request.into(holder24.getImageView());
                        }
                    }
                } else if (Intrinsics.areEqual(((Item) this.items.get(position)).getIdx(), "0") && this.featured) {
                    ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(holder24.getImageView());
                } else {
                    if (((Item) this.items.get(position)).getImageS().length() > 0) {
                        ImageRequest request = ImageLoader.getInstance().load(((Item) this.items.get(position)).getImageS());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder24.getImageView());
                    } else {
                        ImageRequest request = ImageLoader.getInstance().loadPlaceholder();
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(holder24.getImageView());
                    }
                }
                if (this.paddedFirst && position == 0) {
                    holder24.getTagLayout().setPadding(AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 24), AnalyticsUtil.dpToPx(this.context, 16), AnalyticsUtil.dpToPx(this.context, 8));
                } else {
                    int inset = AnalyticsUtil.dpToPx(this.context, 8);
                    holder24.getTagLayout().setPadding(inset, inset, inset, inset);
                }
                holder24.getTitleText().setText(((Item) this.items.get(position)).getHeadline());
                holder24.getTitleText().setTextSize(Float.parseFloat(textSizeThemeConfig));
                holder24.getDateText().setText(((Item) this.items.get(position)).getUrl());
                holder24.getSummaryText().setText(((Item) this.items.get(position)).getTimestamp());
                // The default card uses codes 1 for the title and 2 for the image.
                holder24.getTitleText().setOnClickListener(new NewsItemClickListener2(this, holder24.itemView, (Item) this.items.get(position), 1));
                holder24.getImageView().setOnClickListener(new NewsItemClickListener2(this, holder24.itemView, (Item) this.items.get(position), 2));
                holder24.getTimeText().setText(this.title);
                if (((Item) this.items.get(position)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                    holder24.getCoverImage().setVisibility(View.VISIBLE);
                } else {
                    holder24.getCoverImage().setVisibility(View.GONE);
                }
                if (ActOnlyHelper.containsHeadline(((Item) this.items.get(position)).getHeadline(), this.bookmarks)) {
                    holder24.getCoverImage().setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    holder24.getCoverImage().setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintIcons) {
                    holder24.getCoverImage().setColorFilter(Color.parseColor("#D7D7E0"));
                }
                // Code 22 identifies the default card's bookmark listener.
                holder24.getCoverImage().setOnClickListener(new SyraTixClickListener(this, holder24, ActOnlyHelper.toNewsItem(((Item) this.items.get(position))), 22));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 frameCardViewHolder;
        // The context is saved here because onBindViewHolder has no parent view of its own to read
        // it from when it computes padding.
        this.context = parent.getContext();
        if (viewType == this.viewTypeStandard) {
            // The standard card is inflated from the first-item binding, the wide card from the
            // wide variant, and the header card from the horizontal variant.
            frameCardViewHolder = new ImageCardViewHolder(NewsItemFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } else if (viewType == this.viewTypeWide) {
            frameCardViewHolder = new EditorFlagItem3(NewsItemVariantBinding.inflateWide(LayoutInflater.from(parent.getContext()), parent));
        } else if (viewType == this.viewTypeHeader) {
            frameCardViewHolder = new EditorFlagItem(NewsItemVariantBinding.inflateHorizontal(LayoutInflater.from(parent.getContext()), parent));
        } else {
            // The activity is used to construct each AdView and to read its ad unit string.
            final FragmentActivity fragmentActivity = this.fragment;
            if (viewType == this.viewTypeAd) {
                // A new AdView is built and its ad requested once, when the holder is created.
                // onBindViewHolder skips AD rows, so a recycled ad holder keeps the ad it first
                // loaded.
                this.adView = new AdView(fragmentActivity);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // Ad unit strings by code: 5 uses List_300x250_5_Android, 6 the _10 string, 7 the
                // _15 string and 8 the _20 string. All four use the medium rectangle size.
                this.adView.setAdUnitId(fragmentActivity.getString(R.string.List_300x250_5_Android));
                this.adView.loadAd(new AdRequest.Builder().build());
                // The AdView is added to the frame after the holder wraps it, and it becomes the
                // frame's only view built here.
                frameCardViewHolder = new FrameCardViewHolder(FrameBinding.inflate(parent, parent));
                ((FrameCardViewHolder) frameCardViewHolder).getFrameLayout().addView(this.adView);
            } else if (viewType == this.viewTypeAdSecondary) {
                this.adView = new AdView(fragmentActivity);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(fragmentActivity.getString(R.string.List_300x250_10_Android));
                this.adView.loadAd(new AdRequest.Builder().build());
                frameCardViewHolder = new FrameCardViewHolder(FrameBinding.inflate(parent, parent));
                ((FrameCardViewHolder) frameCardViewHolder).getFrameLayout().addView(this.adView);
            } else if (viewType == this.viewTypeAdTertiary) {
                this.adView = new AdView(fragmentActivity);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(fragmentActivity.getString(R.string.List_300x250_15_Android));
                this.adView.loadAd(new AdRequest.Builder().build());
                frameCardViewHolder = new FrameCardViewHolder(FrameBinding.inflate(parent, parent));
                ((FrameCardViewHolder) frameCardViewHolder).getFrameLayout().addView(this.adView);
            } else if (viewType == this.viewTypeAdQuaternary) {
                this.adView = new AdView(fragmentActivity);
                this.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                this.adView.setAdUnitId(fragmentActivity.getString(R.string.List_300x250_20_Android));
                this.adView.loadAd(new AdRequest.Builder().build());
                frameCardViewHolder = new FrameCardViewHolder(FrameBinding.inflate(parent, parent));
                ((FrameCardViewHolder) frameCardViewHolder).getFrameLayout().addView(this.adView);
            } else {
                // Code 4 and any code not matched above get the tiled default holder.
                frameCardViewHolder = new EditorFlagItem2(NewsItemVariantBinding.inflateTiled(LayoutInflater.from(parent.getContext()), parent));
            }
        }
        return frameCardViewHolder;
    }
}
