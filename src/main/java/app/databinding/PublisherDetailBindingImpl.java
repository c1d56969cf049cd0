/*
 * Concrete data binding for the publisher detail screen. The constructor maps 12 slots: id-bearing
 * views go to slots 3 to 11 from sViewsWithIds, and the coordinator root, follower text and
 * toolbar are found by tag in slots 0 to 2. It hands them to the base, registers itself on the
 * root and schedules a full rebind. Dirty bits drive executeBindings: 0x4 from invalidateAll
 * attaches the follow click listener and sets the toolbar state, while setViewModel only adds 0x2.
 * A click on the follower text reaches onClick, which forwards to the current view model's
 * onClickFollow.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrerio.android.view.publisher.PublisherDetailViewModel;

import callback.ClickListener;

public class PublisherDetailBindingImpl extends PublisherDetailBinding implements ClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrerio.android.R.id.appBar, 3);
        sViewsWithIds.put(com.selrerio.android.R.id.collapsingToolbar, 4);
        sViewsWithIds.put(com.selrerio.android.R.id.appBarBgImgv, 5);
        sViewsWithIds.put(com.selrerio.android.R.id.headerContent, 6);
        sViewsWithIds.put(com.selrerio.android.R.id.avatarImgv, 7);
        sViewsWithIds.put(com.selrerio.android.R.id.nameTv, 8);
        sViewsWithIds.put(com.selrerio.android.R.id.descriptionTv, 9);
        sViewsWithIds.put(com.selrerio.android.R.id.title, 10);
        sViewsWithIds.put(com.selrerio.android.R.id.list, 11);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * The follow/follower text (slot 1, a tagged view without an id); the base keeps it as tvFollowers.
     */
    private final android.widget.TextView followerText;

    public PublisherDetailBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 12 slots cover indices 0 to 11, the highest being the list at slot 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private PublisherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.selrerio.android.widget.PlaceholderImageView) bindings[7]
            , (com.selrerio.android.widget.AliensCollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.selrerio.android.widget.ReadMoreTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.selrerio.android.widget.ListView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 1 is read again so that this class can attach the click listener to it directly.
        this.followerText = (android.widget.TextView) bindings[1];
        // Clears the binding tags on the three views that were found by tag rather than by id.
        this.coordinator.setTag(null);
        this.followerText.setTag(null);
        this.toolbar.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so later lookups on the view
        // reuse it.
        root.setTag(com.selrerio.android.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Called after mCallback1 is assigned, so the rebind it schedules always has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing wipes any earlier bits, including 0x2, and leaves
                // only the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable PublisherDetailViewModel ViewModel) {
        // Stored before the flags change, so onClick sees the new model even though nothing in
        // executeBindings depends on bit 0x2.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: with the flags at 0 this makes them 0x2, which fails both the 0x4 and the
            // 0x5 tests in executeBindings, so the rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        // 14 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets this bit, so the listener is attached after construction or
        // after a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.followerText.setOnClickListener(mCallback1);
        }
        // The 0x5 mask tests bit 0x1 or 0x4. After invalidateAll the flags are 0x4, and 0x4 & 0x5
        // = 0x4, so the toolbar state is set.
        if ((dirtyFlags & 0x5L) != 0) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, null, null);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // The field is read once into a local, so the null check and the call use the same model;
        // sourceId is not consulted.
        PublisherDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set yet, the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickFollow(null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is handled, and any other id returns false. A value for id 14 that is not a
        // PublisherDetailViewModel throws ClassCastException.
        if (14 == variableId) {
            setViewModel((PublisherDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
