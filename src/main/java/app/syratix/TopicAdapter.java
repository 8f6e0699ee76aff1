/*
 * Shows the topics of one ResultData in a RecyclerView, using three card layouts chosen per topic.
 * getItemViewType maps each topic's layout code to a view type, onCreateViewHolder inflates the
 * matching binding into a holder class, and onBindViewHolder fills that holder and wires its title
 * and image taps to TopicClickListener2. The three view-type constants must agree across these
 * methods, because the holder casts in onBindViewHolder depend on them. The title text size is
 * read from AppConfig on every bind.
 */
package app.syratix;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import config.AppConfig;
import images.ImageLoader;
import images.ImageRequest;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolderBase;
import runtime.ValueHolder;
import util.AnalyticsUtil;

import java.util.Locale;

import app.news.item.NewsItemVariantBinding;
import app.ui.holder.CarouselCardViewHolder;
import app.ui.holder.CarouselItemViewHolder;
import app.ui.holder.CarouselViewHolder;
import app.ui.holder.SimpleBaseViewHolder;
import app.ui.holder.TopicCallbacks;

import m.cna.com.tw.App.DataModel.NewsListDataModel.ResultData;
import m.cna.com.tw.App.R;

public final class TopicAdapter extends RecyclerAdapter {
    public final ResultData data;
    public final TopicCallbacks callbacks;
    /**
     * Set to true in the constructor, so position 0 gets the larger top padding.
     */
    public final boolean firstItemPadded;
    public final boolean darkMode;
    public final int headlineType;
    public final int photoType;
    public final int defaultType;
    public final AppConfig settings;

    public TopicAdapter(ResultData data, TopicCallbacks callbacks, boolean darkMode) {
        this.data = data;
        this.callbacks = callbacks;
        this.firstItemPadded = true;
        this.darkMode = darkMode;
        // View type ids: headline 2, photo 3, default 4; getItemViewType returns only these three.
        this.headlineType = 2;
        this.photoType = 3;
        this.defaultType = 4;
        this.settings = AppConfig.INSTANCE;
    }

    @Override
    public int getItemCount() {
        // Counts the topics list; every bind indexes into getTopics() again with the same
        // position.
        return this.data.getTopics().size();
    }

