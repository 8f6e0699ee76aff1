/*
 * Bundles the root card, the nested followup list, the following row and the root topic text of
 * the list_followup_source layout into one object.
 */
package m.cna.com.tw.App.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for the list_followup_source layout; FollowupAdapter looks its views up itself.
 */
public final class ListFollowupSourceBinding {
  @NonNull
  public final RecyclerView followupRV;

  @NonNull
  public final LinearLayout linearLayoutFollowing;

  @NonNull
  public final TextView txtViewFollowupRootTopic;

  @NonNull
  private final CardView rootView;

  /**
   * Public and fed with views already found, since there is no inflate or bind; each argument has
   * its own type, so the compiler checks their order.
   */
  public ListFollowupSourceBinding(@NonNull CardView rootView,
      @NonNull RecyclerView followupRV,
      @NonNull LinearLayout linearLayoutFollowing,
      @NonNull TextView txtViewFollowupRootTopic) {
    this.rootView = rootView;
    this.followupRV = followupRV;
    this.linearLayoutFollowing = linearLayoutFollowing;
    this.txtViewFollowupRootTopic = txtViewFollowupRootTopic;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
