package app.news.item;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a saved or visited story's row (list_mystory, list_mystory_edit):
 * checkBox is checkbox_nIndex, imageView thumbnail, dateText timeStamp, titleText title and
 * summaryText url. MyStoryListAdapter looks the views up itself.
 */
public final class ListItemBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  private final ConstraintLayout rootView;

  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull TextView dateText, @NonNull TextView titleText,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.dateText = dateText;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
