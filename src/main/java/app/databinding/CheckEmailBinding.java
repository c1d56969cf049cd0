/*
 * Binding for a ConstraintLayout holding an app bar, a toolbar, three text views and a button. The
 * constructor maps seven slots, passes slots 1 to 6 to AbstractAppBarBinding in that class's
 * argument order, and marks itself dirty. Each pass that follows invalidateAll sets the toolbar
 * state with Boolean.TRUE and a null second value. Nothing else is bound and no variables are
 * kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrerio.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;


public class CheckEmailBinding extends AbstractAppBarBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids map to slots 2 to 6; slot 0 is the root and slot 1 the toolbar, and neither is
        // listed here.
        VIEW_IDS.put(R.id.app_bar, 2);
        VIEW_IDS.put(R.id.confirm_title, 3);
        VIEW_IDS.put(R.id.description, 4);
        VIEW_IDS.put(R.id.click_description, 5);
        VIEW_IDS.put(R.id.check_email_button, 6);
    }

    public long dirtyFlags = -1L;

    public CheckEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private CheckEmailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order differs from slot order: the button in slot 6 comes right after the app
        // bar, and the texts follow as slots 5, 3 and 4.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[2],
                (MaterialButton) bindings[6],
                (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[4], (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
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
        // invalidateAll sets bit 0x1, so this test passes once per invalidation and fails on later
        // passes until the next one.
        long flagBooleanTrue = dataDirtyFlags & 1L;
        if (flagBooleanTrue != 0L) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, Boolean.TRUE, null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
