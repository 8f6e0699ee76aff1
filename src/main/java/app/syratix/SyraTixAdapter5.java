/*
 * Feeds a list of news Items to a recycler, picking one of four card types per row and filling
 * each card with the item's thumbnail, headline, URL, time and bookmark state, plus the
 * adapter-wide category and section strings. getItemViewType chooses the type from useHeroImage,
 * the position and the item's layout code. onCreateViewHolder inflates the matching binding and
 * holder for that type. onBindViewHolder casts the holder back by the type read from it and fills
 * it. The items list, savedHeadlines and the shared AppConfig instance are read at bind time, and
 * an empty list still yields one row that is created but never filled.
 */
package app.syratix;

import kotlin.jvm.internal.Intrinsics;
import recycler.RecyclerHolderBase;
import recycler.RecyclerAdapter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import config.AppConfig;
import helper.ActOnlyHelper;
import app.ui.holder.BaseCardViewHolder;
import holder.FirstCardViewHolder;
import holder.FourthCardViewHolder;
import holder.SecondCardViewHolder;
import holder.ThirdCardViewHolder;
import app.news.item.DalroVexBinding;
import app.news.item.NewsItemVariantBinding;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import views.ViewFinder;
import xd.s_2;
import xd.w_2;

/**
 * Adapter state is set once in the constructor and, apart from savedHeadlines, every field is
 * final; the viewType fields are the codes getItemViewType returns and that onCreateViewHolder and
 * onBindViewHolder match on.
 */
public final class SyraTixAdapter5 extends RecyclerAdapter {
    public final String categoryName;
    public final String categoryTitle;
    /**
     * Headlines the user has saved; each bind checks the item's headline against this list through
     * ActOnlyHelper.containsHeadline to pick the bookmark drawable. It is not final, so a new list
     * can be assigned and is used from the next bind on.
     */
    public ArrayList savedHeadlines;
    /**
     * When true, every bound bookmark icon gets a colour filter parsed from the fixed hex string;
     * when false this adapter sets no filter.
     */
    public final boolean tintBookmarks;
    /**
     * Enables the hero card: position 0 becomes viewTypeFirst, and an item whose idx is "0" loads
     * its imageM image instead of imageS.
     */
    public final boolean useHeroImage;
    /**
     * Type codes 1 to 4 are compared with ==, so each must stay distinct; onCreateViewHolder
     * treats any code other than 1, 2 or 3 as the tiled fourth card.
     */
    public final int viewTypeFirst = 1;
    public final int viewTypeSecond = 2;
    public final int viewTypeThird = 3;
    public final int viewTypeFourth = 4;

    /**
     * Shared AppConfig singleton; its textSize string is parsed as a float on every bind of the
     * second, third and fourth cards, so a non-numeric value makes those binds throw
     * NumberFormatException.
     */
    public final AppConfig sizeConfig = AppConfig.INSTANCE;
    public final List<Item> items;
    public final String sectionName;
    public final SyraTixActivity hostActivity;
    public final SyraTixActivity activity;

    /**
     * Stores every argument by reference without checks; items must be non-null because
     * getItemCount calls isEmpty on it unguarded.
     */
    public SyraTixAdapter5(List items, boolean useHeroImage, String sectionName, String categoryName, String categoryTitle, SyraTixActivity hostActivity, SyraTixActivity activity, ArrayList savedHeadlines, boolean tintBookmarks) {
        this.items = items;
        this.useHeroImage = useHeroImage;
        this.sectionName = sectionName;
        this.categoryName = categoryName;
        this.categoryTitle = categoryTitle;
        this.hostActivity = hostActivity;
        this.activity = activity;
        this.savedHeadlines = savedHeadlines;
        this.tintBookmarks = tintBookmarks;
    }

