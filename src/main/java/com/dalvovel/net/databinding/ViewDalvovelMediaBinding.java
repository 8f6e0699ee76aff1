/*
 * Maps the view_dalvovel_media layout onto typed fields: callers inflate through either inflate
 * overload or call bind on an existing view, then reach the three children through the public
 * fields and the root through getRoot.
 */
package com.dalvovel.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvovel.net.R;
import com.dalvovel.net.trek.ads.vast.DalvovelPlayerView;
import com.dalvovel.net.trek.ads.webview.DalvovelWebView;

import views.ViewFinder;

/**
 * View binding for the view_dalvovel_media layout: a player view, a web view and a background image
 * under a ConstraintLayout root.
 */
public final class ViewDalvovelMediaBinding {
  @NonNull
  public final DalvovelPlayerView dalvovelPlayerView;

  @NonNull
  public final DalvovelWebView dalvovelWebView;

  @NonNull
  public final ImageView backgroundHolder;

  @NonNull
  private final ConstraintLayout rootView;

  private ViewDalvovelMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull DalvovelPlayerView dalvovelPlayerView, @NonNull DalvovelWebView dalvovelWebView,
      @NonNull ImageView backgroundHolder) {
    this.rootView = rootView;
    this.dalvovelPlayerView = dalvovelPlayerView;
    this.dalvovelWebView = dalvovelWebView;
    this.backgroundHolder = backgroundHolder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDalvovelMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDalvovelMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate delegates here with a null parent and false, producing a detached
    // tree.
    View root = inflater.inflate(R.layout.view_dalvovel_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDalvovelMediaBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order of player view, web view, then background image, and
    // id is overwritten before each lookup, so only the first missing one is reported and later
    // ones are not searched.
    missingId: {
      id = R.id.dalvovelPlayerView;
      DalvovelPlayerView dalvovelPlayerView = ViewFinder.findChildViewById(rootView, id);
      if (dalvovelPlayerView == null) {
        break missingId;
      }

      id = R.id.dalvovelWebView;
      DalvovelWebView dalvovelWebView = ViewFinder.findChildViewById(rootView, id);
      if (dalvovelWebView == null) {
        break missingId;
      }

      id = R.id.backgroundHolder;
      ImageView backgroundHolder = ViewFinder.findChildViewById(rootView, id);
      if (backgroundHolder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ViewDalvovelMediaBinding((ConstraintLayout) rootView, dalvovelPlayerView, dalvovelWebView,
          backgroundHolder);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the
    // NullPointerException message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
