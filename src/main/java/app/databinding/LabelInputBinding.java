package app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

public final class LabelInputBinding implements LayoutBinding {

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText inputField;

  /**
   * The root layout is accepted but not kept; only the label and input field are stored.
   */
  public LabelInputBinding(LinearLayout root, TextView labelText, EditText inputField) {
    this.labelText = labelText;
    this.inputField = inputField;
  }
}