    /**
     * Builds the holder for a view type. Type 1 inflates list_index_first with attachToRoot false
     * and wires each child into a DalroVexBinding by hand. Types 2 and 3 use the wide and
     * horizontal NewsItemVariantBinding inflaters, and every other value falls through to the
     * tiled one.
     */
    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        if (viewType == this.viewTypeFirst) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_index_first, parent, false);
            // id of the child view being looked up, reported if it is missing
            int missingId = R.id.frameLayoutThumbnail;
            FrameLayout thumbnailFrame = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayoutThumbnail);
            // Each lookup first records its id in missingId, so the nesting stops at the first
            // null and the exception below names exactly that view.
            if (thumbnailFrame != null) {
                missingId = R.id.saveNews;
                ImageView saveNewsView = (ImageView) ViewFinder.findChildViewById(view, R.id.saveNews);
                if (saveNewsView != null) {
                    missingId = R.id.thumbnail;
                    ImageView thumbnailView = (ImageView) ViewFinder.findChildViewById(view, R.id.thumbnail);
                    if (thumbnailView != null) {
                        missingId = R.id.timeStamp;
                        TextView timeStampView = (TextView) ViewFinder.findChildViewById(view, R.id.timeStamp);
                        if (timeStampView != null) {
                            missingId = R.id.title;
                            TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                            if (titleView != null) {
                                missingId = R.id.txtHiddenCategory;
                                TextView hiddenCategoryView = (TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenCategory);
                                if (hiddenCategoryView != null) {
                                    missingId = R.id.txtHiddenCategoryName;
                                    TextView hiddenCategoryNameView = (TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenCategoryName);
                                    if (hiddenCategoryNameView != null) {
                                        missingId = R.id.txtHiddenRootName;
                                        TextView hiddenRootNameView = (TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenRootName);
                                        if (hiddenRootNameView != null) {
                                            missingId = R.id.txtHiddenTopicNo;
                                            TextView hiddenTopicNoView = (TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenTopicNo);
                                            if (hiddenTopicNoView != null) {
                                                missingId = R.id.url;
                                                TextView urlView = (TextView) ViewFinder.findChildViewById(view, R.id.url);
                                                if (urlView != null) {
                                                    // The layout's root must itself be a
                                                    // ConstraintLayout; any other root type makes this
                                                    // cast throw ClassCastException.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    DalroVexBinding binding = new DalroVexBinding(rootLayout, thumbnailFrame, saveNewsView, thumbnailView, timeStampView, titleView,
                                                            hiddenCategoryView, hiddenCategoryNameView, hiddenRootNameView, hiddenTopicNoView, urlView);
                                                    return new FirstCardViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the ten lookups returned null; getResourceName turns the
            // recorded id into its resource name, e.g. a layout lacking txtHiddenTopicNo fails
            // here with that name after the first eight lookups succeeded.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        BaseCardViewHolder cardViewHolder;
        // Types 2 and 3 get their own variants; all remaining codes, viewTypeFourth included, get
        // the tiled layout and FourthCardViewHolder.
        if (viewType == this.viewTypeSecond) {
            NewsItemVariantBinding binding = NewsItemVariantBinding.inflateWide(LayoutInflater.from(parent.getContext()), parent);
            cardViewHolder = new SecondCardViewHolder(binding);
        } else if (viewType == this.viewTypeThird) {
            NewsItemVariantBinding binding = NewsItemVariantBinding.inflateHorizontal(LayoutInflater.from(parent.getContext()), parent);
            cardViewHolder = new ThirdCardViewHolder(binding);
        } else {
            NewsItemVariantBinding binding = NewsItemVariantBinding.inflateTiled(LayoutInflater.from(parent.getContext()), parent);
            cardViewHolder = new FourthCardViewHolder(binding);
        }
        return cardViewHolder;
    }

    /**
     * Reports the list size but never less than one, so an empty list still yields a single row: 0
     * items gives 1, 5 items gives 5.
     */
    @Override
    public final int getItemCount() {
        return this.items.isEmpty() ^ true ? this.items.size() : 1;
    }

    /**
     * Layout codes are compared case-sensitively: "H" gives the third card, while "W" and any
     * other code give the second. For example, with hero mode on, positions 0, 1 and 2 with
     * layouts "H", "H" and "X" give 1, 3 and 2.
     */
    @Override
    public final int getItemViewType(int position) {
        // Any exception falls back to the second card. Examples are a null item outside hero mode,
        // or position 0 of an empty list, which getItemCount() still reports.
        try {
            // Position 0 is the hero card whatever its item holds, so the item at 0 is not read
            // here.
            if (this.useHeroImage) {
                if (position == 0) {
                    return this.viewTypeFirst;
                }
                // A null slot in hero mode maps to the second card here instead of failing on
                // getLayout.
                if (this.items.get(position) == null) {
                    return this.viewTypeSecond;
                }
                String layout = this.items.get(position).getLayout();
                return Intrinsics.areEqual(layout, "W") ? this.viewTypeSecond : Intrinsics.areEqual(layout, "H") ? this.viewTypeThird : this.viewTypeSecond;
            }
            // Without hero mode the first card type is never chosen, so each row gets the second
            // or third card.
            String layout2 = this.items.get(position).getLayout();
            return Intrinsics.areEqual(layout2, "W") ? this.viewTypeSecond : Intrinsics.areEqual(layout2, "H") ? this.viewTypeThird : this.viewTypeSecond;
        } catch (Exception e) {
            return this.viewTypeSecond;
        }
    }

    /**
     * Fills a holder according to the type read back from it and casts it to the matching holder
     * class. Each branch runs the same steps: thumbnail request, texts, click listeners, bookmark
     * visibility and drawable, optional tint, bookmark listener, and finally the section rule that
     * can hide the bookmark.
     */
    @Override
    public final void onBindViewHolder(RecyclerHolderBase viewHolder, int position) {
        BaseCardViewHolder baseCardViewHolder = (BaseCardViewHolder) viewHolder;
        // Read once per bind, so a changed AppConfig.textSize shows only on rows bound afterwards;
        // the first card never applies it.
        String fontSize = this.sizeConfig.textSize;
        // Locale.ROOT keeps the case conversions below independent of the device language, so the
        // comparisons with "T" and "false" behave the same in every locale.
        Locale locale = Locale.ROOT;
        // With no items, the single row from getItemCount() is left as inflated.
        if (!this.items.isEmpty()) {
            // Position indexes items directly; with a non-empty list it stays below items.size()
            // for the count getItemCount reports.
            Item item = this.items.get(position);
            if (baseCardViewHolder.getItemViewType() == this.viewTypeFirst) {
                FirstCardViewHolder firstCardViewHolder = (FirstCardViewHolder) baseCardViewHolder;
                // When imageS is non-empty, the hero item uses imageM, and any other item whose
                // layout is not "T" uses imageS; with layout "T" and no hero, no request is made.
                // An empty imageS runs the same tests but builds the request with f() and no URL.
                // Either way, fields e and d are set to the placeholder drawable before c receives
                // the thumbnail view.
                if (item.getImageS().length() > 0) {
                    // The hero test reads the item's idx string, not the row position, so any row
                    // whose item has idx "0" loads imageM when useHeroImage is set.
                    if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                        w_2 request = s_2.d().e(item.getImageM());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(firstCardViewHolder.thumbnailView);
                    } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                        w_2 request = s_2.d().e(item.getImageS());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(firstCardViewHolder.thumbnailView);
                    }
                } else if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(firstCardViewHolder.thumbnailView);
                } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(firstCardViewHolder.thumbnailView);
                }
                // The first card keeps its layout's title size; only the other three cards apply
                // fontSize.
                firstCardViewHolder.titleText.setText(item.getHeadline());
                firstCardViewHolder.urlText.setText(item.getUrl());
                firstCardViewHolder.timeText.setText(item.getTimestamp());
                firstCardViewHolder.categoryNameText.setText(this.categoryName);
                firstCardViewHolder.categoryTitleText.setText(this.categoryTitle);
                firstCardViewHolder.sectionNameText.setText(this.sectionName);
                TextView textView = firstCardViewHolder.titleText;
                View view = firstCardViewHolder.itemView;
                // Title and thumbnail get separate SyraTixClickListener2 instances built from the
                // card's item view and a kind code; the codes differ per card type: 0 and 3 here,
                // 4/5, 6/7 and 1/2 on the other cards.
                textView.setOnClickListener(new SyraTixClickListener2(this, view, item, 0));
                firstCardViewHolder.thumbnailView.setOnClickListener(new SyraTixClickListener2(this, view, item, 3));
                // The bookmark is shown only when isModal reads "false" in any letter case; any
                // other value sets GONE (8), while 0 is VISIBLE.
                if (item.getIsModal().toLowerCase(locale).equals("false")) {
                    firstCardViewHolder.bookmarkIcon.setVisibility(0);
                } else {
                    firstCardViewHolder.bookmarkIcon.setVisibility(8);
                }
                // The icon shows bookmarkfill_2 when the headline is among savedHeadlines and
                // bookmark_12 otherwise; it keeps that state until the row is bound again.
                String headline = item.getHeadline();
                ArrayList<String> saved = this.savedHeadlines;
                if (ActOnlyHelper.containsHeadline(headline, saved)) {
                    firstCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    firstCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmark_12);
                }
                // The colour filter is set only when tintBookmarks is true.
                if (this.tintBookmarks) {
                    firstCardViewHolder.bookmarkIcon.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                // The bookmark listener also receives the holder, plus a kind code: 2 here, 3, 0
                // and 1 on the other cards.
                firstCardViewHolder.bookmarkIcon.setOnClickListener(new FollowupClickListener(view, item, this, firstCardViewHolder, 2));
                // Runs last so it overrides the isModal visibility: in the "Headlines" or
                // "EditorsPicks" section, an item with a non-empty tNo gets INVISIBLE (4), which
                // hides the icon but keeps its space. For example, sectionName "Headlines",
                // isModal "false" and tNo "12" end invisible.
                if ((Intrinsics.areEqual(this.sectionName, "Headlines") || Intrinsics.areEqual(this.sectionName, "EditorsPicks")) && item.getTNo().length() > 0) {
                    firstCardViewHolder.bookmarkIcon.setVisibility(4);
                }
            } else if (baseCardViewHolder.getItemViewType() == this.viewTypeSecond) {
                // The second, third and fourth cards repeat the first card's steps with their own
                // holder class and listener codes, and they also set the title size from fontSize.
                SecondCardViewHolder secondCardViewHolder = (SecondCardViewHolder) baseCardViewHolder;
                if (item.getImageS().length() > 0) {
                    if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                        w_2 request = s_2.d().e(item.getImageM());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(secondCardViewHolder.thumbnailView);
                    } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                        w_2 request = s_2.d().e(item.getImageS());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(secondCardViewHolder.thumbnailView);
                    }
                } else if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(secondCardViewHolder.thumbnailView);
                } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(secondCardViewHolder.thumbnailView);
                }
                secondCardViewHolder.titleText.setText(item.getHeadline());
                // setTextSize takes the parsed value in scaled pixels, so a textSize of "18" gives
                // an 18sp title.
                secondCardViewHolder.titleText.setTextSize(Float.parseFloat(fontSize));
                secondCardViewHolder.urlText.setText(item.getUrl());
                secondCardViewHolder.timeText.setText(item.getTimestamp());
                secondCardViewHolder.categoryNameText.setText(this.categoryName);
                secondCardViewHolder.categoryTitleText.setText(this.categoryTitle);
                secondCardViewHolder.sectionNameText.setText(this.sectionName);
                TextView textView = secondCardViewHolder.titleText;
                View view = secondCardViewHolder.itemView;
                textView.setOnClickListener(new SyraTixClickListener2(this, view, item, 4));
                secondCardViewHolder.thumbnailView.setOnClickListener(new SyraTixClickListener2(this, view, item, 5));
                if (item.getIsModal().toLowerCase(locale).equals("false")) {
                    secondCardViewHolder.bookmarkIcon.setVisibility(0);
                } else {
                    secondCardViewHolder.bookmarkIcon.setVisibility(8);
                }
                String headline = item.getHeadline();
                ArrayList<String> saved = this.savedHeadlines;
                if (ActOnlyHelper.containsHeadline(headline, saved)) {
                    secondCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    secondCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    secondCardViewHolder.bookmarkIcon.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                secondCardViewHolder.bookmarkIcon.setOnClickListener(new FollowupClickListener(view, item, this, secondCardViewHolder, 3));
                if ((Intrinsics.areEqual(this.sectionName, "Headlines") || Intrinsics.areEqual(this.sectionName, "EditorsPicks")) && item.getTNo().length() > 0) {
                    secondCardViewHolder.bookmarkIcon.setVisibility(4);
                }
            } else if (baseCardViewHolder.getItemViewType() == this.viewTypeThird) {
                ThirdCardViewHolder thirdCardViewHolder = (ThirdCardViewHolder) baseCardViewHolder;
                if (item.getImageS().length() > 0) {
                    if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                        w_2 request = s_2.d().e(item.getImageM());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(thirdCardViewHolder.thumbnailView);
                    } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                        w_2 request = s_2.d().e(item.getImageS());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(thirdCardViewHolder.thumbnailView);
                    }
                } else if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(thirdCardViewHolder.thumbnailView);
                } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(thirdCardViewHolder.thumbnailView);
                }
                thirdCardViewHolder.titleText.setText(item.getHeadline());
                thirdCardViewHolder.titleText.setTextSize(Float.parseFloat(fontSize));
                thirdCardViewHolder.urlText.setText(item.getUrl());
                thirdCardViewHolder.timeText.setText(item.getTimestamp());
                thirdCardViewHolder.categoryNameText.setText(this.categoryName);
                thirdCardViewHolder.categoryTitleText.setText(this.categoryTitle);
                thirdCardViewHolder.sectionNameText.setText(this.sectionName);
                TextView textView = thirdCardViewHolder.titleText;
                View view = thirdCardViewHolder.itemView;
                textView.setOnClickListener(new SyraTixClickListener2(this, view, item, 6));
                thirdCardViewHolder.thumbnailView.setOnClickListener(new SyraTixClickListener2(this, view, item, 7));
                if (item.getIsModal().toLowerCase(locale).equals("false")) {
                    thirdCardViewHolder.bookmarkIcon.setVisibility(0);
                } else {
                    thirdCardViewHolder.bookmarkIcon.setVisibility(8);
                }
                String headline = item.getHeadline();
                ArrayList<String> saved = this.savedHeadlines;
                if (ActOnlyHelper.containsHeadline(headline, saved)) {
                    thirdCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    thirdCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    thirdCardViewHolder.bookmarkIcon.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                thirdCardViewHolder.bookmarkIcon.setOnClickListener(new FollowupClickListener(view, item, this, thirdCardViewHolder, 0));
                if ((Intrinsics.areEqual(this.sectionName, "Headlines") || Intrinsics.areEqual(this.sectionName, "EditorsPicks")) && item.getTNo().length() > 0) {
                    thirdCardViewHolder.bookmarkIcon.setVisibility(4);
                }
            } else if (baseCardViewHolder.getItemViewType() == this.viewTypeFourth) {
                FourthCardViewHolder fourthCardViewHolder = (FourthCardViewHolder) baseCardViewHolder;
                if (item.getImageS().length() > 0) {
                    if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                        w_2 request = s_2.d().e(item.getImageM());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(fourthCardViewHolder.thumbnailView);
                    } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                        w_2 request = s_2.d().e(item.getImageS());
                        request.e = R.drawable.placeholder;
                        request.d = R.drawable.placeholder;
                        request.c(fourthCardViewHolder.thumbnailView);
                    }
                } else if (Intrinsics.areEqual(item.getIdx(), "0") && this.useHeroImage) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(fourthCardViewHolder.thumbnailView);
                } else if (!item.getLayout().toUpperCase(locale).equals("T")) {
                    w_2 request = s_2.d().f();
                    request.e = R.drawable.placeholder;
                    request.d = R.drawable.placeholder;
                    request.c(fourthCardViewHolder.thumbnailView);
                }
                fourthCardViewHolder.titleText.setText(item.getHeadline());
                fourthCardViewHolder.titleText.setTextSize(Float.parseFloat(fontSize));
                fourthCardViewHolder.urlText.setText(item.getUrl());
                fourthCardViewHolder.timeText.setText(item.getTimestamp());
                fourthCardViewHolder.categoryNameText.setText(this.categoryName);
                fourthCardViewHolder.categoryTitleText.setText(this.categoryTitle);
                fourthCardViewHolder.sectionNameText.setText(this.sectionName);
                TextView textView = fourthCardViewHolder.titleText;
                View view = fourthCardViewHolder.itemView;
                textView.setOnClickListener(new SyraTixClickListener2(this, view, item, 1));
                fourthCardViewHolder.thumbnailView.setOnClickListener(new SyraTixClickListener2(this, view, item, 2));
                if (item.getIsModal().toLowerCase(locale).equals("false")) {
                    fourthCardViewHolder.bookmarkIcon.setVisibility(0);
                } else {
                    fourthCardViewHolder.bookmarkIcon.setVisibility(8);
                }
                String headline = item.getHeadline();
                ArrayList<String> saved = this.savedHeadlines;
                if (ActOnlyHelper.containsHeadline(headline, saved)) {
                    fourthCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmarkfill_2);
                } else {
                    fourthCardViewHolder.bookmarkIcon.setImageResource(R.drawable.bookmark_12);
                }
                if (this.tintBookmarks) {
                    fourthCardViewHolder.bookmarkIcon.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                fourthCardViewHolder.bookmarkIcon.setOnClickListener(new FollowupClickListener(view, item, this, fourthCardViewHolder, 1));
                // The same section rule as on the other cards; it must follow the isModal step to
                // take effect.
                if ((Intrinsics.areEqual(this.sectionName, "Headlines") || Intrinsics.areEqual(this.sectionName, "EditorsPicks")) && item.getTNo().length() > 0) {
                    fourthCardViewHolder.bookmarkIcon.setVisibility(4);
                }
            }
        }
    }
}
