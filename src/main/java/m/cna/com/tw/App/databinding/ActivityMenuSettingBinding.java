/*
 * Gives typed access to the 31 child views of the activity_menu_setting layout: one FrameLayout,
 * one BottomNavigationView, six ImageViews, nine LinearLayout rows, four separator Views and ten
 * TextViews. inflate always takes a parent and an attach flag; it inflates, adds the root to
 * parent only when asked, and hands the root to bind. bind looks up every id under the root and
 * passes the views positionally to the private constructor, which stores each in a final field.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the activity_menu_setting layout. The rows, whose ids start with
 * linearLayout, are the layout* fields.
 */
public final class ActivityMenuSettingBinding {
  @NonNull
  public final FrameLayout addInMenuLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewAppTheme;

  /**
   * For example, bind fills layoutFeedback from R.id.linearLayoutFeedback, so search the XML for
   * the linearLayout-prefixed id when editing a row.
   */
  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutFeedbackText;

  @NonNull
  public final LinearLayout layoutFontSize;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutPrivacyText;

  @NonNull
  public final LinearLayout layoutRealTimeTabItems;

  @NonNull
  public final LinearLayout layoutStartFragment;

  @NonNull
  public final LinearLayout layoutThemeMode;

  @NonNull
  public final LinearLayout layoutVersionText;

  /**
   * Typed as plain View, so any view class under the separator ids is accepted.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  /**
   * The ten TextView fields run in alphabetical order from here, as do the constructor parameters
   * and bind's arguments. This lets the three lists be compared line by line.
   */
  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtFontSizeViewSubItem;

  @NonNull
  public final TextView txtPersonConfig;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtRealTimeNewsConfig;

  @NonNull
  public final TextView txtThemeMode;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final TextView txtVersionTitle;

  @NonNull
  public final TextView txtViewStartFragment;

  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, reached only through bind. The parameter order matches the argument order there, and
   * many neighbours share a type (ten TextViews in a row at the end), so a reordered line would
   * still compile and silently bind the wrong view.
   */
  private ActivityMenuSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addInMenuLayout,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView4,
      @NonNull ImageView imageView5,
      @NonNull ImageView imageViewAppTheme,
      @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutFeedbackText,
      @NonNull LinearLayout layoutFontSize,
      @NonNull LinearLayout layoutPrivacy,
      @NonNull LinearLayout layoutPrivacyText,
      @NonNull LinearLayout layoutRealTimeTabItems,
      @NonNull LinearLayout layoutStartFragment,
      @NonNull LinearLayout layoutThemeMode,
      @NonNull LinearLayout layoutVersionText,
      @NonNull View separator1,
      @NonNull View separator2,
      @NonNull View separator3,
      @NonNull View separator4,
      @NonNull TextView txtAbout,
      @NonNull TextView txtFeedback,
      @NonNull TextView txtFontSizeViewSubItem,
      @NonNull TextView txtPersonConfig,
      @NonNull TextView txtPrivacy,
      @NonNull TextView txtRealTimeNewsConfig,
      @NonNull TextView txtThemeMode,
      @NonNull TextView txtVersion,
      @NonNull TextView txtVersionTitle,
      @NonNull TextView txtViewStartFragment) {
    // Each final field must be assigned exactly once here or the class does not compile. Adding a
    // view therefore means adding a field, a parameter, an assignment and a bind argument
    // together.
    this.rootView = rootView;
    this.addInMenuLayout = addInMenuLayout;
    this.bottomNavigation = bottomNavigation;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageViewAppTheme = imageViewAppTheme;
    this.layoutFeedback = layoutFeedback;
    this.layoutFeedbackText = layoutFeedbackText;
    this.layoutFontSize = layoutFontSize;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutPrivacyText = layoutPrivacyText;
    this.layoutRealTimeTabItems = layoutRealTimeTabItems;
    this.layoutStartFragment = layoutStartFragment;
    this.layoutThemeMode = layoutThemeMode;
    this.layoutVersionText = layoutVersionText;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.txtAbout = txtAbout;
    this.txtFeedback = txtFeedback;
    this.txtFontSizeViewSubItem = txtFontSizeViewSubItem;
    this.txtPersonConfig = txtPersonConfig;
    this.txtPrivacy = txtPrivacy;
    this.txtRealTimeNewsConfig = txtRealTimeNewsConfig;
    this.txtThemeMode = txtThemeMode;
    this.txtVersion = txtVersion;
    this.txtVersionTitle = txtVersionTitle;
    this.txtViewStartFragment = txtViewStartFragment;
  }

  /**
   * Returns the same ConstraintLayout that bind received. When inflate was called with
   * attachToParent false, this is the view the caller must attach.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so that it can supply layout params to the root, while
    // the explicit addView below controls attaching.
    View root = inflater.inflate(R.layout.activity_menu_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuSettingBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    // Every lookup searches under the given rootView, so bind also works on a tree inflated
    // elsewhere, as long as it is this layout.
    return new ActivityMenuSettingBinding((ConstraintLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.addInMenuLayout),
        ViewFinder.findChildViewById(rootView, R.id.bottomNavigation),
        ViewFinder.findChildViewById(rootView, R.id.imageView1),
        ViewFinder.findChildViewById(rootView, R.id.imageView2),
        ViewFinder.findChildViewById(rootView, R.id.imageView3),
        ViewFinder.findChildViewById(rootView, R.id.imageView4),
        ViewFinder.findChildViewById(rootView, R.id.imageView5),
        ViewFinder.findChildViewById(rootView, R.id.imageViewAppTheme),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutFeedback),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutFeedbackText),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutFontSize),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutPrivacy),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutPrivacyText),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutRealTimeTabItems),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutStartFragment),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutThemeMode),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutVersionText),
        ViewFinder.findChildViewById(rootView, R.id.separator1),
        ViewFinder.findChildViewById(rootView, R.id.separator2),
        ViewFinder.findChildViewById(rootView, R.id.separator3),
        ViewFinder.findChildViewById(rootView, R.id.separator4),
        ViewFinder.findChildViewById(rootView, R.id.txtAbout),
        ViewFinder.findChildViewById(rootView, R.id.txtFeedback),
        ViewFinder.findChildViewById(rootView, R.id.txtFontSizeViewSubItem),
        ViewFinder.findChildViewById(rootView, R.id.txtPersonConfig),
        ViewFinder.findChildViewById(rootView, R.id.txtPrivacy),
        ViewFinder.findChildViewById(rootView, R.id.txtRealTimeNewsConfig),
        ViewFinder.findChildViewById(rootView, R.id.txtThemeMode),
        ViewFinder.findChildViewById(rootView, R.id.txtVersion),
        ViewFinder.findChildViewById(rootView, R.id.txtVersionTitle),
        ViewFinder.findChildViewById(rootView, R.id.txtViewStartFragment));
  }
}
