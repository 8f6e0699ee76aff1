/*
 * Bundles the root card, its add icon and its two text views of the list_followup_news_cardview
 * layout into one object.
 */
package m.cna.com.tw.App.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * View binding for the list_followup_news_cardview layout; FollowupNewsAdapter looks its views up
 * itself.
 */
public final class ListFollowupNewsCardviewBinding {
  @NonNull
  public final ImageView imgAddTopic;

  @NonNull
  public final TextView txtFollowupSourceTopic;

  @NonNull
  public final TextView txtIndexTopic;

  @NonNull
  private final CardView rootView;

  /**
   * Public and fed with views already found, since there is no inflate or bind; the two TextViews
   * share a type, so passing them swapped would still compile.
   */
  public ListFollowupNewsCardviewBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAddTopic,
      @NonNull TextView txtFollowupSourceTopic,
      @NonNull TextView txtIndexTopic) {
    this.rootView = rootView;
    this.imgAddTopic = imgAddTopic;
    this.txtFollowupSourceTopic = txtFollowupSourceTopic;
    this.txtIndexTopic = txtIndexTopic;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
