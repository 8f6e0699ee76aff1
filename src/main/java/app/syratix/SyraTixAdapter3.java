/*
 * Feeds a RecyclerAdapter list in which news entries and ad slots share one items list.
 * getItemViewType turns each entry's layout code, and for ads its headline, into one of eight
 * integer kinds. onCreateViewHolder turns a kind into a holder and, for the four ad kinds, builds
 * and requests a fresh 300x250 AdView. onBindViewHolder fills news holders with text, image,
 * category and bookmark state, and leaves ad holders untouched. State shared between the methods
 * is the items list, the bookmarks list, the text-size config and the context saved by
 * onCreateViewHolder for later dp conversions.
 */
package app.syratix;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import recycler.RecyclerHolderBase;
import recycler.RecyclerAdapter;
import ads.AdContainerBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import config.AppConfig;

import app.news.item.NewsItemFirstBinding;
import app.news.item.NewsItemVariantBinding;

import helper.ActOnlyHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.syratix.SyraTixClickListener;

import m.cna.com.tw.App.R;

import util.AnalyticsUtil;

import app.ui.holder.BaseViewHolder2;
import app.ui.holder.EditorFlagItem;
import app.ui.holder.EditorFlagItem2;
import app.ui.holder.EditorFlagItem3;
import app.ui.holder.FrameCardViewHolder;
import app.ui.holder.ImageCardViewHolder;

/**
 * Adapter over a mixed list of news rows and ad rows. getItemViewType() picks each row's kind from the item's
 * layout code, onCreateViewHolder() builds the matching holder, and onBindViewHolder() fills it. Ad rows are filled only when onCreateViewHolder()
 * creates them.
 */
public final class SyraTixAdapter3 extends RecyclerAdapter {

    /**
     * Parent context from the most recent onCreateViewHolder call, and null before the first one.
     * onBindViewHolder passes it to every dpToPx call.
     */
    public Context context;
    /**
     * Overwritten by each ad-kind creation, so it refers only to the most recently built AdView.
     * Earlier ones remain attached to the frames of the holders that got them.
     */
    public AdView adView;
    /**
     * Held by reference, not copied. getItemViewType() and onBindViewHolder() cast each non-null entry to
     * NewsListDataModel.Item.
     */
    public final List items;
    public final m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity listActivity;
    public final m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity activity;
    /**
     * Written into the timeText of every bound news row, whatever the row's kind.
     */
    public final String category;
    /**
     * News row kinds. In onCreateViewHolder, typeDefault builds ImageCardViewHolder, typeWide
     * builds EditorFlagItem3, typeHeadline builds EditorFlagItem and typeText builds
     * EditorFlagItem2.
     */
    public final int typeDefault;
    public final int typeWide;
    public final int typeHeadline;
    public final int typeText;
    /**
     * Config whose textSize string is parsed with Float.parseFloat on every news bind. It must
     * hold numeric text such as "18", or the bind throws NumberFormatException.
     */
    public final AppConfig textSizeConfig;
    public final boolean padFirstItem;
    /**
     * When true, each bound bookmark icon gets the light grey color filter.
     */
    public final boolean nightMode;
    /**
     * Searched by headline through ActOnlyHelper.containsHeadline to choose between the filled and
     * the outline bookmark icon.
     */
    public final ArrayList bookmarks;
    /**
     * Ad kinds. Each one selects a different ad unit string resource in onCreateViewHolder.
     */
    public final int typeAd1;
    public final int typeAd2;
    public final int typeAd3;
    public final int typeAd4;

