/*
 * Pushes the text variable into the Chip that is the layout root. setText and setVariable store
 * the string, set a dirty bit and request a rebind. executeBindings then writes the stored text
 * through TextViewBindingAdapter whenever either dirty bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selrerio.android.R;
import com.google.android.material.chip.Chip;


public class ChipBindingImpl extends ChipBinding {

    public long dirtyFlags = -1L;

    public ChipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, slot 0 is the root, which is the chip itself.
        super(bindingComponent, root, 0, (Chip) mapBindings(
                bindingComponent, root, 1, null, null)[0]);
        this.chip.setTag(null);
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
        // The text is read after the flags are cleared, so a setText that lands later sets its bit
        // again and is bound on the next pass.
        String textString = text;
        // Bit 0x1 comes from setText and 0x2 from invalidateAll, so the first pass sets the chip
        // text even while text is still null.
        long flagTextString = dataDirtyFlags & 3L;
        if (flagTextString != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, textString);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setText(String item) {
        this.text = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
