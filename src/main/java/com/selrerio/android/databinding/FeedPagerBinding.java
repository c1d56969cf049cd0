/*
 * Binds feed_pager, whose LinearLayout root holds the category image, the red dot view, an
 * AliensTabLayout and a ViewPager2. The one-argument inflate passes no parent and does not attach.
 * The three-argument form inflates against parent for layout params and attaches by hand when
 * asked, so it then needs a non-null parent. bind resolves the four children in declaration order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.selrerio.android.widget.AliensTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of feed_pager.
 */
public final class FeedPagerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImgv;

  @NonNull
  public final View redDot;

  @NonNull
  public final AliensTabLayout tab;

  @NonNull
  public final ViewPager2 vPager;

  private FeedPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryImgv, @NonNull View redDot, @NonNull AliensTabLayout tab, @NonNull ViewPager2 vPager) {
    this.rootView = rootView;
    this.categoryImgv = categoryImgv;
    this.redDot = redDot;
    this.tab = tab;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPagerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor; id then holds the id that failed.
    missingId: {
      id = R.id.categoryImgv;
      ImageView categoryImgv = ViewBindings.findChildViewById(rootView, id);
      if (categoryImgv == null) {
        break missingId;
      }

      id = R.id.redDot;
      // redDot is typed as a plain View, so a view of any class with that id satisfies the lookup.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tab;
      AliensTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager2 vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type throws ClassCastException.
      return new FeedPagerBinding((LinearLayout) rootView, categoryImgv, redDot, tab, vPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
