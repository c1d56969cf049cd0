/*
 * Writes the fields of an EditCategoryItem.Title into three TextViews. setData stores the item,
 * sets bit 0x1 and requests a rebind, and the constructor's invalidateAll sets 0x2. A pass with
 * either bit set copies the item's action, subtitle and title into the views and passes to
 * setVisible whether an action exists.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrerio.android.R;

import app.editcategory.EditCategoryItem;

public class TextTripleBindingImpl extends TextTripleBinding {
    public long dirtyFlags = -1L;

    public TextTripleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id map; the private constructor reads slot 0 as the root and slots 1
        // to 3 as texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TextTripleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots go in reverse: slot 3 becomes title, slot 2 subtitle and slot 1 footer.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        EditCategoryItem.Title dataItem = this.data;
        long flagData = dataDirtyFlags & 3L;
        boolean hasAction = false;
        // Starts null, so a null item leaves hasAction false.
        String dataAction = null;
        String dataTitle;
        String dataSubtitle;
        if (flagData != 0L) {
            if (dataItem != null) {
                dataTitle = dataItem.getTitle();
                dataSubtitle = dataItem.getSubtitle();
                dataAction = dataItem.getAction();
            } else {
                dataTitle = null;
                dataSubtitle = null;
            }
            if (dataAction != null) {
                hasAction = true;
            }
        } else {
            dataTitle = null;
            dataSubtitle = null;
        }
        if (flagData != 0L) {
            // Names cross over here: the title view shows the action, the subtitle view the
            // subtitle, and the footer view the item's title. Example: title "A", subtitle "B" and
            // action null give the title view null text and setVisible false, "B" in subtitle and
            // "A" in footer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataAction);
            app.core.CommonHelpers.setVisible(this.title, hasAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, dataTitle);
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
    public void setData(EditCategoryItem.Title item) {
        this.data = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports variable id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((EditCategoryItem.Title) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
