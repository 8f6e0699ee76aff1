/*
 * Builds the views of activity_config_real_time_news_tab. inflate creates the view tree, bind
 * finds each child by id through ViewFinder.findChildViewById, and the private constructor stores
 * the results. Outside code can therefore obtain an instance only through inflate or bind.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the activity_config_real_time_news_tab layout.
 */
public final class ActivityConfigRealTimeNewsTabBinding {
  @NonNull
  public final RecyclerView configRealtimeTabRV;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView txtDragDrop;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConfigRealTimeNewsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView configRealtimeTabRV,
      @NonNull ImageView goBack,
      @NonNull TextView txtDragDrop) {
    this.rootView = rootView;
    this.configRealtimeTabRV = configRealtimeTabRV;
    this.goBack = goBack;
    this.txtDragDrop = txtDragDrop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigRealTimeNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigRealTimeNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters. The view is added to
    // the parent separately below, which lets bind receive the same root in both cases.
    View root = inflater.inflate(R.layout.activity_config_real_time_news_tab, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRealTimeNewsTabBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so the layout's top element must be one. The ids are
    // looked up under rootView in the order of the constructor's arguments.
    return new ActivityConfigRealTimeNewsTabBinding((ConstraintLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.configRealtimeTabRV),
        ViewFinder.findChildViewById(rootView, R.id.goBack),
        ViewFinder.findChildViewById(rootView, R.id.txtDragDrop));
  }
}
