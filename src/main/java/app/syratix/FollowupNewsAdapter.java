/*
 * Shows followup topics as draggable cards, one per element of the shared topics list, each with a
 * title, a topic number and an add icon. onCreateViewHolder inflates the card, checks that its
 * required child views exist and wraps them in a DraggableCategoryViewHolder. onBindViewHolder
 * fills that holder and attaches a FollowupTopicClickListener to the add icon. That listener edits
 * the same topics list and the follow store, then calls notifyDataSetChanged. The constructor
 * stores the list reference itself, so the adapter, its listeners and the caller all share one
 * list, and the row count follows its current size.
 */
package app.syratix;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.followup.topic.FollowupNewsFragment;
import app.ui.holder.DraggableCategoryViewHolder;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.databinding.ListFollowupNewsCardviewBinding;
import views.ViewFinder;

public final class FollowupNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of Topic objects; each element is cast to Topic on bind, so any other element type
     * fails there with a ClassCastException.
     */
    public final ArrayList topics;
    public final Gson gson;
    public final FollowupNewsFragment onAddTopic;
    public final FragmentActivity fragment;
    public final FollowupNewsFragment onRemoveTopic;
    public final boolean showHighlight;
    /**
     * Set from the parent in onCreateViewHolder; it stays null until the first holder is created.
     */
    public Context context;

    public FollowupNewsAdapter(FragmentActivity fragment, ArrayList topics, FollowupNewsFragment onAddTopic, FollowupNewsFragment onRemoveTopic, boolean showHighlight) {
        this.fragment = fragment;
        this.topics = topics;
        this.onAddTopic = onAddTopic;
        this.onRemoveTopic = onRemoveTopic;
        this.showHighlight = showHighlight;
        this.gson = new Gson();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The topic is wrapped in a holder object, so the click listener and any undo listener it
        // later creates work on the same element reference.
        uf.ValueHolder topic = new uf.ValueHolder(0);
        topic.value = this.topics.get(position);
        // The cast holds because onCreateViewHolder returns only DraggableCategoryViewHolder
        // instances.
        DraggableCategoryViewHolder holderForAdapterPosition =  (DraggableCategoryViewHolder)holder;
        TextView titleText = holderForAdapterPosition.titleText;
        titleText.setText(((Topic) topic.value).getTitle());

        TextView sourceTopic = holderForAdapterPosition.topicNoText;
        sourceTopic.setText(((Topic) topic.value).getTNo());

        // showHighlight is fixed at construction, so either every bound row gets the tint or none
        // does.
        if (this.showHighlight) {
            holderForAdapterPosition.addIcon.setColorFilter(Color.parseColor("#5092D2"));
        }

        View itemView = holderForAdapterPosition.itemView;
        ImageView imgAddTopic = holderForAdapterPosition.addIcon;
        // The bind-time position is captured here, and the listener later removes or inserts at
        // that index; notifyDataSetChanged rebinds every row, so each row's captured position is
        // refreshed after a change.
        imgAddTopic.setOnClickListener(new FollowupTopicClickListener(topic, itemView, this, position, holderForAdapterPosition));

        itemView.setOnLongClickListener(new CategoryLongClickListener(this, holderForAdapterPosition, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_followup_news_cardview, parent, false);
        // Every required child view must exist; otherwise report the first missing id
        int missingId = R.id.imgAddTopic;
        ImageView addIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.imgAddTopic);
        if (addIcon != null) {
            missingId = R.id.imgUpDown;
            if (ViewFinder.findChildViewById(view, R.id.imgUpDown) != null) {
                missingId = R.id.linearLayoutSubItem;
                if (ViewFinder.findChildViewById(view, R.id.linearLayoutSubItem) != null) {
                    missingId = R.id.txtFollowupSourceTopic;
                    TextView sourceTopic = (TextView) ViewFinder.findChildViewById(view, R.id.txtFollowupSourceTopic);
                    if (sourceTopic != null) {
                        missingId = R.id.txtIndexTopic;
                        TextView indexTopic = (TextView) ViewFinder.findChildViewById(view, R.id.txtIndexTopic);
                        if (indexTopic != null) {
                            // The inflated root must be a CardView, or this cast throws a
                            // ClassCastException.
                            CardView root = (CardView) view;
                            ListFollowupNewsCardviewBinding binding = new ListFollowupNewsCardviewBinding(root, addIcon, sourceTopic, indexTopic);
                            return new DraggableCategoryViewHolder(binding);
                        }
                    }
                }
            }
        }
        // imgUpDown and linearLayoutSubItem must be present even though the binding never receives
        // them. Example: if imgAddTopic and imgUpDown are found but linearLayoutSubItem is not,
        // missingId stays at linearLayoutSubItem and its resource name goes into the exception.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

}
