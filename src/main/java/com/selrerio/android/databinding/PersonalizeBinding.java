/*
 * Binds the personalize layout: inflate creates it and hands the root to bind, which finds the
 * category list, the next button and the skip view by id. The skip control is held as a plain
 * TextView, not a button type. A binding exists only once all three views are found; otherwise
 * bind throws and names the first id it could not find.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of personalize.
 */
public final class PersonalizeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView skipButton;

  private PersonalizeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryList, @NonNull MaterialButton nextButton, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params until a caller adds it to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order categoryList, nextButton, skipButton; id keeps the last value tried,
      // and the code after the block turns it into a resource name for the message.
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new PersonalizeBinding((LinearLayout) rootView, categoryList, nextButton, skipButton);
    }
    // getResourceName returns the package:type/name form, so for skipButton the message ends in
    // id/skipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
