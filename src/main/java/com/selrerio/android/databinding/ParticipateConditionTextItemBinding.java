/*
 * Turns the participate_condition_text_item layout into typed references: inflate builds the view
 * tree and passes its root to bind, which looks up the edit text, its input layout and the name
 * label by id and wraps them with the root. Callers reach the views through the public fields and
 * getRoot. If the layout lacks any of the three ids, bind throws and no binding is created.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of participate_condition_text_item: a giveaway condition answered with text
 */
public final class ParticipateConditionTextItemBinding implements ViewBinding {

  /**
   * The layout's root; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView name;

  private ParticipateConditionTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipateConditionTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipateConditionTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the view; attaching
    // happens just below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.participate_condition_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipateConditionTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds that view's id, so
    // the error names the first missing one in the order editText, inputLayout, name.
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ParticipateConditionTextItemBinding((LinearLayout) rootView, editText, inputLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
