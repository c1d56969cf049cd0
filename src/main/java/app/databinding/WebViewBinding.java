/*
 * Concrete binding for the iab layout. It maps the root, toolbar, title text, web view and
 * progress bar, and stores the IABViewModel passed to setViewModel. On each rebind it writes the
 * model's page title into the title view and applies the toolbar state. 0x1 tracks the view model
 * and 0x4 a full invalidation, so setting a new model refreshes only the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.selrerio.android.R;
import com.selrerio.android.view.contactUs.IABViewModel;
import com.selrerio.android.widget.AlienWebView;

public class WebViewBinding extends AbstractWebViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
        // webView and progressBar are found by id at indexes 3 and 4; indexes 0 to 2 are the
        // tagged root, toolbar and title view.
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    public final TextView mboundView2;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[4]
            , (Toolbar) bindings[1]
            , (AlienWebView) bindings[3]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x6, so a full invalidation refreshes the title and the
                // toolbar.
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
    public void setViewModel(IABViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags of 0 become 0x1, which matches 0x5 but not 0x6. The next pass sets
            // the title and leaves the toolbar alone.
            mDirtyFlags |= 0x1L;
        }
        // 14 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IABViewModel viewModel = mViewModel;
        java.lang.String viewModelPageTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With no model the title stays null, so the text view is set to null rather than
                // keeping the old title.
                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitle = viewModel.getPageTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPageTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((IABViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
