/*
 * Inflates the list_newstopic_cardview layout, a topic card holding a RecyclerView, and gathers
 * its views into an immutable binding. inflate() checks sixteen child ids one after another and
 * throws a NullPointerException naming the first missing one. When all are present, it passes
 * fifteen of the views, plus the root cast to ConstraintLayout, positionally to the constructor.
 * saveNews is required but is neither passed nor stored.
 */
package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.R;
import viewutil.ViewFinder;

/**
 * Binding for one topic card; every field is final and assigned once in the constructor.
 */
public final class NewsTopicCardBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayoutCardView;
    public final ImageView imageViewTopic;
    public final ImageView imgAddTopic;
    public final LinearLayout layoutTopicTitleAndAddTopicIcon;
    /**
     * The field holds a FrameLayout whatever its name suggests; inflate() casts the linearLayout2
     * view to FrameLayout, so the XML element must be one.
     */
    public final FrameLayout linearLayout2;
    /**
     * Nested list inside the card; this binding sets neither its adapter nor its layout manager.
     */
    public final RecyclerView newsTopicRecyclerView;
    public final TextView textViewTopicAbstract;
    public final TextView textViewTopicTitle;
    public final TextView timeStamp;
    public final TextView txtHiddenRootName;
    public final TextView txtHiddenTopicCollection;
    public final TextView txtViewUrl;

    /**
     * Arguments are positional, with nine TextViews in a row. A swap in inflate() still compiles
     * but binds the wrong view, so the call there must follow this parameter list exactly.
     */
    public NewsTopicCardBinding(ConstraintLayout rootView, ConstraintLayout constraintLayoutCardView, ImageView imageViewTopic, ImageView imgAddTopic, LinearLayout layoutTopicTitleAndAddTopicIcon, FrameLayout linearLayout2, RecyclerView newsTopicRecyclerView, TextView textViewTopicAbstract, TextView textViewTopicTitle, TextView timeStamp, TextView txtHiddenCategory, TextView txtHiddenCategoryName, TextView txtHiddenRootName, TextView txtHiddenTopicCollection, TextView txtHiddenTopicNo, TextView txtViewUrl) {
        this.rootView = rootView;
        this.constraintLayoutCardView = constraintLayoutCardView;
        this.imageViewTopic = imageViewTopic;
        this.imgAddTopic = imgAddTopic;
        this.layoutTopicTitleAndAddTopicIcon = layoutTopicTitleAndAddTopicIcon;
        this.linearLayout2 = linearLayout2;
        this.newsTopicRecyclerView = newsTopicRecyclerView;
        this.textViewTopicAbstract = textViewTopicAbstract;
        this.textViewTopicTitle = textViewTopicTitle;
        this.timeStamp = timeStamp;
        this.txtHiddenRootName = txtHiddenRootName;
        this.txtHiddenTopicCollection = txtHiddenTopicCollection;
        this.txtViewUrl = txtViewUrl;
    }

    /**
     * Returns the card's root, which inflate() leaves unattached to parent.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, using parent only for layout params, then checks the ids in the order
     * below.
     */
    public static NewsTopicCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newstopic_cardview, parent, false);
        int i = R.id.constraintLayoutCardView;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(root, i);
        if (constraintLayout != null) {
            i = R.id.imageViewTopic;
            ImageView imageView = (ImageView) ViewFinder.findChild(root, i);
            if (imageView != null) {
                i = R.id.imgAddTopic;
                ImageView imageView2 = (ImageView) ViewFinder.findChild(root, i);
                if (imageView2 != null) {
                    i = R.id.layoutTopicTitleAndAddTopicIcon;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(root, i);
                    if (linearLayout != null) {
                        i = R.id.linearLayout2;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(root, i);
                        if (frameLayout != null) {
                            i = R.id.newsTopicRecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(root, i);
                            if (recyclerView != null) {
                                // saveNews must exist in the card layout, yet its view is dropped
                                // after this check.
                                i = R.id.saveNews;
                                if (((ImageView) ViewFinder.findChild(root, i)) != null) {
                                    i = R.id.textViewTopicAbstract;
                                    TextView textView = (TextView) ViewFinder.findChild(root, i);
                                    if (textView != null) {
                                        i = R.id.textViewTopicTitle;
                                        TextView textView2 = (TextView) ViewFinder.findChild(root, i);
                                        if (textView2 != null) {
                                            i = R.id.timeStamp;
                                            TextView textView3 = (TextView) ViewFinder.findChild(root, i);
                                            if (textView3 != null) {
                                                i = R.id.txtHiddenCategory;
                                                TextView textView4 = (TextView) ViewFinder.findChild(root, i);
                                                if (textView4 != null) {
                                                    i = R.id.txtHiddenCategoryName;
                                                    TextView textView5 = (TextView) ViewFinder.findChild(root, i);
                                                    if (textView5 != null) {
                                                        i = R.id.txtHiddenRootName;
                                                        TextView textView6 = (TextView) ViewFinder.findChild(root, i);
                                                        if (textView6 != null) {
                                                            i = R.id.txtHiddenTopicCollection;
                                                            TextView textView7 = (TextView) ViewFinder.findChild(root, i);
                                                            if (textView7 != null) {
                                                                i = R.id.txtHiddenTopicNo;
                                                                TextView textView8 = (TextView) ViewFinder.findChild(root, i);
                                                                if (textView8 != null) {
                                                                    i = R.id.txtViewUrl;
                                                                    TextView textView9 = (TextView) ViewFinder.findChild(root, i);
                                                                    if (textView9 != null) {
                                                                        // Sixteen arguments: the root plus the fifteen found
                                                                        // views, in parameter order.
                                                                        return new NewsTopicCardBinding((ConstraintLayout) root, constraintLayout, imageView, imageView2, linearLayout, frameLayout, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; i still holds that id, e.g. R.id.imgAddTopic if the
        // add-topic icon is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
