/*
 * Inflates any of three news row layouts into one shared, immutable binding of twelve views.
 * inflateWide, inflateTiled and inflateHorizontal differ only in the layout resource they inflate.
 * Each looks up the same eleven child ids in the same order and stops at the first missing one
 * with a NullPointerException naming it. Otherwise it passes the views positionally to the
 * constructor. Because every field is final and set once, a binding made by a factory holds all
 * twelve views or is never created.
 */
package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m.cna.com.tw.App.R;
import viewutil.ViewFinder;

/**
 * Views of a news row: the wide (list_newsitems_w), tiled (list_newsitems_t) and horizontal
 * (list_newsitems_h) rows share its ids.
 */
public final class NewsItemVariantBinding {
    /**
     * Root of whichever of the three layouts was inflated; the factories cast it to
     * ConstraintLayout, so each of those layouts needs that root type.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout linearLayoutPadding;
    public final ImageView overlapWebviewThumbnail;
    public final ImageView saveNews;
    public final ImageView thumbnail;
    public final TextView timeStamp;
    public final TextView title;
    /**
     * Unlike NewsItemFirstBinding, this binding keeps all four hidden text views, so variant rows
     * expose category name, root name and topic number views as well.
     */
    public final TextView txtHiddenCategory;
    public final TextView txtHiddenCategoryName;
    public final TextView txtHiddenRootName;
    public final TextView txtHiddenTopicNo;
    public final TextView url;

    /**
     * Parameters are positional and seven of them are TextView, so a swap still compiles but binds
     * the wrong view. The factories pass views in the declared field order, and a new field must
     * be added at the same position in every call.
     */
    public NewsItemVariantBinding(ConstraintLayout rootView, LinearLayout linearLayoutPadding, ImageView overlapWebviewThumbnail, ImageView saveNews, ImageView thumbnail, TextView timeStamp, TextView title, TextView txtHiddenCategory, TextView txtHiddenCategoryName, TextView txtHiddenRootName, TextView txtHiddenTopicNo, TextView url) {
        this.rootView = rootView;
        this.linearLayoutPadding = linearLayoutPadding;
        this.overlapWebviewThumbnail = overlapWebviewThumbnail;
        this.saveNews = saveNews;
        this.thumbnail = thumbnail;
        this.timeStamp = timeStamp;
        this.title = title;
        this.txtHiddenCategory = txtHiddenCategory;
        this.txtHiddenCategoryName = txtHiddenCategoryName;
        this.txtHiddenRootName = txtHiddenRootName;
        this.txtHiddenTopicNo = txtHiddenTopicNo;
        this.url = url;
    }

    /**
     * Returns the root the factories leave unattached, so the caller can add it to a container.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Wide row: inflates list_newsitems_w against parent for layout params without attaching it.
     */
    public static NewsItemVariantBinding inflateWide(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newsitems_w, parent, false);
        // i is updated before each lookup, so if, say, url is absent, i equals R.id.url when
        // control falls through to the throw.
        int i = R.id.linearLayoutPadding;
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
                        i = R.id.timeStamp;
                        TextView textView = (TextView) ViewFinder.findChild(root, i);
                        if (textView != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewFinder.findChild(root, i);
                            if (textView2 != null) {
                                i = R.id.txtHiddenCategory;
                                TextView textView3 = (TextView) ViewFinder.findChild(root, i);
                                if (textView3 != null) {
                                    i = R.id.txtHiddenCategoryName;
                                    TextView textView4 = (TextView) ViewFinder.findChild(root, i);
                                    if (textView4 != null) {
                                        i = R.id.txtHiddenRootName;
                                        TextView textView5 = (TextView) ViewFinder.findChild(root, i);
                                        if (textView5 != null) {
                                            i = R.id.txtHiddenTopicNo;
                                            TextView textView6 = (TextView) ViewFinder.findChild(root, i);
                                            if (textView6 != null) {
                                                i = R.id.url;
                                                TextView textView7 = (TextView) ViewFinder.findChild(root, i);
                                                if (textView7 != null) {
                                                    // Only reachable when all eleven lookups returned
                                                    // non-null; the root cast assumes the layout's top
                                                    // element is a ConstraintLayout.
                                                    return new NewsItemVariantBinding((ConstraintLayout) root, linearLayout, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Any failed check lands here; getResourceName resolves the stored id to its full resource
        // name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Tiled row: the checks and the binding are the same as in inflateWide, but list_newsitems_t
     * is inflated. That layout must therefore use the same ids and view types for the casts to
     * hold.
     */
    public static NewsItemVariantBinding inflateTiled(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newsitems_t, parent, false);
        // The check order matches inflateWide, so a tiled layout missing several ids reports the
        // same first id a wide layout would.
        int i = R.id.linearLayoutPadding;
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
                        i = R.id.timeStamp;
                        TextView textView = (TextView) ViewFinder.findChild(root, i);
                        if (textView != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewFinder.findChild(root, i);
                            if (textView2 != null) {
                                i = R.id.txtHiddenCategory;
                                TextView textView3 = (TextView) ViewFinder.findChild(root, i);
                                if (textView3 != null) {
                                    i = R.id.txtHiddenCategoryName;
                                    TextView textView4 = (TextView) ViewFinder.findChild(root, i);
                                    if (textView4 != null) {
                                        i = R.id.txtHiddenRootName;
                                        TextView textView5 = (TextView) ViewFinder.findChild(root, i);
                                        if (textView5 != null) {
                                            i = R.id.txtHiddenTopicNo;
                                            TextView textView6 = (TextView) ViewFinder.findChild(root, i);
                                            if (textView6 != null) {
                                                i = R.id.url;
                                                TextView textView7 = (TextView) ViewFinder.findChild(root, i);
                                                if (textView7 != null) {
                                                    // Same constructor call as in the other factories;
                                                    // any change to the argument order must be made in
                                                    // all three.
                                                    return new NewsItemVariantBinding((ConstraintLayout) root, linearLayout, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // The failure message has the same format as in the other factories and names the first id
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Horizontal row: inflates list_newsitems_h and runs the identical chain of checks.
     */
    public static NewsItemVariantBinding inflateHorizontal(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newsitems_h, parent, false);
        // Changing the check sequence in this method alone would make the horizontal row report a
        // different first missing id than the other two rows.
        int i = R.id.linearLayoutPadding;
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
                        i = R.id.timeStamp;
                        TextView textView = (TextView) ViewFinder.findChild(root, i);
                        if (textView != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewFinder.findChild(root, i);
                            if (textView2 != null) {
                                i = R.id.txtHiddenCategory;
                                TextView textView3 = (TextView) ViewFinder.findChild(root, i);
                                if (textView3 != null) {
                                    i = R.id.txtHiddenCategoryName;
                                    TextView textView4 = (TextView) ViewFinder.findChild(root, i);
                                    if (textView4 != null) {
                                        i = R.id.txtHiddenRootName;
                                        TextView textView5 = (TextView) ViewFinder.findChild(root, i);
                                        if (textView5 != null) {
                                            i = R.id.txtHiddenTopicNo;
                                            TextView textView6 = (TextView) ViewFinder.findChild(root, i);
                                            if (textView6 != null) {
                                                i = R.id.url;
                                                TextView textView7 = (TextView) ViewFinder.findChild(root, i);
                                                if (textView7 != null) {
                                                    // Returns a binding whose twelve fields all refer to
                                                    // views found in this inflation.
                                                    return new NewsItemVariantBinding((ConstraintLayout) root, linearLayout, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Reached on the first failed lookup, so no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
