/*
 * Binds the loading, no-internet and error state panels of several layouts in one class. Its
 * fields are typed Object because each constructor stores views of different types under the same
 * names. bind handles the FrameLayout layout: inside a labeled block it finds each required child
 * by id, wraps the no-internet and error children in their own bindings, and throws naming the
 * first missing view. getEmptyResult and getRetryBanner cast the stored objects back, so they work
 * only on instances built by the constructor that stored those binding types.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.selrerio.android.R;
import com.selrerio.android.widget.PlaceholderImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class StateViewsBinding implements ViewBinding {

    /**
     * Typed Object because the constructors pass FrameLayout, ConstraintLayout or LinearLayout
     * roots; getRoot casts it to View.
     */
    @NonNull
    public final Object rootView;

    @NonNull
    public final Object noInternet;

    @NonNull
    public final Object loadingContainer;

    @NonNull
    public final Object somethingWentWrong;

    public StateViewsBinding(@NonNull FrameLayout rootView, @NonNull TextView noInternet,
            @NonNull FrameLayout loadingContainer, @NonNull ImageView somethingWentWrong) {
        this.rootView = rootView;
        this.noInternet = noInternet;
        this.loadingContainer = loadingContainer;
        this.somethingWentWrong = somethingWentWrong;
    }

    @NonNull
    public static StateViewsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so when the block is left early the error
        // message names that id.
        int id;
        missingId: {
            id = R.id.loadingContainer;
            // A view with this id that is not a FragmentContainerView throws ClassCastException
            // rather than the missing-view error.
            FragmentContainerView loadingContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.no_internet;
            View noInternet = ViewBindings.findChildViewById(rootView, id);
            if (noInternet == null) {
                break missingId;
            }
            // The no-internet child is bound as its own EmptyResultItemBinding.
            EmptyResultItemBinding binding_noInternet = EmptyResultItemBinding.bind(noInternet);

            id = R.id.something_went_wrong;
            View somethingWentWrong = ViewBindings.findChildViewById(rootView, id);
            if (somethingWentWrong == null) {
                break missingId;
            }
            // retry is searched inside the error panel, not the root. It therefore gets its own
            // throw naming R.id.retry instead of leaving through the break.
            MaterialButton retry = (MaterialButton) ViewBindings.findChildViewById(somethingWentWrong, R.id.retry);
            if (retry == null) {
                String missingRetryId = somethingWentWrong.getResources().getResourceName(R.id.retry);
                throw new NullPointerException("Missing required view with ID: ".concat(missingRetryId));
            }
            // Casting the error panel to FrameLayout throws ClassCastException if it is of another
            // type.
            RetryBannerBinding binding_somethingWentWrong = new RetryBannerBinding((FrameLayout) somethingWentWrong, retry);

            // Because the last two arguments are bindings, this call resolves to the constructor
            // that takes a FragmentContainerView and the two nested bindings.
            return new StateViewsBinding((FrameLayout) rootView, loadingContainer,
                    binding_noInternet, binding_somethingWentWrong);
        }
        // Reached only through a break. For example, if something_went_wrong is missing, id still
        // holds R.id.something_went_wrong and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public StateViewsBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView loadingContainer,
            @NonNull EmptyResultItemBinding noInternet,
            @NonNull RetryBannerBinding somethingWentWrong) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.noInternet = noInternet;
        this.somethingWentWrong = somethingWentWrong;
    }

    /**
     * Here loadingContainer holds an image view and the other two fields hold TextViews, so both
     * getters below throw ClassCastException on such an instance.
     */
    public StateViewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlaceholderImageView loadingContainer,
            @NonNull TextView noInternet,
            @NonNull TextView somethingWentWrong) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.noInternet = noInternet;
        this.somethingWentWrong = somethingWentWrong;
    }

    /**
     * Parameter order differs from the other constructors: the third argument goes to
     * somethingWentWrong and the fourth to noInternet.
     */
    public StateViewsBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText loadingContainer,
            @NonNull TextInputLayout somethingWentWrong,
            @NonNull TextView noInternet) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.somethingWentWrong = somethingWentWrong;
        this.noInternet = noInternet;
    }

    @Override
    public View getRoot() {
        return (View) rootView;
    }

    /** The retry panel (something went wrong) of the layout whose constructor stored a RetryBannerBinding. */
    public RetryBannerBinding getRetryBanner() {
        // Throws ClassCastException on instances built by any other constructor.
        return (RetryBannerBinding) somethingWentWrong;
    }

    /** The no-internet panel of the layout whose constructor stored an EmptyResultItemBinding. */
    public EmptyResultItemBinding getEmptyResult() {
        return (EmptyResultItemBinding) noInternet;
    }
}
