package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing a single FrameLayout container, filled by subclasses from their bindings
 * array.
 */
public abstract class FrameBinding extends ViewDataBinding {
    public static final int ZERO;

    public final FrameLayout adContainer;

    static {
        ZERO = 0;
    }

    public FrameBinding(Object bindingComponent, View root, int BR_fCount, FrameLayout fCount) {
        super(bindingComponent, root, BR_fCount);
        this.adContainer = fCount;
    }
}
