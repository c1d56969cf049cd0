/*
 * Abstract binding for the publisher_detail layout. The subclass passes twelve views, which the
 * constructor stores as public fields, and two more, the header block and toolbar title, are found
 * by id from the root. setViewModel is left to the subclass, while the public viewModel field
 * holds the current model. inflate and bind obtain the concrete class through the library, using
 * R.layout.publisher_detail and the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.view.publisher.PublisherDetailViewModel;
import com.selrerio.android.widget.AliensCollapsingToolbarLayout;
import com.selrerio.android.widget.ListView;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.android.widget.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PublisherDetailBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public PublisherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView avatarIv, PlaceholderImageView backdrop,
      AliensCollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      ReadMoreTextView descriptionTv, TextView nameTv, LinearLayout publisherStatus, ListView rcv,
      TextView tvFollowers, TextView tvFollowing, Toolbar toolbar) {
    // The base constructor runs first, then every argument is stored unchanged, so a null passed
    // in stays null.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.avatarIv = avatarIv;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.descriptionTv = descriptionTv;
    this.nameTv = nameTv;
    this.publisherStatus = publisherStatus;
    this.rcv = rcv;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.toolbar = toolbar;
    // Both lookups search the tree under _root and return null when the id is absent, so either
    // field may be null. headerContent is typed View, so no particular layout class is assumed.
    this.headerContent = _root.findViewById(R.id.headerContent);
    this.toolbarTitle = _root.findViewById(R.id.title);
  }

  /**
   * The header block and the toolbar title, which AppBarOffsetListener cross-fades as the app bar
   * collapses (looked up by id; the subclass passes neither).
   */
  public final View headerContent;

  public final TextView toolbarTitle;

  /**
   * The concrete subclass decides how a new model is stored and rebound.
   */
  public abstract void setViewModel(PublisherDetailViewModel vm);

  public final com.google.android.material.appbar.AppBarLayout appbar;

  public final android.widget.ImageView avatarIv;

  public final com.selrerio.android.widget.PlaceholderImageView backdrop;

  public final com.selrerio.android.widget.AliensCollapsingToolbarLayout collapsingToolbar;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  public final com.selrerio.android.widget.ReadMoreTextView descriptionTv;

  public final android.widget.TextView nameTv;

  public final android.widget.LinearLayout publisherStatus;

  public final com.selrerio.android.widget.ListView rcv;

  public final android.widget.TextView tvFollowers;

  public final android.widget.TextView tvFollowing;

  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Public and writable, so it can be set without going through setViewModel.
   */
  public com.selrerio.android.view.publisher.PublisherDetailViewModel viewModel;

  @NonNull
  public static PublisherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.publisher_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublisherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  public static PublisherDetailBinding bind(@NonNull View view) {
    // Expects the root view of an inflated publisher_detail layout; the library's result is cast
    // to this type.
    return (PublisherDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publisher_detail);
  }
}
