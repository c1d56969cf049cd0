/*
 * Abstract binding type for the share layout. It holds the header, body and footer views, an
 * included publisher binding, and two variables: the share view model and a Glide request manager.
 * Concrete subclasses implement the two setters, and the static factories inflate or bind
 * R.layout.share with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.view.share.ShareViewModel;
import com.selrerio.android.widget.PlaceholderImageView;

public abstract class ShareFragmentBindingBase extends ViewDataBinding {
	// views
	public final TextView titleText;
	public final ConstraintLayout headerLayout;
	public final TextView subtitleText;
	public final FrameLayout bodyLayout;
	public final ConstraintLayout footerLayout;
	public final TextView footerText;
	public final PlaceholderImageView footerImage;
	/**
	 * Binding of an included layout, so that layout's own views are reached through it rather than
	 * through this class.
	 */
	public final PublisherBinding shareHeader;
	
	// variables
	public ShareViewModel shareViewModel;
	/**
	 * Glide request manager held as a layout variable and set through setRequestManager.
	 */
	public com.bumptech.glide.RequestManager requestManager;
	
	// values
	public static final int boundId = 0;
	
	/**
	 * Only the eight views assigned below are kept; the other view parameters (logo, share image,
	 * copy link, background, social icons and several texts) are received but not stored by this
	 * class.
	 */
	public ShareFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleText, ConstraintLayout headerLayout, TextView subtitleText, FrameLayout bodyLayout, PlaceholderImageView logoImage, ConstraintLayout footerLayout, TextView footerText, PlaceholderImageView shareImage, ImageView shareCopyLink, ImageView shareBg, PlaceholderImageView footerImage, PublisherBinding shareHeader, PlaceholderImageView snsTwitter, PlaceholderImageView snsTelegram, TextView copyLinkText, TextView sourceText, TextView textView20) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.headerLayout = headerLayout;
		this.subtitleText = subtitleText;
		this.bodyLayout = bodyLayout;
		this.footerLayout = footerLayout;
		this.footerText = footerText;
		this.footerImage = footerImage;
		this.shareHeader = shareHeader;
	}
	
	public abstract void setViewModel(ShareViewModel shareViewModel);
	public abstract void setRequestManager(com.bumptech.glide.RequestManager requestManager);
	
	

  @NonNull
  public static ShareFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Creates the concrete share binding through the runtime; attachToRoot follows LayoutInflater
    // semantics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareFragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ShareFragmentBindingBase bind(@NonNull View view) {
    return (ShareFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share);
  }
}
