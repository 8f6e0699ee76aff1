/*
 * Binding for the view_dalvovel_web layout with no child lookups, so bind only checks and casts
 * the root that inflate or the caller supplies.
 */
package com.dalvovel.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvovel.net.R;

/**
 * View binding for the view_dalvovel_web layout, whose only bound view is its FrameLayout root.
 */
public final class ViewDalvovelWebBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewDalvovelWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDalvovelWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDalvovelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dalvovel_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDalvovelWebBinding bind(@NonNull View rootView) {
    // With no child to search, this explicit check is the only null guard; a null root throws
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new ViewDalvovelWebBinding((FrameLayout) rootView);
  }
}
