/*
 * Gives a screen typed fields for the three buttons, the edit row, the list and the count text of
 * the fragment_save_items layout. inflate builds the view tree and passes it to bind. bind finds
 * each child through ViewFinder and passes them to the private constructor in its parameter order.
 * getRoot returns the top LinearLayout.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.R;

import views.ViewFinder;

/**
 * View binding for the fragment_save_items layout.
 */
public final class FragmentSaveItemsBinding {
  @NonNull
  public final Button btndeselect;

  @NonNull
  public final Button btnremove;

  @NonNull
  public final Button btnselect;

  @NonNull
  public final LinearLayout linearLayoutEdit;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtNumberChecked;

  @NonNull
  private final LinearLayout rootView;

  /**
   * btndeselect, btnremove and btnselect share a type, so swapping their order here or in bind
   * would still compile but bind the wrong buttons.
   */
  private FragmentSaveItemsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btndeselect,
      @NonNull Button btnremove,
      @NonNull Button btnselect,
      @NonNull LinearLayout linearLayoutEdit,
      @NonNull RecyclerView recycler,
      @NonNull TextView txtNumberChecked) {
    this.rootView = rootView;
    this.btndeselect = btndeselect;
    this.btnremove = btnremove;
    this.btnselect = btnselect;
    this.linearLayoutEdit = linearLayoutEdit;
    this.recycler = recycler;
    this.txtNumberChecked = txtNumberChecked;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_save_items, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveItemsBinding bind(@NonNull View rootView) {
    // The cast needs the layout's top view to be a LinearLayout, or it throws ClassCastException.
    return new FragmentSaveItemsBinding((LinearLayout) rootView,
        ViewFinder.findChildViewById(rootView, R.id.btndeselect),
        ViewFinder.findChildViewById(rootView, R.id.btnremove),
        ViewFinder.findChildViewById(rootView, R.id.btnselect),
        ViewFinder.findChildViewById(rootView, R.id.linearLayoutEdit),
        ViewFinder.findChildViewById(rootView, R.id.recycler),
        ViewFinder.findChildViewById(rootView, R.id.txtNumberChecked));
  }
}
