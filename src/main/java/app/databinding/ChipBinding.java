package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding extends ViewDataBinding {
    public static final int ZERO;
    /**
     * Last value given to setText. The implementation reads it on the next rebind.
     */
    public String text;
    public final Chip chip;

    static {
        ZERO = 0;
    }

    public ChipBinding(Object bindingComponent, View root, int BR_text, Chip text) {
        super(bindingComponent, root, BR_text);
        this.chip = text;
    }

    public abstract void setText(String item);

}