    @Override
    public RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // Type 2 gets the wide binding in a CarouselItemViewHolder, 3 the horizontal binding in a
        // CarouselViewHolder, and 4 or any other id the tiled binding in a CarouselCardViewHolder.
        return (viewType == this.headlineType) ? new CarouselItemViewHolder(
                NewsItemVariantBinding.inflateWide(
                        LayoutInflater.from(parent.getContext()), parent
                )
        ) : (viewType == this.photoType) ? new CarouselViewHolder(
                NewsItemVariantBinding.inflateHorizontal(
                        LayoutInflater.from(parent.getContext()), parent
                )
        ) : (viewType == this.defaultType) ? new CarouselCardViewHolder(
                NewsItemVariantBinding.inflateTiled(
                        LayoutInflater.from(parent.getContext()), parent
                )
        ) : new CarouselCardViewHolder(
                NewsItemVariantBinding.inflateTiled(
                        LayoutInflater.from(parent.getContext()), parent
                )
        );
    }

    @Override
    public int getItemViewType(int position) {
        String layout = this.data.getTopics().get(position).getLayout();
        // A one-character string hashes to its char code, so 72 is "H", 87 "W" and 88 "X"; equals
        // then confirms the match.
        int hashCode = layout.hashCode();
        int viewType = this.defaultType;
        // Worked cases: "W" gives headlineType 2, "H" gives photoType 3, and "X", "T", lowercase
        // "w" or any other code keep defaultType 4.
        if (hashCode != 72) {
            if (hashCode != 87) {
                if (hashCode == 88) {
                    layout.equals("X");
                }
            } else if (layout.equals("W")) {
                viewType = this.headlineType;
            }
        } else if (layout.equals("H")) {
            viewType = this.photoType;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerHolderBase holder, int index) {
        // Read once per bind and parsed as a float below; a non-numeric value throws
        // NumberFormatException.
        String textSize = this.settings.textSize;
        // A fresh holder on each bind carries this position's topic to both click listeners, so a
        // recycled view gets new listeners pointing at the new topic.
        ValueHolder holder0ref = new ValueHolder(0);
        holder0ref.element = this.data.getTopics().get(index);
        // Branches on the holder's recorded view type instead of recomputing it; each branch casts
        // to the holder class onCreateViewHolder made for that type.
        if (((SimpleBaseViewHolder) holder).getItemViewType() == this.headlineType) {
            CarouselItemViewHolder holder0 = (CarouselItemViewHolder) holder;
            View itemView = holder0.itemView;
            // The first card gets 16dp sides, a 24dp top and an 8dp bottom; every other card gets
            // 8dp on all sides.
            if (this.firstItemPadded && index == 0) {
                int left = AnalyticsUtil.dpToPx(itemView.getContext(), 16);
                int top = AnalyticsUtil.dpToPx(itemView.getContext(), 24);
                int right = AnalyticsUtil.dpToPx(itemView.getContext(), 16);
                int bottom = AnalyticsUtil.dpToPx(itemView.getContext(), 8);
                holder0.tagLayout.setPadding(left, top, right, bottom);
            } else {
                int inset = AnalyticsUtil.dpToPx(itemView.getContext(), 8);
                holder0.tagLayout.setPadding(inset, inset, inset, inset);
            }
            // A non-empty imageM is loaded from its URL and an empty one through loadEmpty(); both
            // use the placeholder drawable for loading and for errors.
            if (!this.data.getTopics().get(index).getImageM().isEmpty()) {
                // Layout "T" matched case-insensitively skips the image request; here the layout
                // was "W" when the type was chosen, so the check passes unless the topic changed
                // since.
                boolean equals = data.getTopics().get(index).getLayout().toUpperCase(Locale.ROOT).equals("T");
                if (!equals) {
                    ImageRequest holder2 = ImageLoader.getInstance().load(this.data.getTopics().get(index).getImageM());
                    holder2.placeholderRes = R.drawable.placeholder;
                    holder2.errorRes = R.drawable.placeholder;
                    holder2.into(holder0.imageView);
                }
            } else {
                boolean a11 = this.data.getTopics().get(index).getLayout().toUpperCase(Locale.ROOT).equals("T");
                if (!a11) {
                    ImageRequest holder2Empty = ImageLoader.getInstance().loadEmpty();
                    holder2Empty.placeholderRes = R.drawable.placeholder;
                    holder2Empty.errorRes = R.drawable.placeholder;
                    holder2Empty.into(holder0.imageView);
                }
            }
            // The thumbnail is hidden in every branch, and the dark-mode tint is still applied to
            // it.
            holder0.thumbnailImage.setVisibility(View.GONE);
            if (this.darkMode) {
                holder0.thumbnailImage.setColorFilter(Color.parseColor("#D7D7E0"));
            }
            holder0.titleText.setText(this.data.getTopics().get(index).getTitle());
            // setTextSize(float) uses scaled pixels, so a textSize of "16" gives 16sp.
            holder0.titleText.setTextSize(Float.parseFloat(textSize));
            // The topic's getTNo value fills the category slot, the whole list's category fills
            // the source slot, and the time slot gets a fixed label.
            holder0.categoryText.setText(this.data.getTopics().get(index).getTNo());
            holder0.sourceText.setText(this.data.getCategory());
            holder0.timeText.setText("NewsTopic");
            // Actions 0 and 1 mark title and image taps; the listener opens the same topic for
            // both.
            holder0.titleText.setOnClickListener(new TopicClickListener2(this, itemView, holder0ref, 0));
            holder0.imageView.setOnClickListener(new TopicClickListener2(this, itemView, holder0ref, 1));

        } else {
            // Photo cards are filled the same way as headline cards, with listener actions 2 and
            // 3.
            if (((SimpleBaseViewHolder) holder).getItemViewType() == this.photoType) {
                CarouselViewHolder holder1 = (CarouselViewHolder) holder;
                View itemView = holder1.itemView;
                if (this.firstItemPadded && index == 0) {
                    int left = AnalyticsUtil.dpToPx(itemView.getContext(), 16);
                    int top = AnalyticsUtil.dpToPx(itemView.getContext(), 24);
                    int right = AnalyticsUtil.dpToPx(itemView.getContext(), 16);
                    int bottom = AnalyticsUtil.dpToPx(itemView.getContext(), 8);
                    holder1.tagLayout.setPadding(left, top, right, bottom);
                } else {
                    int inset = AnalyticsUtil.dpToPx(itemView.getContext(), 8);
                    holder1.tagLayout.setPadding(inset, inset, inset, inset);
                }
                if (!this.data.getTopics().get(index).getImageM().isEmpty()) {
                    boolean a11 = this.data.getTopics().get(index).getLayout().toUpperCase(Locale.ROOT).equals("T");
                    if (!a11) {
                        ImageRequest holder2 = ImageLoader.getInstance().load(this.data.getTopics().get(index).getImageM());
                        holder2.placeholderRes = R.drawable.placeholder;
                        holder2.errorRes = R.drawable.placeholder;
                        holder2.into(holder1.imageView);
                    }
                } else {
                    boolean a11 = this.data.getTopics().get(index).getLayout().toUpperCase(Locale.ROOT).equals("T");
                    if (!a11) {
                        ImageRequest holder2Empty = ImageLoader.getInstance().loadEmpty();
                        holder2Empty.placeholderRes = R.drawable.placeholder;
                        holder2Empty.errorRes = R.drawable.placeholder;
                        holder2Empty.into(holder1.imageView);
                    }
                }
                holder1.thumbnailImage.setVisibility(View.GONE);
                if (this.darkMode) {
                    holder1.thumbnailImage.setColorFilter(Color.parseColor("#D7D7E0"));
                }
                holder1.titleText.setText(this.data.getTopics().get(index).getTitle());
                holder1.titleText.setTextSize(Float.parseFloat(textSize));
                holder1.categoryText.setText(this.data.getTopics().get(index).getTNo());
                holder1.sourceText.setText(this.data.getCategory());
                holder1.timeText.setText("NewsTopic");
                holder1.titleText.setOnClickListener(new TopicClickListener2(this, itemView, holder0ref, 2));
                holder1.imageView.setOnClickListener(new TopicClickListener2(this, itemView, holder0ref, 3));

            } else {
                // Default cards use actions 4 and 5. Because getItemViewType yields only 2, 3 or
                // 4, every holder matches one of the three branches.
                if (((SimpleBaseViewHolder) holder).getItemViewType() == this.defaultType) {
                    CarouselCardViewHolder holder2 = (CarouselCardViewHolder) holder;
                    View itemView = holder2.itemView;
                    if (this.firstItemPadded && index == 0) {
                        int left = AnalyticsUtil.dpToPx(itemView.getContext(), 16);
                        int top = AnalyticsUtil.dpToPx(itemView.getContext(), 24);
                        int right = AnalyticsUtil.dpToPx(itemView.getContext(), 16);
                        int bottom = AnalyticsUtil.dpToPx(itemView.getContext(), 8);
                        holder2.tagLayout.setPadding(left, top, right, bottom);
                    } else {
                        int inset = AnalyticsUtil.dpToPx(itemView.getContext(), 8);
                        holder2.tagLayout.setPadding(inset, inset, inset, inset);
                    }
                    if (!this.data.getTopics().get(index).getImageM().isEmpty()) {
                        // "T" topics get defaultType, so this is the branch where their cards show
                        // no requested image.
                        boolean a11 = this.data.getTopics().get(index).getLayout().toUpperCase(Locale.ROOT).equals("T");
                        if (!a11) {
                            ImageRequest holder2x = ImageLoader.getInstance().load(this.data.getTopics().get(index).getImageM());
                            holder2x.placeholderRes = R.drawable.placeholder;
                            holder2x.errorRes = R.drawable.placeholder;
                            holder2x.into(holder2.imageView);
                        }
                    } else {
                        boolean a11 = this.data.getTopics().get(index).getLayout().toUpperCase(Locale.ROOT).equals("T");
                        if (!a11) {
                            ImageRequest holder2Empty = ImageLoader.getInstance().loadEmpty();
                            holder2Empty.placeholderRes = R.drawable.placeholder;
                            holder2Empty.errorRes = R.drawable.placeholder;
                            holder2Empty.into(holder2.imageView);
                        }
                    }
                    holder2.thumbnailImage.setVisibility(View.GONE);
                    if (this.darkMode) {
                        holder2.thumbnailImage.setColorFilter(Color.parseColor("#D7D7E0"));
                    }
                    holder2.titleText.setText(this.data.getTopics().get(index).getTitle());
                    holder2.titleText.setTextSize(Float.parseFloat(textSize));
                    holder2.categoryText.setText(this.data.getTopics().get(index).getTNo());
                    holder2.sourceText.setText(this.data.getCategory());
                    holder2.timeText.setText("NewsTopic");
                    holder2.titleText.setOnClickListener(new TopicClickListener2(this, itemView, holder0ref, 4));
                    holder2.imageView.setOnClickListener(new TopicClickListener2(this, itemView, holder0ref, 5));
                }
            }
        }
    }
}
