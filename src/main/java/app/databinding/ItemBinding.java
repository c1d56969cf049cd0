/*
 * Wraps four different list item layouts in one view binding type. Each constructor records which
 * layout it came from in layoutVariant. The same slot holds different widget types across layouts,
 * so several fields are typed Object, and callers must check layoutVariant before they cast them.
 * getRoot returns the root for whichever variant was built.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selrerio.android.widget.PercentageChangeTextView;
import com.selrerio.android.widget.PlaceholderImageView;

public final class ItemBinding implements ViewBinding {
  private final Object root;

  /**
   * Holds a TextView in variant 0, a PercentageChangeTextView in variant 1, an ImageView in
   * variant 2 and a PlaceholderImageView in variant 3.
   */
  public final Object actionView;

  public final TextView authorView;

  /**
   * Holds a FrameLayout in variant 0, a PlaceholderImageView in variants 1 and 3, and a plain View
   * in variant 2.
   */
  public final Object imageView;

  /**
   * Holds a TextView in variants 0 and 1 and a PlaceholderImageView in variant 2. In variant 3 it
   * holds a Guideline, which positions other views and draws nothing.
   */
  public final Object sourceView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView dateView;

  /**
   * Set once by whichever constructor runs: 0 for the FrameLayout-rooted layout, and 1 to 3 for
   * the ConstraintLayout-rooted ones.
   */
  public final int layoutVariant;

  public ItemBinding(ConstraintLayout root, PlaceholderImageView imageView, TextView titleView,
      TextView subtitleView, TextView authorView, PercentageChangeTextView actionView,
      TextView dateView, TextView sourceView) {
    this.layoutVariant = 1;
    this.root = root;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.authorView = authorView;
    this.actionView = actionView;
    this.dateView = dateView;
    this.sourceView = sourceView;
  }

  public ItemBinding(ConstraintLayout root, TextView titleView, View imageView,
      PlaceholderImageView sourceView, TextView subtitleView, ImageView actionView,
      TextView authorView, TextView dateView) {
    this.layoutVariant = 2;
    this.root = root;
    this.titleView = titleView;
    this.imageView = imageView;
    this.sourceView = sourceView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.authorView = authorView;
    this.dateView = dateView;
  }

  public ItemBinding(ConstraintLayout root, TextView titleView, PlaceholderImageView imageView,
      TextView subtitleView, Guideline sourceView, TextView authorView,
      PlaceholderImageView actionView, TextView dateView) {
    this.layoutVariant = 3;
    this.root = root;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.sourceView = sourceView;
    this.authorView = authorView;
    this.actionView = actionView;
    this.dateView = dateView;
  }

  public ItemBinding(FrameLayout root, TextView titleView, TextView subtitleView,
      FrameLayout imageView, TextView authorView, TextView dateView, TextView sourceView,
      TextView actionView) {
    this.layoutVariant = 0;
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.authorView = authorView;
    this.dateView = dateView;
    this.sourceView = sourceView;
    this.actionView = actionView;
  }

  public View getRoot() {
    // Every branch returns the stored root unchanged. The casts cannot fail, because each
    // constructor accepts only a root of the matching type.
    switch (layoutVariant) {
      case 1: {
        ConstraintLayout view = (ConstraintLayout) root;
        return view;
      }
      case 2: {
        ConstraintLayout view = (ConstraintLayout) root;
        return view;
      }
      default: {
        // Variant 0 is rooted in a FrameLayout, variant 3 in a ConstraintLayout.
        View view = (View) root;
        return view;
      }
    }
  }
}
