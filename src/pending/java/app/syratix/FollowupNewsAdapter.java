package app.syratix;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import f2.d1_2;

import java.util.ArrayList;

import app.core.FollowupItemBinding;
import app.followup.topic.FollowupNewsFragment;
import app.ui.holder.DraggableCategoryViewHolder;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.R;

/**
 * Adapter of followed topics, one row per topic, each with an add icon and long-press handling.
 */
public final class FollowupNewsAdapter extends f2.f0_2 {
    public final ArrayList topics;
    public final com.google.gson.i gson;
    public final FollowupNewsFragment onAddTopic;
    public final androidx.fragment.app.j0_2 fragment;
    public final FollowupNewsFragment onRemoveTopic;
    public final boolean showHighlight;
    public Context context;

    public FollowupNewsAdapter(androidx.fragment.app.j0_2 fragment, ArrayList topics, FollowupNewsFragment onAddTopic, FollowupNewsFragment onRemoveTopic, boolean showHighlight) {
        this.fragment = fragment;
        this.topics = topics;
        this.onAddTopic = onAddTopic;
        this.onRemoveTopic = onRemoveTopic;
        this.showHighlight = showHighlight;
        this.gson = new com.google.gson.i();
    }


    @Override
    public void f(d1_2 holder, int position) {
        // Wrapped in a holder so the click listener changes the same object the row was bound
        // from.
        uf.ValueHolder topic = new uf.ValueHolder(0);
        topic.value = this.topics.get(position);
        DraggableCategoryViewHolder holderForAdapterPosition =  (DraggableCategoryViewHolder)holder;
        TextView titleText = holderForAdapterPosition.titleText;
        titleText.setText(((Topic) topic.value).getTitle());

        TextView sourceTopic = holderForAdapterPosition.topicNoText;
        sourceTopic.setText(((Topic) topic.value).getTNo());

        // showHighlight is final, so every row gets the same filter and recycled rows never need
        // it cleared.
        if (this.showHighlight) {
            holderForAdapterPosition.addIcon.setColorFilter(Color.parseColor("#5092D2"));
        }

        View itemView = holderForAdapterPosition.a;
        ImageView imgAddTopic = holderForAdapterPosition.addIcon;
        // The listener keeps this bind-time position for its later insert or remove.
        imgAddTopic.setOnClickListener(new FollowupTopicClickListener(topic, itemView, this, position, holderForAdapterPosition));

        itemView.setOnLongClickListener(new CategoryLongClickListener(this, holderForAdapterPosition, 1));
    }

    @Override
    public d1_2 g(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = com.google.android.gms.internal.ads.a_2.f(parent, R.layout.list_followup_news_cardview, parent, false);
        // Every required child view must exist; otherwise report the first missing id
        int missingId = R.id.imgAddTopic;
        ImageView addIcon = (ImageView) qa.b_2.l(view, R.id.imgAddTopic);
        if (addIcon != null) {
            missingId = R.id.imgUpDown;
            if (qa.b_2.l(view, R.id.imgUpDown) != null) {
                missingId = R.id.linearLayoutSubItem;
                if (qa.b_2.l(view, R.id.linearLayoutSubItem) != null) {
                    missingId = R.id.txtFollowupSourceTopic;
                    TextView sourceTopic = (TextView) qa.b_2.l(view, R.id.txtFollowupSourceTopic);
                    if (sourceTopic != null) {
                        missingId = R.id.txtIndexTopic;
                        TextView indexTopic = (TextView) qa.b_2.l(view, R.id.txtIndexTopic);
                        if (indexTopic != null) {
                            // The layout's root must be a CardView, or this cast throws.
                            CardView root = (CardView) view;
                            FollowupItemBinding binding = new FollowupItemBinding(root, addIcon, sourceTopic, indexTopic);
                            return new DraggableCategoryViewHolder(binding);
                        }
                    }
                }
            }
        }
        // The message names the first missing id in check order, which is the value missingId held
        // when the chain stopped.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int a() {
        // Unlike the topic card adapter, an empty list shows no rows.
        return this.topics.size();
    }

}
