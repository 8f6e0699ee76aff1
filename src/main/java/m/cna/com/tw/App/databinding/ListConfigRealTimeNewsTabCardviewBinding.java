/*
 * Bundles the root card and its three child views of the list_config_real_time_news_tab_cardview
 * layout into one object.
 */
package m.cna.com.tw.App.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * View binding for the list_config_real_time_news_tab_cardview layout; CategoryAdapter looks its
 * views up itself.
 */
public final class ListConfigRealTimeNewsTabCardviewBinding {
  @NonNull
  public final ImageView imgAddCategory;

  @NonNull
  public final TextView txtIndexCategory;

  @NonNull
  public final TextView txtRealTimeCategory;

  @NonNull
  private final CardView rootView;

  /**
   * The constructor is public and takes views that are already found, since there is no inflate or
   * bind here; the two TextViews share a type, so their order is not checked by the compiler.
   */
  public ListConfigRealTimeNewsTabCardviewBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAddCategory,
      @NonNull TextView txtIndexCategory,
      @NonNull TextView txtRealTimeCategory) {
    this.rootView = rootView;
    this.imgAddCategory = imgAddCategory;
    this.txtIndexCategory = txtIndexCategory;
    this.txtRealTimeCategory = txtRealTimeCategory;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
