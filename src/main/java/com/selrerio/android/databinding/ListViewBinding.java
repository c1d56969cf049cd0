/*
 * bind looks up no children. It casts the given view to ListView and stores that one object both
 * as the root and as list, so getRoot() and list are identical. inflate loads list_view and passes
 * its root to bind.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrerio.android.R;
import com.selrerio.android.widget.ListView;

/**
 * View binding of list_view: the layout is one ListView (id list), which is also its root.
 */
public final class ListViewBinding implements ViewBinding {

  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private ListViewBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    // With no child id to report, a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A view passed in that is not a ListView fails this cast with ClassCastException.
    ListView list = (ListView) rootView;
    return new ListViewBinding(list, list);
  }
}