    /**
     * listActivity and activity are kept separately. onCreateViewHolder() uses activity as the ad view's context
     * and as the source of the ad unit strings.
     */
    public SyraTixAdapter3(List items, m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity listActivity, m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity activity, String category, ArrayList bookmarks, boolean nightMode) {
        // Stored as given. Nothing in this class adds to or removes from the list, it only reads
        // entries by position.
        this.items = items;
        this.listActivity = listActivity;
        this.activity = activity;
        this.category = category;
        // Always true, so row 0 always gets the extra inset in onBindViewHolder().
        this.padFirstItem = true;
        // Also stored as given and only read by this adapter.
        this.bookmarks = bookmarks;
        this.nightMode = nightMode;

        // View-type ids 1 to 8. They must stay distinct, since the value from getItemViewType() is compared with
        // them in both onBindViewHolder() and onCreateViewHolder(). typeText is also the fallback in both getItemViewType() and onCreateViewHolder().
        this.typeDefault = 1;
        this.typeWide = 2;
        this.typeHeadline = 3;
        this.typeText = 4;
        typeAd1 = 5;
        typeAd2 = 6;
        typeAd3 = 7;
        typeAd4 = 8;

        // Only the reference is kept, so a later change to textSize on this instance is seen at
        // the next bind.
        this.textSizeConfig = AppConfig.INSTANCE;
    }

    // An empty list still reports one row.
    @Override
    public final int getItemCount() {
        // With an empty list that one row gets typeText from getItemViewType and an
        // EditorFlagItem2 from onCreateViewHolder, and onBindViewHolder then leaves it blank.
        return this.items.isEmpty() ? 1 : this.items.size();
    }


