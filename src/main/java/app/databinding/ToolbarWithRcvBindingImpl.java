/*
 * Concrete binding for toolbar_with_rcv that maps four variables onto the list, the empty text and
 * the toolbar through a five-bit dirty mask. Each setter stores its value, sets its own bit, sends
 * a property notice and requests a rebind. executeBindings then redoes only the bindings whose
 * inputs changed. Bit 0x10, set by invalidateAll, also runs one-time setup: status bar insets on
 * the app bar and bottom padding on the list.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;
import com.selrerio.android.binding.RcvBindingsKtKt;
import com.selrerio.android.extension.ApplySystemWindowsLambda;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarWithRcvBindingImpl extends ToolbarWithRcvBinding {

    public final AppBarLayout mboundView1;
    public long dirtyFlags = -1L;

    public ToolbarWithRcvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, all found through binding tags: root 0, app bar 1, toolbar 2, empty text 3,
        // list 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private ToolbarWithRcvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Bits: 0x1 title, 0x2 isLoading, 0x4 hasMore, 0x8 showEmpty, 0x10 full rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read after the flags are taken, so each branch that runs uses the latest
        // field values.
        java.lang.String title = this.title;
        java.lang.Boolean isLoading = this.isLoading;
        java.lang.Boolean hasMore = this.hasMore;
        java.lang.Boolean showEmpty = this.showEmpty;
        if ((dirtyFlags & 0x10L) != 0) {
            AppBarLayout appBar = this.mboundView1;
            // keep the app bar clear of the status bar
            app.ui.insets.ViewInsetsUtilsKt.applyInsetsListener(appBar, new ApplySystemWindowsLambda(false, true, false, false));
            RcvBindingsKtKt.bindPaddingBottom(this.recyclerView, null);
        }
        // 0x18 covers showEmpty or a full rebind, so a change to showEmpty alone redoes only the
        // list layout.
        if ((dirtyFlags & 0x18L) != 0) {
            RcvBindingsKtKt.bindVerticalLayout(this.recyclerView, showEmpty);
        }
        // Runs on a title change or a full rebind; the title becomes emptyText's text.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, title);
        }
        // 0x16 covers isLoading, hasMore and a full rebind. For example, setTitle then
        // setIsLoading before a pass leaves flags at 0x3, so the 0x11 and 0x16 branches run and
        // the 0x18 branch is skipped.
        if ((dirtyFlags & 0x16L) != 0) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, hasMore, isLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 4, 9, 12 and 13 route to the matching setter and return true. Any other id returns
        // false and changes nothing. A non-null value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (9 == variableId) {
            setHasMore((Boolean) variable);
        } else if (12 == variableId) {
            setTitle((String) variable);
        } else if (13 == variableId) {
            setIsLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
