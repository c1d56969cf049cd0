/*
 * Turns the four publisher variables into view updates. Each setter stores its value, sets its own
 * dirty bit, notifies the property and requests a rebind, and setVariable routes variable ids 1,
 * 11, 8 and 7 to those setters. executeBindings snapshots and clears the bits, then uses masks to
 * refresh the image on any change except the description, the subtitle on following or publisher
 * changes, and the footer on description changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.model.Publisher;

import app.common.ImageLoaderKt;

public class PublisherBindingImpl extends PublisherBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.followBtn, 4);
    }

    // bits 0x1 following, 0x2 requestManager, 0x4 publisher, 0x8 description, 0x10 all;
    // 0x20 / 0x40 pick the publisher name or the app name for the subtitle
    public long dirtyFlags = -1L;

    public PublisherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the followBtn id fills slot 4, and slots 0 to 3 are not in this map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private PublisherBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4, the follow button, is passed as the second view, so the base class stores it as
        // both name and follow.
        super(bindingComponent, root, 0, (PlaceholderImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.image.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            dataDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean followingGet = following;
        com.bumptech.glide.RequestManager requestManagerGet = requestManager;
        Publisher publisherVal = publisher;
        CharSequence descriptionGet = description;
        boolean followingValue;
        String publisherImageUrl;
        // 0x17 covers following, requestManager, publisher and all; any of them means the image
        // must be reloaded.
        if ((dataDirtyFlags & 0x17L) != 0L) {
            followingValue = ViewDataBinding.safeUnbox(followingGet);
            // 0x15 leaves out requestManager, which does not affect the subtitle. The extra bit
            // records which subtitle source applies: 0x40 for the app name when following, 0x20
            // for the publisher name otherwise, with a null following unboxed to false.
            if ((dataDirtyFlags & 0x15L) != 0L) {
                if (followingValue) {
                    dataDirtyFlags |= 0x40L;
                } else {
                    dataDirtyFlags |= 0x20L;
                }
            }
            if (publisherVal != null) {
                publisherImageUrl = publisherVal.getThumb();
            } else {
                publisherImageUrl = null;
            }
        } else {
            followingValue = false;
            publisherImageUrl = null;
        }
        // 0x18 covers description and all; the footer shows the description.
        long flagDescription = dataDirtyFlags & 0x18L;
        // Example: setPublisher alone gives 0x4, following is null so 0x20 is added, and the
        // subtitle becomes the publisher's name. setFollowing(true) instead adds 0x40, the name
        // stays null, and the subtitle becomes the app name string.
        String publisherName = (0x20L & dataDirtyFlags) != 0L && publisherVal != null
                ? publisherVal.getName() : null;
        long flagSubtitle = dataDirtyFlags & 0x15L;
        String subtitleText = flagSubtitle != 0L
                ? followingValue ? subtitle.getResources().getString(R.string.app_name) : publisherName
                : null;
        // A requestManager change alone (0x2) reloads the image with the current thumbnail but
        // leaves the subtitle and footer untouched; the loader also receives the following state.
        if ((dataDirtyFlags & 0x17L) != 0L) {
            ImageLoaderKt.loadImage(this.image, requestManagerGet, publisherImageUrl, null, null,
                    false, followingValue);
        }
        if (flagSubtitle != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitle, subtitleText);
        }
        if (flagDescription != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footer, descriptionGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in the 0x17, 0x15 and 0x18 masks, so the next pass refreshes the image,
            // subtitle and footer even with every variable null.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setFollowing(Boolean item) {
        this.following = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setRequestManager(com.bumptech.glide.RequestManager item) {
        this.requestManager = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setPublisher(Publisher item) {
        this.publisher = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public void setDescription(CharSequence item) {
        this.description = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves every variable unchanged.
        if (1 == variableId) {
            setFollowing((Boolean) variable);
        } else if (11 == variableId) {
            setDescription((CharSequence) variable);
        } else if (8 == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        } else if (7 == variableId) {
            setPublisher((Publisher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
