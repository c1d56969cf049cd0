/*
 * View binding for the firebase_authenticate layout: a LinearLayout root holding four FrameLayout
 * sign-in buttons. bind looks up each required child by id and fails fast, naming the first one
 * that is missing. The getters expose the same four frames under button names.
 */
package app.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.selrerio.android.R;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class FourFrameBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting the view it was given.
     */
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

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

    // The sign-in buttons of firebase_authenticate, under the names FirebaseAuthenticateFragment reads.
    public FrameLayout getEmailButton() {
        return frameOne;
    }

    public FrameLayout getGoogleBtn() {
        return frameTwo;
    }

    public FrameLayout getTwitterBtn() {
        return frameThree;
    }

    public FrameLayout getFacebookBtn() {
        return frameFour;
    }

    /** Binds firebase_authenticate: a LinearLayout root with the four sign-in buttons in order. */
    public static FourFrameBinding bind(View rootView) {
        // The array order fixes which frame becomes frameOne through frameFour, and therefore
        // which getter returns it.
        int[] ids = {R.id.emailButton, R.id.googleBtn, R.id.twitterBtn, R.id.facebookBtn};
        FrameLayout[] frames = new FrameLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            frames[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id. For example, with googleBtn absent the message names
            // googleBtn, and twitterBtn and facebookBtn are never searched.
            if (frames[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new FourFrameBinding((LinearLayout) rootView, frames[0], frames[1], frames[2], frames[3]);
    }
}
