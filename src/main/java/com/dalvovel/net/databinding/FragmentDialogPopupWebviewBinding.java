/*
 * View binding for the fragment_dialog_popup_webview layout that exposes its close button and
 * popup web view; both inflate overloads funnel into bind, which can also be called on an already
 * inflated root.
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

public final class FragmentDialogPopupWebviewBinding {
  @NonNull
  public final ImageView closePopupWebViewBtn;

  @NonNull
  public final DalvovelWebView popupWebView;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDialogPopupWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePopupWebViewBtn, @NonNull DalvovelWebView popupWebView) {
    this.rootView = rootView;
    this.closePopupWebViewBtn = closePopupWebViewBtn;
    this.popupWebView = popupWebView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPopupWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately means the returned binding
    // always wraps the inflated layout root.
    View root = inflater.inflate(R.layout.fragment_dialog_popup_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPopupWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is the close button, then the web view; for example, if the button is present
    // but popupWebView is absent, id holds R.id.popupWebView at the break and the exception names
    // that resource.
    missingId: {
      id = R.id.closePopupWebViewBtn;
      ImageView closePopupWebViewBtn = ViewFinder.findChildViewById(rootView, id);
      if (closePopupWebViewBtn == null) {
        break missingId;
      }

      id = R.id.popupWebView;
      DalvovelWebView popupWebView = ViewFinder.findChildViewById(rootView, id);
      if (popupWebView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDialogPopupWebviewBinding((ConstraintLayout) rootView,
          closePopupWebViewBtn, popupWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
