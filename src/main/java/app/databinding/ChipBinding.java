/*
 * Abstract data-binding base for the tag_item layout, whose root is a single Chip. It keeps a text
 * variable that the subclass pushes into the chip through setText. Its inflate and bind helpers
 * resolve through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding extends ViewDataBinding {
    public static final int ZERO;
    public String text;
    public final Chip chip;

    static {
        ZERO = 0;
    }

    /**
     * The Chip argument becomes the chip field; the int goes to ViewDataBinding unchanged.
     */
    public ChipBinding(Object bindingComponent, View root, int BR_text, Chip text) {
        super(bindingComponent, root, BR_text);
        this.chip = text;
    }

    public abstract void setText(String item);

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tag_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChipBinding bind(@NonNull View view) {
        return (ChipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tag_item);
    }
}
