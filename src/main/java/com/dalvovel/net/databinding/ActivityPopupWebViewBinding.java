/*
 * View binding for the activity_popup_web_view layout: inflate creates the view tree and hands it
 * to bind, which looks up the close button and web view under a ConstraintLayout root and wraps
 * all three, failing fast if either child is absent.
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
import com.dalvovel.net.trek.ads.webview.DalvovelWebView;

import views.ViewFinder;

public final class ActivityPopupWebViewBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final DalvovelWebView webView;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPopupWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull DalvovelWebView webView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; when attachToParent is true the root is added here,
    // so parent must then be non-null, and the binding still wraps the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_popup_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewFinder.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      DalvovelWebView webView = ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPopupWebViewBinding((ConstraintLayout) rootView, closeBtn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
