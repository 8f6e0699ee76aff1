/*
 * Adapter for a list whose whole content is one of three kinds, fixed per instance by viewType: 0
 * is an ArrayList of TopicX topics, 1 a list of caption strings, and any other value an int array
 * of drawable ids. The untyped data field holds that content, and getItemCount, onBindViewHolder
 * and onCreateViewHolder each cast it by the same viewType, so data and viewType must agree or the
 * casts fail. onCreateViewHolder inflates the matching layout, checks its required child views and
 * wraps them in a binding and holder; onBindViewHolder then fills that holder from data at the
 * position.
 */
package app.syratix;

import recycler.RecyclerHolderBase;
import recycler.RecyclerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ConfigFontSizeBinding;
import app.news.item.MorningItemBinding;
import app.news.item.OnboardingPageBinding;
import app.ui.holder.CaptionViewHolder;
import app.ui.holder.ImageOnlyViewHolder;
import app.ui.holder.TopicCollectionViewHolder;


import java.util.ArrayList;
import java.util.List;

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX;
import m.cna.com.tw.App.R;
import views.ViewFinder;

public final class MultiTypeAdapter extends RecyclerAdapter {
    /**
     * Selects the row kind for every position; the viewType argument of onCreateViewHolder is
     * ignored in favour of this field.
     */
    public final int viewType;
    /**
     * Public and mutable; with the int constructor only viewType 2 fills it, so for viewType 0 it
     * has to be set to an ArrayList of TopicX before the list counts rows.
     */
    public Object data;

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
        // type 2 shows the fixed onboarding images
        if (viewType == 2) {
            this.data = new int[]{R.drawable.visual1, R.drawable.visual2, R.drawable.visual3};
        }
    }

    /**
     * This constructor always selects kind 1, so data must hold Strings for the cast in onBindViewHolder.
     */
    public MultiTypeAdapter(List data) {
        this.viewType =1;
        this.data = data;
    }

    @Override
    public final int getItemCount() {
        switch (viewType){
            case 0:
                ArrayList<TopicX> data0 = (ArrayList<TopicX>) this.data;
            // An empty topic list reports no rows, as does an empty caption list.
            return !data0.isEmpty() ? data0.size() : 0;
            case 1:
                List<String> data1 = (List<String>) this.data;
                return !data1.isEmpty() ? data1.size() : 0;

            default:
                // For viewType 2 this gives 3 rows, one per onboarding image set in the
                // constructor.
                return ((int[]) this.data).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int position) {
        switch (viewType){
            case 0:
                TopicCollectionViewHolder holder0 = (TopicCollectionViewHolder) holder;
                ArrayList<TopicX> data00 = (ArrayList<TopicX>) this.data;
                // The topic's TNo goes into the row view's tag, and the row gets a click listener
                // carrying this adapter, the position and branch 0.
                String newsTNo = data00.get(position).getTNo();
                View rowView = holder0.rowView;
                rowView.setTag(newsTNo);

                String newsCaption = data00.get(position).getTitle();
                holder0.titleView.setText(newsCaption);

                rowView.setOnClickListener(new ItemClickListener2(this, position, 0));

                break;
            case 1:
                CaptionViewHolder holder1 = (CaptionViewHolder) holder;
                List<String> data01 = (List<String>) this.data;
                String news = data01.get(position);

                holder1.titleText.setText(news);

                break;
            default:
                ImageOnlyViewHolder holder2 = (ImageOnlyViewHolder) holder;
                int[] data02 = (int[]) this.data;
                ImageView imageView = holder2.imageView;
                // position indexes the drawable array directly, so with three images positions 0
                // to 2 map to visual1, visual2 and visual3.
                imageView.setImageResource(data02[position]);
                break;

        }
    }

    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType){
            case 0:
                View topicView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_topic_collection, parent, false);
                // id tracks the last view looked up, so a failure names the first missing child:
                // if the checkbox is found but linearLayout2 is not, id is linearLayout2 when the
                // exception message is built.
                int id = R.id.checkboxTopicNo;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(topicView, R.id.checkboxTopicNo);
                if (checkBox != null) {
                    id = R.id.linearLayout2;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(topicView, R.id.linearLayout2);
                    if (linearLayout != null) {
                        id = R.id.titleTopicNo;
                        TextView textView = (TextView) ViewFinder.findChildViewById(topicView, R.id.titleTopicNo);
                        if (textView != null) {
                            // The inflated root itself is cast to ConstraintLayout, so the
                            // layout's top element must be one; 16 is passed through to
                            // ConfigFontSizeBinding as given.
                            ConstraintLayout stdHolder = (ConstraintLayout) topicView;
                            ConfigFontSizeBinding binding = new ConfigFontSizeBinding(stdHolder, checkBox, textView, 16);
                            RecyclerHolderBase holder = new TopicCollectionViewHolder(binding);
                            return holder;
                        }
                    }
                }

                // A missing child ends in a NullPointerException naming the resource of the id
                // that was not found, instead of returning a holder to the list.
                String str = "Missing required view with ID: ".concat(topicView.getResources().getResourceName(id));
                throw new NullPointerException(str);

            case 1:
                parent.getContext();
                View morningView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_newsitems_morning, parent, false);
                // Same lookup chain as viewType 0: the dot image, then the text view, with id1
                // following along for the error message.
                int id1 = R.id.morningA_rvitem_dot;
                ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(morningView, R.id.morningA_rvitem_dot);
                if (imageView1 != null) {
                    id1 = R.id.morningA_rvitem_txt;
                    TextView textView1 = (TextView) ViewFinder.findChildViewById(morningView, R.id.morningA_rvitem_txt);
                    if (textView1 != null) {
                        // The morning layout's root must be a LinearLayout for this cast to
                        // succeed.
                        LinearLayout stdHolder1 = (LinearLayout) morningView;
                        MorningItemBinding binding = new MorningItemBinding(stdHolder1, imageView1, textView1);
                        RecyclerHolderBase holder = new CaptionViewHolder(binding);
                        return holder;
                    }
                }

                String str1 = "Missing required view with ID: ".concat(morningView.getResources().getResourceName(id1));
                throw new NullPointerException(str1);
            default:
                // Every viewType other than 0 and 1 builds an onboarding page holder around a
                // single image view.
                View onboardingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_onboarding, parent, false);
                int id2 = R.id.ui_onboaring_img;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(onboardingView, R.id.ui_onboaring_img);
                if (imageView2 != null) {
                    ConstraintLayout stdHolder2 = (ConstraintLayout) onboardingView;
                    OnboardingPageBinding binding = new OnboardingPageBinding(stdHolder2, imageView2);
                    RecyclerHolderBase holder = new ImageOnlyViewHolder(binding);
                    return holder;
                }

                String str2 = "Missing required view with ID: ".concat(onboardingView.getResources().getResourceName(id2));
                throw new NullPointerException(str2);
        }
    }
}
