/*
 * Holds a LinearLayout row with a label text and an input field.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LabelInputBinding implements ViewBinding {

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText searchText;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The label text is kept as cancelButton and the input field as searchText; nothing is looked up
   * or checked.
   */
  public LabelInputBinding(LinearLayout root, TextView labelText, EditText inputField) {
    this.rootView = root;
    this.cancelButton = labelText;
    this.searchText = inputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The search field of the search bar, kept as searchText.
   */
  public EditText getSearchEditText() {
    return searchText;
  }
}
