/*
 * Holds the views of activity_config_font_size, a back button, a seek bar and a sample text, under
 * their ConstraintLayout root. It has no inflate or bind method, so it is built only from views
 * the caller has already found.
 */
package m.cna.com.tw.App.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * View binding for the activity_config_font_size layout; ConfigFontSizeActivity looks its views
 * up itself.
 */
public final class ActivityConfigFontSizeBinding {
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final IndicatorSeekBar listenerSeekBar;

  @NonNull
  public final TextView txtTemplateView;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor stores the references without checking them.
   */
  public ActivityConfigFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goBack,
      @NonNull IndicatorSeekBar listenerSeekBar,
      @NonNull TextView txtTemplateView) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.listenerSeekBar = listenerSeekBar;
    this.txtTemplateView = txtTemplateView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
