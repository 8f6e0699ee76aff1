/*
 * Holds the views of activity_config_app_theme_mode under their ConstraintLayout root. It has no
 * inflate or bind method, so the caller must find every view itself and pass it to the public
 * constructor.
 */
package m.cna.com.tw.App.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for the activity_config_app_theme_mode layout; ConfigAppThemeModeActivity looks its
 * views up itself.
 */
public final class ActivityConfigAppThemeModeBinding {
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final RadioButton radioButtonLightMode;

  @NonNull
  public final RadioButton radioButtonSytemMode;

  @NonNull
  public final RadioButton radioButtondDarkMode;

  @NonNull
  public final TextView txtAppThemeMode;

  @NonNull
  private final ConstraintLayout rootView;

  public ActivityConfigAppThemeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goBack,
      @NonNull ImageView imageview1,
      @NonNull ImageView imageview2,
      @NonNull ImageView imageview3,
      @NonNull RadioButton radioButtonLightMode,
      @NonNull RadioButton radioButtonSytemMode,
      @NonNull RadioButton radioButtondDarkMode,
      @NonNull TextView txtAppThemeMode) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.radioButtonLightMode = radioButtonLightMode;
    this.radioButtonSytemMode = radioButtonSytemMode;
    this.radioButtondDarkMode = radioButtondDarkMode;
    this.txtAppThemeMode = txtAppThemeMode;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
