/*
 * Abstract binding type for the NFT project card layout. It exposes the card's views as public
 * final fields and holds the Glide request manager and project item variables, which are set
 * through the abstract setters. It also offers getters for the five link buttons and the chain
 * badge. The badge getter looks the view up by id on each call instead of returning the logoImage
 * field. The static factories inflate or bind R.layout.nft_project_item with the default binding
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.item.FeedCardItem;

import com.selrerio.android.widget.NestedScrollableHost;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.android.widget.ReadMoreTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class VelveDexBindingBase extends ViewDataBinding {
	// views
	public final PlaceholderImageView placeholderImage;
	/**
	 * Chain badge view, filled from R.id.blockchainTechnologyImgv in VelveDexBinding's id table.
	 */
	public final ImageView logoImage;
	/**
	 * Filled from R.id.container.
	 */
	public final ConstraintLayout contentLayout;
	public final ReadMoreTextView descriptionText;
	public final FloatingActionButton websiteButton;
	public final FrameLayout websiteButtonContainer;
	/**
	 * Horizontal list whose layout VelveDexBinding sets on a full rebind.
	 */
	public final RecyclerView rcvView;
	public final FloatingActionButton twitterButton;
	public final FrameLayout twitterButtonContainer;
	public final TextView titleText;
	public final TextView subtitleText;
	/**
	 * Shows the token count after it is formatted into the nft_number_of_token string.
	 */
	public final TextView tokenCountText;
	public final FloatingActionButton discordButton;
	public final FrameLayout discordButtonContainer;
	/**
	 * Shows the formatted public sale value.
	 */
	public final TextView supplyText;
	public final FloatingActionButton instagramButton;
	public final FrameLayout instagramButtonContainer;
	public final FloatingActionButton openSeaButton;
	public final FrameLayout openSeaButtonContainer;
	
	// variables
	public com.bumptech.glide.RequestManager requestManager;
	/**
	 * Project item whose NftProject supplies the name, logo and chain; a null item clears the
	 * texts.
	 */
	public FeedCardItem.NftProjectItem nftState;
	
	// values
	public static final int boundId = 0;
	
	/**
	 * The parameter order differs from the field order and must match the positional arguments in
	 * VelveDexBinding; scrollHost, textView11 and textView13 are accepted but not stored.
	 */
	public VelveDexBindingBase(Object bindingComponent, View root, int localFieldCount, PlaceholderImageView placeholderImage, ImageView logoImage, ConstraintLayout contentLayout, ReadMoreTextView descriptionText, FloatingActionButton discordButton, FrameLayout discordButtonContainer, RecyclerView rcvView, FloatingActionButton instagramButton, FrameLayout instagramButtonContainer, TextView subtitleText, TextView titleText, TextView tokenCountText, FloatingActionButton openSeaButton, FrameLayout openSeaButtonContainer, TextView supplyText, NestedScrollableHost scrollHost, TextView textView11, TextView textView13, FloatingActionButton twitterButton, FrameLayout twitterButtonContainer, FloatingActionButton websiteButton, FrameLayout websiteButtonContainer) {
		super(bindingComponent, root, localFieldCount);
		this.placeholderImage = placeholderImage;
		this.logoImage = logoImage;
		this.contentLayout = contentLayout;
		this.descriptionText = descriptionText;
		this.discordButton = discordButton;
		this.discordButtonContainer = discordButtonContainer;
		this.rcvView = rcvView;
		this.instagramButton = instagramButton;
		this.instagramButtonContainer = instagramButtonContainer;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.tokenCountText = tokenCountText;
		this.openSeaButton = openSeaButton;
		this.openSeaButtonContainer = openSeaButtonContainer;
		this.supplyText = supplyText;
		this.twitterButton = twitterButton;
		this.twitterButtonContainer = twitterButtonContainer;
		this.websiteButton = websiteButton;
		this.websiteButtonContainer = websiteButtonContainer;
	}
	
	public abstract void setRequestManager(com.bumptech.glide.RequestManager requestManager);
	/**
	 * VelveDexBinding implements this by storing the item, setting dirty bit 2 and requesting a
	 * rebind.
	 */
	public abstract void setNftState(FeedCardItem.NftProjectItem nftState);

	/** The link buttons under the names the upcoming list reads them by. */
	public FloatingActionButton getWebBtn() { return websiteButton; }
	/**
	 * Each getter returns the field filled by the constructor, so it gives the same view instance
	 * every time.
	 */
	public FloatingActionButton getTwitterBtn() { return twitterButton; }
	public FloatingActionButton getDiscordBtn() { return discordButton; }
	public FloatingActionButton getInstagramBtn() { return instagramButton; }
	public FloatingActionButton getOpenSeaBtn() { return openSeaButton; }

	/** The chain badge (blockchainTechnologyImgv) of nft_project_item. */
	public ImageView getBlockchainTechnologyImgv() { return getRoot().findViewById(R.id.blockchainTechnologyImgv); }
	
	

  @NonNull
  public static VelveDexBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The runtime returns the concrete binding for this layout; attachToRoot follows
    // LayoutInflater semantics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nft_project_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VelveDexBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static VelveDexBindingBase bind(@NonNull View view) {
    return (VelveDexBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nft_project_item);
  }
}
