/*
 * Inflates the list_newsitems_first row and gathers its views into one binding object, so callers
 * reach them without repeated lookups. inflate() checks each required id in a fixed order, with
 * one nested null test per view. The first missing view aborts with a NullPointerException naming
 * that id. A binding is created and its fields assigned only when every check passes. Four ids are
 * checked but not kept, so the layout must still contain them.
 */
package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import m.cna.com.tw.App.R;
import viewutil.ViewFinder;

/**
 * Holds the views of list_newsitems_first. The fields stay null until inflate() fills them.
 */
public final class NewsItemFirstBinding {
    /**
     * Top-level view of the row; inflate() casts the layout root to ConstraintLayout, so a
     * different root type in the XML fails with ClassCastException before any field is set.
     */
    public ConstraintLayout rootView;
    public FrameLayout frameLayoutImage;
    public LinearLayout linearLayoutPadding;
    public ImageView overlapWebviewThumbnail;
    public ImageView saveNews;
    public ImageView thumbnail;
    public TextView timeStamp;
    public TextView title;
    /**
     * Like every field here it is public and non-final, so any holder of the binding can reassign
     * it after inflate() has run.
     */
    public WebView topicCollectionWebview;
    /**
     * Of the four hidden text views in the layout, only txtHiddenCategory is kept; the other three
     * are merely required to exist.
     */
    public TextView txtHiddenCategory;
    public TextView url;

    /**
     * Returns the rootView set by inflate(); inflate() leaves that view unattached, so this is the
     * view a caller adds to its container.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a binding from a fresh inflation; with attachToRoot false, parent only supplies
     * layout params and attaching the row is left to the caller.
     */
    public static NewsItemFirstBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newsitems_first, parent, false);
        // i always holds the id being checked, so a failed check makes the throw report exactly
        // that id; e.g. if timeStamp is absent, i equals R.id.timeStamp when control reaches the
        // throw.
        int i = R.id.frameLayout_image;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(root, i);
        if (frameLayout != null) {
            i = R.id.linearLayoutPadding;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(root, i);
            if (linearLayout != null) {
                i = R.id.overlap_webviewthumbnail;
                ImageView imageView = (ImageView) ViewFinder.findChild(root, i);
                if (imageView != null) {
                    i = R.id.saveNews;
                    ImageView imageView2 = (ImageView) ViewFinder.findChild(root, i);
                    if (imageView2 != null) {
                        i = R.id.thumbnail;
                        ImageView imageView3 = (ImageView) ViewFinder.findChild(root, i);
                        if (imageView3 != null) {
                            // thumbnail_cardview is only tested for presence and is not stored;
                            // removing it from the layout makes inflate() throw even though no
                            // field refers to it.
                            i = R.id.thumbnail_cardview;
                            if (((MaterialCardView) ViewFinder.findChild(root, i)) != null) {
                                i = R.id.timeStamp;
                                TextView textView = (TextView) ViewFinder.findChild(root, i);
                                if (textView != null) {
                                    i = R.id.title;
                                    TextView textView2 = (TextView) ViewFinder.findChild(root, i);
                                    if (textView2 != null) {
                                        i = R.id.topicCollection_webview;
                                        WebView webView = (WebView) ViewFinder.findChild(root, i);
                                        if (webView != null) {
                                            i = R.id.txtHiddenCategory;
                                            TextView textView3 = (TextView) ViewFinder.findChild(root, i);
                                            if (textView3 != null) {
                                                // txtHiddenCategoryName, txtHiddenRootName and
                                                // txtHiddenTopicNo are likewise required here but
                                                // discarded after their checks.
                                                i = R.id.txtHiddenCategoryName;
                                                if (((TextView) ViewFinder.findChild(root, i)) != null) {
                                                    i = R.id.txtHiddenRootName;
                                                    if (((TextView) ViewFinder.findChild(root, i)) != null) {
                                                        i = R.id.txtHiddenTopicNo;
                                                        if (((TextView) ViewFinder.findChild(root, i)) != null) {
                                                            i = R.id.url;
                                                            TextView textView4 = (TextView) ViewFinder.findChild(root, i);
                                                            if (textView4 != null) {
                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                // The binding is created only after every lookup has
                                                                // returned non-null, so a binding returned by
                                                                // inflate() never has a null field.
                                                                NewsItemFirstBinding binding = new NewsItemFirstBinding();
                                                                binding.rootView = rootLayout;
                                                                binding.frameLayoutImage = frameLayout;
                                                                binding.linearLayoutPadding = linearLayout;
                                                                binding.overlapWebviewThumbnail = imageView;
                                                                binding.saveNews = imageView2;
                                                                binding.thumbnail = imageView3;
                                                                binding.timeStamp = textView;
                                                                binding.title = textView2;
                                                                binding.topicCollectionWebview = webView;
                                                                binding.txtHiddenCategory = textView3;
                                                                binding.url = textView4;
                                                                return binding;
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
        // Reached only when some check fails; getResourceName turns the int id held in i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
