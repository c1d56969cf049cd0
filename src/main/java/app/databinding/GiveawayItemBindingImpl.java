/*
 * Implements the giveaway item binding with a dirty-bit scheme: bit 0x1 marks giveaway changed,
 * 0x2 requestManager changed and 0x4 a full rebind. Setters store the value, set their bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only what those bits affect. The image depends on both variables, the title on giveaway only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;
import com.selrerio.android.widget.GiveawayStatusView;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.model.NftGiveaway;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.common.ImageLoaderKt;

public class GiveawayItemBindingImpl extends GiveawayItemBinding {

  /**
   * Maps view ids to slots 3 to 10 of the bindings array. Slots 0 to 2, which hold the root card,
   * image and title, are found by their binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.statusTv, 3);
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.dayTv, 4);
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.winnerContainer, 5);
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.winnerBtn, 6);
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.actionTv, 7);
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.shareContainer, 8);
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.shareBtn, 9);
    GiveawayItemBindingImpl.sViewsWithIds.put(R.id.textView10, 10);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
   */
  public long dirtyFlags = -1L;

  public GiveawayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private GiveawayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (PlaceholderImageView) bindings[1]
            , (ShapeableImageView) bindings[9]
            , (MaterialCardView) bindings[8]
            , (GiveawayStatusView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (ShapeableImageView) bindings[6]
            , (MaterialCardView) bindings[5]
            );
    // Clears the binding tags that mapBindings used to find the tagged views.
    this.image.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    // DataBindingUtil.getBinding reads this tag to return this instance for the root.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    NftGiveaway giveaway = this.giveaway;
    RequestManager requestManager = this.requestManager;
    String giveawayImage = null;
    String giveawayTitle = null;

    // The mask 0x7 covers all three bits, so any change reads the image. The title is read only
    // under 0x5, that is, after a giveaway change or a full rebind.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {
            if (giveaway != null) {
                // read giveaway.title
                giveawayTitle = giveaway.getTitle();
            }
        }
        if (giveaway != null) {
            // read giveaway.image
            giveawayImage = giveaway.getImage();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A requestManager change alone (bit 0x2) passes 0x7 and reloads the image, but fails 0x5,
        // so the title is left as it was.
        ImageLoaderKt.loadImage(this.image, requestManager, giveawayImage, null, null, false, false);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, giveawayTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x4 lies in both masks, so the next pass rebinds
        // everything.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int LocalFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  public void setGiveaway(@Nullable NftGiveaway Giveaway) {
    this.giveaway = Giveaway;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Id 5 is the same id that setVariable routes to setGiveaway.
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public void setRequestManager(@Nullable RequestManager RequestManager) {
    this.requestManager = RequestManager;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
            setGiveaway((NftGiveaway) variable);
        } else if (8 == variableId) {
            setRequestManager((RequestManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
