/*
 * Backs two kinds of list, picked by viewType. Mode 0 shows subscription entries as a cover image,
 * headline and clickable class name inflated from list_subscription_item. Any other mode shows
 * plain text rows of news item headlines from item_text. onCreateViewHolder and onBindViewHolder
 * switch on the same field, so each mode's bind step receives the holder type its create step
 * made. Clicks go to NewsClickListener for class names in mode 0 and to ItemClickListener2 for
 * whole rows otherwise.
 */
package app.syratix;

import app.news.item.ProjectItemBinding;
import app.ui.syratix.NewsClickListener;
import app.ui.holder.SubscriptionViewHolder;
import imaging.ImageLoader;
import imaging.ImageRequest;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolderBase;
import uf.ValueHolder;
import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.DataModel.SubscriptionModel.SubscriptionDataItem;
import m.cna.com.tw.App.R;

public final class SubscriptionListAdapter extends RecyclerAdapter {
    public final int viewType;
    /**
     * Holds SubscriptionDataItem entries in mode 0 and NewsDataModel Item entries in other modes;
     * those other modes cast it, so there it must be an ArrayList.
     */
    public final List items;
    public final Object owner;

    public SubscriptionListAdapter(List items, Object owner, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                SubscriptionViewHolder holder = (SubscriptionViewHolder) viewHolder;
                TextView classNameText = holder.classNameText;

                // Any exception while binding is swallowed, and the row's text and class-name
                // click listener are cleared so no earlier item's data is left behind.
                try {
                    // The ValueHolder is passed to NewsClickListener, so the listener reads the
                    // item from this box rather than looking it up by position.
                    ValueHolder current = new ValueHolder(0);
                    current.value = this.items.get(position);
                    // A null image string is treated as no image.
                    int imageLength = ((SubscriptionDataItem) current.value).getImageS() == null ? 0
                            : ((SubscriptionDataItem) current.value).getImageS().length();
                    ImageView coverImage = holder.coverImage;
                    // A non-empty string goes to ImageLoader with the placeholder as both
                    // placeholder and error image; a length of 0 sets the placeholder resource
                    // directly without a load.
                    if (imageLength > 0) {
                        ImageRequest request = ImageLoader.getInstance()
                                .load(((SubscriptionDataItem) current.value).getImageS());
                        request.placeholderResId = R.drawable.placeholder;
                        request.errorResId = R.drawable.placeholder;
                        request.into(coverImage);
                    } else {
                        coverImage.setImageResource(R.drawable.placeholder);
                    }

                    holder.headlineText.setText(((SubscriptionDataItem) current.value).getHeadline());
                    classNameText.setText(((SubscriptionDataItem) current.value).getClassName());
                    // Set last, so a failure anywhere earlier skips it and the catch clears the
                    // listener instead.
                    classNameText.setOnClickListener(new NewsClickListener(this, holder, current));
                } catch (Exception e) {
                    holder.headlineText.setText("");
                    classNameText.setText("");
                    classNameText.setOnClickListener(null);
                }
                return;
            }
            default: {
                // Text rows look up R.id.textView on every bind, and unlike mode 0 nothing here
                // catches a failure.
                View itemView = ((TextItemViewHolder) viewHolder).itemView;
                ((TextView) itemView.findViewById(R.id.textView))
                        .setText(((Item) ((ArrayList) this.items).get(position)).getHeadline());
                // The listener captures the position at bind time and a fixed 1 as its third
                // argument.
                itemView.setOnClickListener(new ItemClickListener2(this, position, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0: {
                parent.getContext();
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_subscription_item, parent,
                        false);
                // Remembers which child view was looked up last, for the error message
                int missingId = R.id.btnSubscription;
                TextView subscribeButton = (TextView) ViewFinder.findChildViewById(view, R.id.btnSubscription);
                if (subscribeButton != null) {
                    missingId = R.id.frameLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayout);
                    if (frameLayout != null) {
                        missingId = R.id.imgSubscriptionItem;
                        ImageView itemImage = (ImageView) ViewFinder.findChildViewById(view, R.id.imgSubscriptionItem);
                        if (itemImage != null) {
                            // The root LinearLayout is passed to the binding twice, as its root
                            // and as one of its layout fields.
                            LinearLayout rootLayout = (LinearLayout) view;
                            missingId = R.id.txtSubscriptionItem;
                            TextView itemText = (TextView) ViewFinder.findChildViewById(view, R.id.txtSubscriptionItem);
                            if (itemText != null) {
                                ProjectItemBinding binding = new ProjectItemBinding(rootLayout, subscribeButton,
                                        frameLayout, itemImage, rootLayout, itemText);
                                return new SubscriptionViewHolder(binding);
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null; the message names the child that was
                // missing.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                // No child checks here; the holder just wraps the inflated view.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
                return new TextItemViewHolder(view);
            }
        }
    }
}