    /**
     * The switch works on String.hashCode. A one-letter string hashes to its char code, so "H" is
     * 72, "W" is 87 and "X" is 88, and equals() then confirms the match. Each non-null entry must
     * have a non-null layout, since hashCode is called on it.
     */
    @Override
    public final int getItemViewType(int position) {
        // isEmpty() is tested first, so position 0 of an empty list is never read. A null entry
        // also becomes a text row.
        if (this.items.isEmpty() || this.items.get(position) == null) {
            return this.typeText;
        }
        switch (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getLayout().hashCode()) {
            // Layout "H" gives typeHeadline. Another string with the same hash fails equals() and
            // gets typeText.
            case 72:
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getLayout().equals("H")) {                return this.typeHeadline;
                }
                return this.typeText;
            // Layout "W" gives typeWide.
            case 87:
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getLayout().equals("W")) {                return this.typeWide;
                }
                return this.typeText;
            // Layout "X" gives typeText whichever way the equals() test goes.
            case 88:
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getLayout().equals("X")) {                return this.typeText;
                }
                return this.typeText;
            // Every other layout, "T" included, lands here. "AD" in any letter case, as in the
            // bind, becomes an ad row.
            default:
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getLayout().toUpperCase(Locale.ROOT).equals("AD")) {
                    // Ad rows pick their slot from the headline; anything else uses the first slot.
                    switch (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getHeadline().hashCode()) {
                        case 64622:
                            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getHeadline().equals("AD1")) {                            return this.typeAd1;
                            }
                            // A hash match that fails equals() drops back to typeAd1, as do the
                            // other three cases below.
                            return this.typeAd1;
                        case 64623:
                            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getHeadline().equals("AD2")) {                            return this.typeAd2;
                            }
                            return this.typeAd1;
                        case 64624:
                            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getHeadline().equals("AD3")) {
                                return this.typeAd3;
                            }
                            return this.typeAd1;
                        case 64625:
                            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(position)).getHeadline().equals("AD4")) {
                                return this.typeAd4;
                            }
                            return this.typeAd1;
                        // Any other headline, for example "AD5" or an empty one, is shown in the
                        // first ad slot.
                        default:
                            return this.typeAd1;
                    }
                }
                // Here the layout is neither one of the three letters nor "AD", for example "Z",
                // and the row becomes a text row.
                return this.typeText;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int integer) {
        // The branches below go by the holder's own view type, which was fixed when the holder was
        // created, and not by the current item's layout.
        BaseViewHolder2 holder2 = (BaseViewHolder2) holder;

        // Read once per bind. Each news branch parses it into the title size.
        String textSizeValue = this.textSizeConfig.textSize;

        // isEmpty() is tested first, so the single row getItemCount() reports for an empty list never reaches
        // items.get(0). The layout is upper-cased here, so "ad" in any case is skipped too.
        if (this.items.isEmpty() || this.items.get(integer) == null || ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getLayout().toUpperCase(Locale.ROOT).equals("AD")) {
        } else if (holder2.getItemViewType() == this.typeDefault) {
            // typeDefault rows use the image-card holder.
            ImageCardViewHolder firstHolder = (ImageCardViewHolder) holder2;
            // If imageS is non-empty, only layouts other than "T" (any case) make an image
            // request, so a "T" row with an image requests none here. If imageS is empty, the
            // outer else runs, and its own length test sends the row to the f() request.
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (!((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                        // The request gets the placeholder drawable in both its e and d fields
                        // before c is called with the holder's imageView. Every image path in the
                        // four branches follows this same pattern.
                        xd.w_2 requestImage2 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                        requestImage2.e = R.drawable.placeholder;
                        requestImage2.d = R.drawable.placeholder;
                        requestImage2.c(firstHolder.imageView);
                    } else {
                        xd.w_2 requestImage3 = xd.s_2.d().f();
                        requestImage3.e = R.drawable.placeholder;
                        requestImage3.d = R.drawable.placeholder;
                        requestImage3.c(firstHolder.imageView);
                    }
                }
            } else {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                    xd.w_2 requestImage4 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                    requestImage4.e = R.drawable.placeholder;
                    requestImage4.d = R.drawable.placeholder;
                    requestImage4.c(firstHolder.imageView);
                } else {
                    xd.w_2 requestImage5 = xd.s_2.d().f();
                    requestImage5.e = R.drawable.placeholder;
                    requestImage5.d = R.drawable.placeholder;
                    requestImage5.c(firstHolder.imageView);
                }
            }
            // Headline goes to titleText, sized by the parsed textSizeValue. dateText gets
            // getUrl() and summaryText gets getTimestamp(), as assigned below.
            String headline = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline();
            firstHolder.titleText.setText(headline);
            firstHolder.titleText.setTextSize(Float.parseFloat(textSizeValue));
            String time = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getUrl();
            firstHolder.dateText.setText(time);
            String summary = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTimestamp();
            firstHolder.summaryText.setText(summary);
            // Title and image taps each get a FocusEditorClickListener holding this adapter, the
            // row's itemView, the item and a variant number. The numbers differ per view and kind:
            // 2 and 4 here, 5 and 6 for typeWide, 7 and 0 for typeHeadline, 1 and 3 for typeText.
            firstHolder.titleText.setOnClickListener(new FocusEditorClickListener(this, firstHolder.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 2));
            firstHolder.imageView.setOnClickListener(new FocusEditorClickListener(this, firstHolder.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 4));
            firstHolder.timeText.setText(this.category);
            // The bookmark icon is shown only when isModal equals "false" in any letter case, so
            // "FALSE" shows it too. Any other value removes it with GONE.
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                firstHolder.coverImage.setVisibility(View.VISIBLE);
            } else {
                firstHolder.coverImage.setVisibility(View.GONE);
            }
            // Filled icon when the headline is found among the bookmarks, outline icon otherwise.
            if (ActOnlyHelper.containsHeadline(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline(), this.bookmarks)) {
                firstHolder.coverImage.setImageResource(R.drawable.bookmarkfill_2);
            } else {
                firstHolder.coverImage.setImageResource(R.drawable.bookmark_12);
            }

            // Applied only in night mode.
            if (this.nightMode) {
                firstHolder.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
            }

            // Bookmark taps get a SyraTixClickListener holding this adapter, the holder and the
            // item converted by ActOnlyHelper.toNewsItem. The variant is 7 here, and 8, 5 and 6 in
            // the typeWide, typeHeadline and typeText branches.
            firstHolder.coverImage.setOnClickListener(new SyraTixClickListener(this, firstHolder, ActOnlyHelper.toNewsItem((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)), 7));

            // This check runs after the isModal check, so a non-empty tNo wins. For example,
            // isModal "FALSE" with tNo "12" ends as INVISIBLE, which keeps the icon's space but
            // hides it.
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTNo().length() > 0) {
                firstHolder.coverImage.setVisibility(View.INVISIBLE);
            }

            // Row 0 gets a 16dp side, 24dp top and 8dp bottom inset on tagLayout. dpToPx reads
            // this.context, which only onCreateViewHolder() assigns.
            if (this.padFirstItem && integer == 0) {
                int l = AnalyticsUtil.dpToPx(this.context, 16);
                int t = AnalyticsUtil.dpToPx(this.context, 24);
                int r = AnalyticsUtil.dpToPx(this.context, 16);
                int b = AnalyticsUtil.dpToPx(this.context, 8);

                firstHolder.tagLayout.setPadding(l, t, r, b);
            } else {
                int inset = AnalyticsUtil.dpToPx(this.context, 8);
                firstHolder.tagLayout.setPadding(inset, inset, inset, inset);
            }

        } else if (holder2.getItemViewType() == this.typeWide) {
            // typeWide rows use EditorFlagItem3. The image rules match the typeDefault branch, but
            // here the insets are set before the texts, and the night filter is set before the
            // icon is chosen.
            EditorFlagItem3 editorHolder = (EditorFlagItem3) holder2;
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (!((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                        xd.w_2 requestImage6 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                        requestImage6.e = R.drawable.placeholder;
                        requestImage6.d = R.drawable.placeholder;
                        requestImage6.c(editorHolder.imageView);
                    } else {
                        xd.w_2 requestImage7 = xd.s_2.d().f();
                        requestImage7.e = R.drawable.placeholder;
                        requestImage7.d = R.drawable.placeholder;
                        requestImage7.c(editorHolder.imageView);
                    }
                }
            } else {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                    xd.w_2 requestImage8 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                    requestImage8.e = R.drawable.placeholder;
                    requestImage8.d = R.drawable.placeholder;
                    requestImage8.c(editorHolder.imageView);
                } else {
                    xd.w_2 requestImage9 = xd.s_2.d().f();
                    requestImage9.e = R.drawable.placeholder;
                    requestImage9.d = R.drawable.placeholder;
                    requestImage9.c(editorHolder.imageView);
                }
            }
            // Same inset rule as the typeDefault branch: 16/24/16/8 dp for row 0, and 8 dp on all
            // sides otherwise.
            if (this.padFirstItem && integer == 0) {
                int l = AnalyticsUtil.dpToPx(this.context, 16);
                int t = AnalyticsUtil.dpToPx(this.context, 24);
                int r = AnalyticsUtil.dpToPx(this.context, 16);
                int b = AnalyticsUtil.dpToPx(this.context, 8);

                editorHolder.tagLayout.setPadding(l, t, r, b);
            } else {
                int inset = AnalyticsUtil.dpToPx(this.context, 8);
                editorHolder.tagLayout.setPadding(inset, inset, inset, inset);
            }
            String headline2 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline();
            editorHolder.titleText.setText(headline2);
            editorHolder.titleText.setTextSize(Float.parseFloat(textSizeValue));
            String time2 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getUrl();
            editorHolder.dateText.setText(time2);
            String summary2 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTimestamp();
            editorHolder.summaryText.setText(summary2);
            editorHolder.titleText.setOnClickListener(new FocusEditorClickListener(this, editorHolder.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 5));
            editorHolder.imageView.setOnClickListener(new FocusEditorClickListener(this, editorHolder.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 6));
            editorHolder.timeText.setText(this.category);
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                editorHolder.coverImage.setVisibility(View.VISIBLE);
            } else {
                editorHolder.coverImage.setVisibility(View.GONE);
            }

            if (this.nightMode) {
                editorHolder.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
            }

            if (ActOnlyHelper.containsHeadline(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline(), this.bookmarks)) {
                editorHolder.coverImage.setImageResource(R.drawable.bookmarkfill_2);
            } else {
                editorHolder.coverImage.setImageResource(R.drawable.bookmark_12);
            }

            // Variant 8 marks bookmark taps from this kind.
            editorHolder.coverImage.setOnClickListener(new SyraTixClickListener(this, editorHolder, ActOnlyHelper.toNewsItem((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)), 8));

            // Set last, so it overrides the visibility chosen from isModal, as in the other kinds.
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTNo().length() > 0) {
                editorHolder.coverImage.setVisibility(View.INVISIBLE);
            }

        } else if (holder2.getItemViewType() == this.typeHeadline) {
            // typeHeadline rows use EditorFlagItem. The step order matches typeWide, except that
            // the icon is chosen before the night filter is set.
            EditorFlagItem editorHolder2 = (EditorFlagItem) holder2;
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (!((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                        xd.w_2 requestImage10 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                        requestImage10.e = R.drawable.placeholder;
                        requestImage10.d = R.drawable.placeholder;
                        requestImage10.c(editorHolder2.imageView);
                    } else {
                        xd.w_2 requestImage11 = xd.s_2.d().f();
                        requestImage11.e = R.drawable.placeholder;
                        requestImage11.d = R.drawable.placeholder;
                        requestImage11.c(editorHolder2.imageView);
                    }
                }
            } else {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                    xd.w_2 requestImage12 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                    requestImage12.e = R.drawable.placeholder;
                    requestImage12.d = R.drawable.placeholder;
                    requestImage12.c(editorHolder2.imageView);
                } else {
                    xd.w_2 requestImage13 = xd.s_2.d().f();
                    requestImage13.e = R.drawable.placeholder;
                    requestImage13.d = R.drawable.placeholder;
                    requestImage13.c(editorHolder2.imageView);
                }
            }
            // Row 0 again gets the larger top inset, so the first row's layout matches whichever
            // kind it is.
            if (this.padFirstItem && integer == 0) {
                int l = AnalyticsUtil.dpToPx(this.context, 16);
                int t = AnalyticsUtil.dpToPx(this.context, 24);
                int r = AnalyticsUtil.dpToPx(this.context, 16);
                int b = AnalyticsUtil.dpToPx(this.context, 8);

                editorHolder2.tagLayout.setPadding(l, t, r, b);
            } else {
                int inset = AnalyticsUtil.dpToPx(this.context, 8);
                editorHolder2.tagLayout.setPadding(inset, inset, inset, inset);
            }
            String headline3 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline();
            editorHolder2.titleText.setText(headline3);
            editorHolder2.titleText.setTextSize(Float.parseFloat(textSizeValue));
            String time3 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getUrl();
            editorHolder2.dateText.setText(time3);
            String summary3 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTimestamp();
            editorHolder2.summaryText.setText(summary3);
            editorHolder2.titleText.setOnClickListener(new FocusEditorClickListener(this, editorHolder2.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 7));
            // Image taps of this kind pass variant 0.
            editorHolder2.imageView.setOnClickListener(new FocusEditorClickListener(this, editorHolder2.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 0));
            editorHolder2.timeText.setText(this.category);
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                editorHolder2.coverImage.setVisibility(View.VISIBLE);
            } else {
                editorHolder2.coverImage.setVisibility(View.GONE);
            }
            if (ActOnlyHelper.containsHeadline(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline(), this.bookmarks)) {
                editorHolder2.coverImage.setImageResource(R.drawable.bookmarkfill_2);
            } else {
                editorHolder2.coverImage.setImageResource(R.drawable.bookmark_12);
            }

            if (this.nightMode) {
                editorHolder2.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
            }

            // Variant 5 marks bookmark taps from headline rows.
            editorHolder2.coverImage.setOnClickListener(new SyraTixClickListener(this, editorHolder2, ActOnlyHelper.toNewsItem((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)), 5));

            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTNo().length() > 0) {
                editorHolder2.coverImage.setVisibility(View.INVISIBLE);
            }

        } else if (holder2.getItemViewType() == this.typeText) {
            // typeText rows use EditorFlagItem2. This is also the kind given to null entries,
            // unknown layouts and the placeholder row of an empty list, though onBindViewHolder
            // skips the last two cases before this branch.
            EditorFlagItem2 editorHolder3 = (EditorFlagItem2) holder2;
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (!((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getLayout().toUpperCase(Locale.ROOT).equals("T")) {
                    if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                        xd.w_2 requestImage14 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                        requestImage14.e = R.drawable.placeholder;
                        requestImage14.d = R.drawable.placeholder;
                        requestImage14.c(editorHolder3.imageView);
                    } else {
                        xd.w_2 requestImage15 = xd.s_2.d().f();
                        requestImage15.e = R.drawable.placeholder;
                        requestImage15.d = R.drawable.placeholder;
                        requestImage15.c(editorHolder3.imageView);
                    }
                }
            } else {
                Intrinsics.areEqual(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIdx(), "0");
                if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS().length() > 0) {
                    xd.w_2 requestImage16 = xd.s_2.d().e(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getImageS());
                    requestImage16.e = R.drawable.placeholder;
                    requestImage16.d = R.drawable.placeholder;
                    requestImage16.c(editorHolder3.imageView);
                } else {
                    xd.w_2 requestImage17 = xd.s_2.d().f();
                    requestImage17.e = R.drawable.placeholder;
                    requestImage17.d = R.drawable.placeholder;
                    requestImage17.c(editorHolder3.imageView);
                }
            }
            // Same inset rule as the other news kinds, again read from this.context.
            if (this.padFirstItem && integer == 0) {
                int l = AnalyticsUtil.dpToPx(this.context, 16);
                int t = AnalyticsUtil.dpToPx(this.context, 24);
                int r = AnalyticsUtil.dpToPx(this.context, 16);
                int b = AnalyticsUtil.dpToPx(this.context, 8);

                editorHolder3.tagLayout.setPadding(l, t, r, b);
            } else {
                int inset = AnalyticsUtil.dpToPx(this.context, 8);
                editorHolder3.tagLayout.setPadding(inset, inset, inset, inset);
            }
            String headline4 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline();
            editorHolder3.titleText.setText(headline4);
            editorHolder3.titleText.setTextSize(Float.parseFloat(textSizeValue));
            String time4 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getUrl();
            editorHolder3.dateText.setText(time4);
            String summary4 = ((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTimestamp();
            editorHolder3.summaryText.setText(summary4);
            editorHolder3.titleText.setOnClickListener(new FocusEditorClickListener(this, editorHolder3.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 1));
            editorHolder3.imageView.setOnClickListener(new FocusEditorClickListener(this, editorHolder3.itemView, (m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer), 3));
            editorHolder3.timeText.setText(this.category);
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getIsModal().toLowerCase(Locale.ROOT).equals("false")) {
                editorHolder3.coverImage.setVisibility(View.VISIBLE);
            } else {
                editorHolder3.coverImage.setVisibility(View.GONE);
            }
            if (ActOnlyHelper.containsHeadline(((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getHeadline(), this.bookmarks)) {
                editorHolder3.coverImage.setImageResource(R.drawable.bookmarkfill_2);
            } else {
                editorHolder3.coverImage.setImageResource(R.drawable.bookmark_12);
            }

            if (this.nightMode) {
                editorHolder3.coverImage.setColorFilter(Color.parseColor("#D7D7E0"));
            }

            // Variant 6 marks bookmark taps from text rows.
            editorHolder3.coverImage.setOnClickListener(new SyraTixClickListener(this, editorHolder3, ActOnlyHelper.toNewsItem((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)), 6));

            // As in the other kinds, tNo is checked last so it can hide the icon while keeping its
            // space.
            if (((m.cna.com.tw.App.DataModel.NewsListDataModel.Item) this.items.get(integer)).getTNo().length() > 0) {
                editorHolder3.coverImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each call inflates into parent through a binding helper. Any kind not matched here falls
     * through to the text holder at the end.
     */
    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder(), which needs it for the dp-to-pixel conversion. Nothing else in this class
        // assigns it.
        this.context = parent.getContext();
        if (viewType == this.typeDefault) {
            // NewsItemFirstBinding serves typeDefault. The three NewsItemVariantBinding inflaters
            // give the horizontal, wide and tiled layouts for the wide, headline and text kinds.
            return new ImageCardViewHolder(NewsItemFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        if (viewType == this.typeWide) {
            return new EditorFlagItem3(NewsItemVariantBinding.inflateHorizontal(LayoutInflater.from(parent.getContext()), parent));
        }
        if (viewType == this.typeHeadline) {
            return new EditorFlagItem(NewsItemVariantBinding.inflateWide(LayoutInflater.from(parent.getContext()), parent));
        }
        // The four ad branches differ only in the ad unit string resource. Each holder gets a
        // fresh ad view, added to its frame once. onBindViewHolder() skips ad rows, so a reused ad holder keeps
        // the ad it was created with.
        if (viewType == this.typeAd1) {
            // The AdView is built on activity, not on parent's context. MEDIUM_RECTANGLE is the
            // 300x250 ad size.
            this.adView = new AdView(activity);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(activity.getString(R.string.List_300x250_5_Android));

            // loadAd starts the request before the view is added to any frame. The request is a
            // plain AdRequest with no extras.
            adView.loadAd(new AdRequest.Builder().build());

            // AdContainerBinding.inflate receives parent for both of its arguments.
            FrameCardViewHolder adHolder = new FrameCardViewHolder(AdContainerBinding.inflate(parent, parent));
            adHolder.frameLayout.addView(adView);
            return adHolder;
        }
        else if (viewType == this.typeAd2) {
            // Same steps as typeAd1, using the _10_ ad unit string.
            this.adView = new AdView(activity);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(activity.getString(R.string.List_300x250_10_Android));

            adView.loadAd(new AdRequest.Builder().build());

            FrameCardViewHolder adHolder = new FrameCardViewHolder(AdContainerBinding.inflate(parent, parent));
            adHolder.frameLayout.addView(adView);
            return adHolder;
        }
        else if (viewType == typeAd3) {
            // Same steps as typeAd1, using the _15_ ad unit string.
            this.adView = new AdView(activity);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(activity.getString(R.string.List_300x250_15_Android));

            adView.loadAd(new AdRequest.Builder().build());

            FrameCardViewHolder adHolder = new FrameCardViewHolder(AdContainerBinding.inflate(parent, parent));
            adHolder.frameLayout.addView(adView);
            return adHolder;
        }
        else if (viewType == typeAd4) {
            // Same steps as typeAd1, using the _20_ ad unit string.
            this.adView = new AdView(activity);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(activity.getString(R.string.List_300x250_20_Android));

            adView.loadAd(new AdRequest.Builder().build());

            FrameCardViewHolder adHolder = new FrameCardViewHolder(AdContainerBinding.inflate(parent, parent));
            adHolder.frameLayout.addView(adView);
            return adHolder;
        }
        // Any viewType not matched above gets EditorFlagItem2 from the tiled layout. typeText is
        // among these, and so is any value outside 1 to 8.
        return new EditorFlagItem2(NewsItemVariantBinding.inflateTiled(LayoutInflater.from(parent.getContext()), parent));
    }
}
