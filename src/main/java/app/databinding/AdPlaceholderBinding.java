/*
 * Binds the ad card layout. The constructor collects its views, hands the FrameLayout found under
 * adPlaceholder to FrameBinding as the ad container, and marks itself dirty. There are no
 * variables or expressions here, so a binding pass only clears the dirty bit that invalidateAll
 * set. After that pass, hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.selrerio.android.R;
import com.google.android.material.card.MaterialCardView;

public class AdPlaceholderBinding extends FrameBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 of the mapped array is the ad slot; slot 0 is the root card.
        VIEW_IDS.put(R.id.adPlaceholder, 1);
    }

    public long dirtyFlags = -1L;

    public AdPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private AdPlaceholderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial value with a single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            dirtyFlags = 1L;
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
        // There is no variable to store, so any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }
}
