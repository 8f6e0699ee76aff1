/*
 * Builds the views of activity_config_startup, a back button and five radio buttons for the
 * start-up screen choice. inflate creates the view tree, bind finds each child by id through
 * ViewFinder.findChildViewById, and the private constructor stores them. Outside code can obtain
 * an instance only through inflate or bind.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the activity_config_startup layout.
 */
public final class ActivityConfigStartupBinding {
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RadioButton radioButtonFollowup;

  @NonNull
  public final RadioButton radioButtonMyStory;

  @NonNull
  public final RadioButton radioButtonRealTime;

  @NonNull
  public final RadioButton radioButtonStartHomePage;

  @NonNull
  public final RadioButton radioButtonStartMenu;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor is private, so every instance goes through bind and gets its views from the
   * tree under rootView.
   */
  private ActivityConfigStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goBack,
      @NonNull RadioButton radioButtonFollowup,
      @NonNull RadioButton radioButtonMyStory,
      @NonNull RadioButton radioButtonRealTime,
      @NonNull RadioButton radioButtonStartHomePage,
      @NonNull RadioButton radioButtonStartMenu) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.radioButtonFollowup = radioButtonFollowup;
    this.radioButtonMyStory = radioButtonMyStory;
    this.radioButtonRealTime = radioButtonRealTime;
    this.radioButtonStartHomePage = radioButtonStartHomePage;
    this.radioButtonStartMenu = radioButtonStartMenu;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree that is not attached to any parent, for a caller that sets it as the content
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters. The view is added to
    // the parent separately below, so bind receives the same root whichever way it was built.
    View root = inflater.inflate(R.layout.activity_config_startup, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigStartupBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so the layout's top element must be one. Each id is
    // looked up under rootView, and the results are passed in the constructor's argument order, so
    // a reordered line would put a view into the wrong field.
    return new ActivityConfigStartupBinding((ConstraintLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.goBack),
        ViewFinder.findChildViewById(rootView, R.id.radioButtonFollowup),
        ViewFinder.findChildViewById(rootView, R.id.radioButtonMyStory),
        ViewFinder.findChildViewById(rootView, R.id.radioButtonRealTime),
        ViewFinder.findChildViewById(rootView, R.id.radioButtonStartHomePage),
        ViewFinder.findChildViewById(rootView, R.id.radioButtonStartMenu));
  }
}
