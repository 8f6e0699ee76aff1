/*
 * Drives a two-level follow-up source list. The four-argument constructor makes the outer adapter
 * (viewType 1), whose rows are Following categories, and each bound row builds an inner adapter
 * (viewType 0, no-arg constructor) over that category's Topic list. The outer row shows the
 * category name and hides its following layout once every topic is added. The inner adapter lists
 * only topics not yet added, each with a plus-circle button wired to FollowClickListener. The
 * viewType field, not the type argument RecyclerView passes in, picks the layout and binding, so
 * one adapter only ever yields one kind of holder.
 */
package app.syratix;

import app.followup.topic.FollowupSourceFragment;
import app.ui.holder.FollowupRootViewHolder;
import app.ui.holder.FollowupTopicViewHolder;
import uf.ValueHolder;
import kotlin.collections.CollectionsKt;
import views.ViewFinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Following;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.databinding.ListFollowupSourceBinding;
import m.cna.com.tw.App.databinding.ListFollowupSourceCardviewBinding;

public final class FollowupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed by the constructor: 0 for the inner topic list, 1 for the outer category list.
     */
    public final int viewType;
    /**
     * Holds Topic objects when viewType is 0 and Following objects when it is 1; the inner adapter
     * needs it assigned right after construction, before RecyclerView asks for a count.
     */
    public ArrayList topics;
    public FollowupSourceFragment listener;
    public boolean highlightAdded;

    public FollowupAdapter() {
        super();
        this.viewType = 0;
    }

    public FollowupAdapter(ArrayList topics, FragmentActivity owner, FollowupSourceFragment listener,
            boolean highlightAdded) {
        super();
        this.viewType = 1;
        this.topics = topics;
        this.listener = listener;
        this.highlightAdded = highlightAdded;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                // Keeps only the topics that are not added yet
                Iterable allTopics = this.topics;
                ArrayList notAdded = new ArrayList<>();
                for (Object topic : allTopics) {
                    if (!((Topic) topic).isAdded()) {
                        notAdded.add(topic);
                    }
                }
                ArrayList filtered = new ArrayList<>();
                CollectionsKt.toCollection(notAdded, filtered);
                // Each count call replaces topics with a new filtered list, so positions in
                // onBindViewHolder index that filtered list, while the category's own list object
                // is left as it was. Example: topics A (added), B, C give a count of 2, with B at
                // position 0 and C at position 1.
                this.topics = filtered;
                return !filtered.isEmpty() ? this.topics.size() : 0;
            }
            default: {
                ArrayList list = this.topics;
                return !list.isEmpty() ? list.size() : 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                FollowupTopicViewHolder holder = (FollowupTopicViewHolder) viewHolder;
                ImageView addButton = holder.addButton;

                // Any failure while binding is swallowed; whatever was set before it stays on the
                // row.
                try {
                    View itemView = holder.itemView;
                    // The topic is boxed in a ValueHolder so FollowClickListener is handed the
                    // same box that this row was bound from.
                    ValueHolder current = new ValueHolder(0);
                    Object topic = current.value = this.topics.get(position);
                    holder.titleText.setText(((Topic) topic).getTitle());
                    holder.indexText.setText(((Topic) current.value).getTNo());
                    addButton.setBackgroundResource(R.drawable.plus_circle_6);
                    if (this.highlightAdded) {
                        // Without highlightAdded the button keeps its drawable's own colors; with
                        // it a blue tint filter is applied.
                        addButton.setColorFilter(Color.parseColor("#5092D2"));
                    }

                    addButton.setOnClickListener(new FollowClickListener(current, itemView, this, position, holder));
                } catch (Exception e) {
                }
                return;
            }
            default: {
                FollowupRootViewHolder holder = (FollowupRootViewHolder) viewHolder;

                try {
                    Object following = this.topics.get(position);
                    holder.rootTitleText.setText(((Following) following).getCategoryName());
                    Iterable childTopics = ((Following) following).getTopics();
                    // Example: a category with three topics, two of them added, keeps the
                    // following layout visible; with all three added it is set to GONE (8). An
                    // empty topic list gives 0 == 0 and also hides it.
                    ArrayList added = new ArrayList<>();
                    for (Object topic : childTopics) {
                        if (((Topic) topic).isAdded()) {
                            added.add(topic);
                        }
                    }

                    // Every topic of this category is already added
                    if (added.size() == ((Following) following).getTopics().size()) {
                        holder.followingLayout.setVisibility(8);
                    } else {
                        holder.followingLayout.setVisibility(View.VISIBLE);
                    }

                    ArrayList<Topic> categoryTopics = ((Following) following).getTopics();
                    FollowupSourceFragment listener = this.listener;
                    boolean highlightAdded = this.highlightAdded;
                    // A fresh inner adapter is built on every bind, so a recycled row never keeps
                    // an earlier category's topics; it shares this adapter's listener and
                    // highlight setting.
                    FollowupAdapter childAdapter = new FollowupAdapter();
                    childAdapter.topics = categoryTopics;
                    childAdapter.listener = listener;
                    childAdapter.highlightAdded = highlightAdded;
                    holder.topicsRecycler.setAdapter(childAdapter);
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0: {
                parent.getContext();
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_followup_source_cardview,
                        parent, false);
                // missingId always names the view currently being looked up, so the exception
                // below names the first absent child in order: add button, sub-item layout, title,
                // index.
                int missingId = R.id.imgAddTopic;
                ImageView addButton = (ImageView) ViewFinder.findChildViewById(view, R.id.imgAddTopic);
                if (addButton != null) {
                    missingId = R.id.linearLayoutSubItem;
                    if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutSubItem) != null) {
                        missingId = R.id.txtFollowupSourceTopic;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.txtFollowupSourceTopic);
                        if (titleText != null) {
                            missingId = R.id.txtIndexTopic;
                            TextView indexText = (TextView) ViewFinder.findChildViewById(view, R.id.txtIndexTopic);
                            if (indexText != null) {
                                // The inflated root must itself be a CardView; it becomes the
                                // binding's root.
                                CardView cardView = (CardView) view;
                                ListFollowupSourceCardviewBinding binding = new ListFollowupSourceCardviewBinding(cardView, addButton, titleText,
                                        indexText);
                                return new FollowupTopicViewHolder(binding);
                            }
                        }
                    }
                }

                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                parent.getContext();
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_followup_source, parent,
                        false);
                // Same lookup chain for the outer row, in order: topics recycler, following
                // layout, root title.
                int missingId = R.id.followupRV;
                RecyclerView topicsRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.followupRV);
                if (topicsRecycler != null) {
                    missingId = R.id.linearLayoutFollowing;
                    LinearLayout followingLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                            R.id.linearLayoutFollowing);
                    if (followingLayout != null) {
                        missingId = R.id.txtViewFollowupRootTopic;
                        TextView rootTitleText = (TextView) ViewFinder.findChildViewById(view,
                                R.id.txtViewFollowupRootTopic);
                        if (rootTitleText != null) {
                            CardView cardView = (CardView) view;
                            ListFollowupSourceBinding binding = new ListFollowupSourceBinding(cardView, topicsRecycler,
                                    followingLayout, rootTitleText);
                            return new FollowupRootViewHolder(binding);
                        }
                    }
                }

                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
    }
}
