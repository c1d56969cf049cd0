/*
 * Binds an NFT project feed item to a card layout: title, chain name, token count and public sale
 * texts, a logo loaded with Glide, and a horizontal RecyclerView. Three dirty bits drive
 * executeBindings: 1 for the request manager, 2 for the project item and 4 for a full rebind. Each
 * setter stores its variable, ORs its bit under the lock and requests a rebind. executeBindings
 * snapshots and clears the bits, then updates only the views whose inputs changed. The card's
 * remaining views are mapped by id but not set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoaderKt;
import app.ui.item.FeedCardItem;

import com.selrerio.android.R;
import com.selrerio.android.binding.RcvBindingsKtKt;
import com.selrerio.android.widget.NestedScrollableHost;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.android.widget.ReadMoreTextView;
import com.selrerio.model.NftProject;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VelveDexBinding extends VelveDexBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Untagged view ids and their slots, 7 to 22; slots 0 to 6 come from binding tags.
	 */
	private static final SparseIntArray sNftViewsWithIds;
	private long mDirtyFlags;

	public VelveDexBinding(DataBindingComponent component, View root) {
		// 23 slots, indices 0 to 22.
		this(component, root, ViewDataBinding.mapBindings(component, root, 23, sIncludes, sNftViewsWithIds));
	}


	private VelveDexBinding(DataBindingComponent component, View root, Object[] bindings) {
		// The arguments are positional. For example, bindings[18], mapped from R.id.discordBtn, is
		// the fifth argument and becomes discordButton, and bindings[8] (blockchainTechnologyImgv)
		// becomes logoImage. The order must match the base constructor's parameters.
		super(component, root, 0, (PlaceholderImageView)bindings[1], (ImageView)bindings[8], (ConstraintLayout)bindings[7], (ReadMoreTextView)bindings[10], (FloatingActionButton)bindings[18], (FrameLayout)bindings[17], (RecyclerView)bindings[4], (FloatingActionButton)bindings[20], (FrameLayout)bindings[19], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (FloatingActionButton)bindings[22], (FrameLayout)bindings[21], (TextView)bindings[6], (NestedScrollableHost)bindings[9], (TextView)bindings[11], (TextView)bindings[12], (FloatingActionButton)bindings[16], (FrameLayout)bindings[15], (FloatingActionButton)bindings[14], (FrameLayout)bindings[13]);
		// All bits are set here, then replaced by exactly 4 in invalidateAll.
		this.mDirtyFlags = -1L;
		this.placeholderImage.setTag((Object)null);
		this.rcvView.setTag((Object)null);
		((MaterialCardView)bindings[0]).setTag((Object)null);
		this.titleText.setTag((Object)null);
		this.subtitleText.setTag((Object)null);
		this.tokenCountText.setTag((Object)null);
		this.supplyText.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}

			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
            // Bit 4 is the only bit that rebinds the RecyclerView, and it also passes masks 7 and
            // 6, so everything is refreshed.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// Both variables are read once, so the pass uses a single consistent pair.
		com.bumptech.glide.RequestManager requestManager = this.requestManager;
		FeedCardItem.NftProjectItem nftProjectItem = this.nftState;

		String name = null;
		String publicSale = null;
		String tokenCountText = null;
		String logo = null;
		String bnNAme = null;
		NftProject nftProject;
		// Mask 7 matches any change. After setRequestManager alone the flags are 1: 1 & 7 enters
		// this block, but 1 & 6 = 0 skips the text values, so only the logo reloads.
		if ((dirtyFlags & 7L) != 0L) {
			nftProject = null;
			if (nftProjectItem != null) {
				nftProject = nftProjectItem.getNftProject();
			}

			// Name and chain name need the project itself; with a null project both stay null and
			// their views are cleared. The chain name is a string resource looked up by the
			// blockchain technology's resource id.
			if ((dirtyFlags & 6L) != 0L && nftProject != null) {
				name = nftProject.getName();
				bnNAme = this.subtitleText.getResources().getString(nftProject.getBlockchainTechnology().getStringResId());
			}

			// The logo is resolved on any change, because a new request manager alone also reloads
			// the image.
			if (nftProject != null) {
				logo = nftProject.getLogo();
			}

			if ((dirtyFlags & 6L) != 0L) {
				if (nftProjectItem != null) {
					publicSale = nftProjectItem.getPublicSaleFormat();
					tokenCountText = nftProjectItem.getNumberOfTokenFormat();
				}

				// Runs even when the item is null, so the format string receives a null argument
				// instead of being skipped.
				tokenCountText = this.tokenCountText.getResources().getString(R.string.nft_number_of_token, tokenCountText);
			}
		}

		if ((dirtyFlags & 7L) != 0L) {
			// The logo may be null when there is no project; loadImage receives it as is, with the
			// remaining options fixed.
			ImageLoaderKt.loadImage(this.placeholderImage, requestManager, logo, null, null, false, false);
		}

		if ((dirtyFlags & 4L) != 0L) {
			// Configured with expanded true and only on a full rebind, since no variable feeds it.
			RcvBindingsKtKt.bindHorizontalLayout(this.rcvView, true);
		}

		// For example, setNftState sets 2: 2 & 6 refreshes all four texts, while 2 & 4 = 0 leaves
		// the list alone.
		if ((dirtyFlags & 6L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, name);
			TextViewBindingAdapter.setText(this.subtitleText, bnNAme);
			TextViewBindingAdapter.setText(this.tokenCountText, tokenCountText);
			TextViewBindingAdapter.setText(this.supplyText, publicSale);
		}

	}

	@Override
	public void setNftState(FeedCardItem.NftProjectItem nftState) {
		this.nftState = nftState;
		synchronized(this) {
			// Bit 2 marks the project item and triggers both the text and the logo updates.
			mDirtyFlags |= 2L;
		}

		// 6 is the nftState variable id, matched in setVariable.
		this.notifyPropertyChanged(6);
		this.requestRebind();
	}

	@Override
	public void setRequestManager(com.bumptech.glide.RequestManager requestManager) {
		this.requestManager = requestManager;
		synchronized(this) {
			// Bit 1 alone only reloads the logo.
			mDirtyFlags |= 1L;
		}

		// 8 is the request manager variable id, matched in setVariable.
		this.notifyPropertyChanged(8);
		this.requestRebind();

	}

	static {
		sIncludes = null;
		sNftViewsWithIds = new SparseIntArray();
		sNftViewsWithIds.put(R.id.container, 7);
		sNftViewsWithIds.put(R.id.blockchainTechnologyImgv, 8);
		sNftViewsWithIds.put(R.id.rcvContainer, 9);
		sNftViewsWithIds.put(R.id.descriptionTv, 10);
		sNftViewsWithIds.put(R.id.textView11, 11);
		sNftViewsWithIds.put(R.id.textView13, 12);
		sNftViewsWithIds.put(R.id.webBtnContainer, 13);
		sNftViewsWithIds.put(R.id.webBtn, 14);
		sNftViewsWithIds.put(R.id.twitterBtnContainer, 15);
		sNftViewsWithIds.put(R.id.twitterBtn, 16);
		sNftViewsWithIds.put(R.id.discordBtnContainer, 17);
		sNftViewsWithIds.put(R.id.discordBtn, 18);
		sNftViewsWithIds.put(R.id.instagramBtnContainer, 19);
		sNftViewsWithIds.put(R.id.instagramBtn, 20);
		sNftViewsWithIds.put(R.id.openSeaBtnContainer, 21);
		sNftViewsWithIds.put(R.id.openSeaBtn, 22);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Unmatched ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (8 == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        } else if (6 == variableId) {
            setNftState((FeedCardItem.NftProjectItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
