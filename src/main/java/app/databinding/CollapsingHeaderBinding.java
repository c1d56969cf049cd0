/*
 * Abstract base that holds typed references to the header layout's views and offers static
 * factories for R.layout.nft_detail. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and keeps the view references in final fields.
 * Subclasses such as CollapsingBannerBinding fill those fields from their mapped bindings array.
 * inflate goes through ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind, both
 * with the default DataBindingComponent. The concrete binding class is therefore the one the data
 * binding library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.widget.AliensCollapsingToolbarLayout;
import com.selrerio.android.widget.PlaceholderImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields the subclass registers; CollapsingBannerBinding
   * passes 0.
   */
  public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appBar
      , ImageView blurThumb
      , AliensCollapsingToolbarLayout collapsingToolbar
      , FrameLayout headerContent
      , RecyclerView recyclerView
      , PlaceholderImageView thumb
      , Toolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.blurThumb = blurThumb;
    this.headerContent = headerContent;
    this.recyclerView = recyclerView;
    this.thumb = thumb;
    this.toolbar = toolbar;
  }

  //region fields
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView blurThumb;

  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PlaceholderImageView thumb;

  @NonNull
  public final Toolbar toolbar;

  /** The toolbar under the name the screen reads it by. */
  public Toolbar getToolBar() { return toolbar; }
  //endregion fields

  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates nft_detail and returns the binding created for it, which is a
    // concrete subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nft_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller has to attach getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static CollapsingHeaderBinding bind(@NonNull View view) {
    // The cast holds only if the view is the root of an nft_detail layout.
    return (CollapsingHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nft_detail);
  }
}
