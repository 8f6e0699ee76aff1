package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import geometry.CornerStyle;
import m.cna.com.tw.App.R;
import shape.CornerRadius;
import shape.CutCornerStyle;
import shape.EdgeStyle;
import shape.FixedCornerRadius;
import shape.RoundedCornerStyle;
import shape.ShapeModel;
import viewutil.ViewFinder;

/**
 * This class serves two roles. The inflate methods fill the fields with the views of a news row.
 * The no-arg constructor and setAllCornerRadii fill the same fields with shape parts, which
 * build() turns into a ShapeModel. Which role an instance has depends only on how it was created.
 */
public final class NewsItemVariantBinding {
    public Object rootView;
    public Object linearLayoutPadding;
    public Object overlapWebviewThumbnail;
    public Object saveNews;
    public Object thumbnail;
    public Object timeStamp;
    public Object title;
    public Object txtHiddenCategory;
    public Object txtHiddenCategoryName;
    public Object txtHiddenRootName;
    public Object txtHiddenTopicNo;
    public Object url;

    /**
     * Argument order matches the lookup order in the inflate methods. Seven parameters are
     * TextViews and three are ImageViews, so a swapped pair still compiles.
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

    // Default shape: four corner styles, four zero radii and four edge styles.
    public NewsItemVariantBinding() {
        // Field order matters to build(). The first four fields are corner styles, the next four
        // are radii and the last four are edges. Corners run top-left, top-right, bottom-right,
        // bottom-left; edges run top, right, bottom, left.
        rootView = new RoundedCornerStyle();
        linearLayoutPadding = new RoundedCornerStyle();
        overlapWebviewThumbnail = new RoundedCornerStyle();
        saveNews = new RoundedCornerStyle();
        thumbnail = new FixedCornerRadius(0.0F);
        timeStamp = new FixedCornerRadius(0.0F);
        title = new FixedCornerRadius(0.0F);
        txtHiddenCategory = new FixedCornerRadius(0.0F);
        txtHiddenCategoryName = new EdgeStyle(0);
        txtHiddenRootName = new EdgeStyle(0);
        txtHiddenTopicNo = new EdgeStyle(0);
        url = new EdgeStyle(0);
    }

    // Only touches the style's class; nothing is returned or changed.
    public static void checkCornerStyle(CornerStyle style) {
        // A null style, or any other CornerStyle type, matches neither branch and returns without
        // error.
        if (style instanceof RoundedCornerStyle) {
            ((RoundedCornerStyle) style).getClass();
            return;
        }
        if (style instanceof CutCornerStyle) {
            ((CutCornerStyle) style).getClass();
        }
    }

    /**
     * Wide row layout. It needs the same eleven ids as inflateTiled and inflateHorizontal, and
     * only the layout resource differs. A layout change must therefore keep all of them in each
     * variant. The row is not attached to parent.
     */
    public static NewsItemVariantBinding inflateWide(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newsitems_w, parent, false);
        // i tracks the id being looked up, so the final throw names the first missing one.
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
                                                    // The root must be a ConstraintLayout or this cast
                                                    // throws ClassCastException. All twelve views are
                                                    // kept, in constructor order.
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Tiled row layout. Lookups, required ids and failure behave exactly as in inflateWide.
     */
    public static NewsItemVariantBinding inflateTiled(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newsitems_t, parent, false);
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Horizontal row layout. Lookups, required ids and failure behave exactly as in inflateWide.
     */
    public static NewsItemVariantBinding inflateHorizontal(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_newsitems_h, parent, false);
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Each call creates a new ShapeModel from the current fields. The casts need the fields to
     * hold shape parts, as the no-arg constructor sets them; on an instance from an inflate method
     * the fields hold views. Null fields, as left by the int constructor, pass the casts and leave
     * the matching model parts null.
     */
    public ShapeModel build() {
        ShapeModel model = new ShapeModel(0);
        // Corners go clockwise from the top-left: rootView, linearLayoutPadding,
        // overlapWebviewThumbnail, saveNews.
        model.topLeftStyle = (CornerStyle) rootView;
        model.topRightStyle = (CornerStyle) linearLayoutPadding;
        model.bottomRightStyle = (CornerStyle) overlapWebviewThumbnail;
        model.bottomLeftStyle = (CornerStyle) saveNews;
        // Radii follow the same corner order as the styles above.
        model.topLeftRadius = (CornerRadius) thumbnail;
        model.topRightRadius = (CornerRadius) timeStamp;
        model.bottomRightRadius = (CornerRadius) title;
        model.bottomLeftRadius = (CornerRadius) txtHiddenCategory;
        // Edges go in the order top, right, bottom, left.
        model.topEdge = (EdgeStyle) txtHiddenCategoryName;
        model.rightEdge = (EdgeStyle) txtHiddenRootName;
        model.bottomEdge = (EdgeStyle) txtHiddenTopicNo;
        model.leftEdge = (EdgeStyle) url;
        return model;
    }

    /**
     * Replaces all four radius fields with fresh objects. For example, 8f makes every corner
     * radius 8. Styles and edges are left as they are. Models already returned by build() keep the
     * earlier radius objects, because build copies the references at call time.
     */
    public void setAllCornerRadii(float radius) {
        thumbnail = new FixedCornerRadius(radius);
        timeStamp = new FixedCornerRadius(radius);
        title = new FixedCornerRadius(radius);
        txtHiddenCategory = new FixedCornerRadius(radius);
    }

    // Leaves every field null.
    public NewsItemVariantBinding(int ignored) {}
}
