package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of login_bs.
 */
public final class LoginBsBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vPager;

  private LoginBsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vPager) {
    this.rootView = rootView;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBsBinding bind(@NonNull View rootView) {
    ViewPager2 vPager = ViewBindings.findChildViewById(rootView, R.id.vPager);
    if (vPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vPager)));
    }
    return new LoginBsBinding((FrameLayout) rootView, vPager);
  }
}
