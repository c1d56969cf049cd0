package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class FourFrameBinding implements ViewBinding {

    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    /**
     * All four frames share one type, so swapping arguments compiles silently and binds the wrong
     * frame. Order runs frameOne to frameFour.
     */
    public FourFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameOne,
                            @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
                            @NonNull FrameLayout frameFour) {
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
