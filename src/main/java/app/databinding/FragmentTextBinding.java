/*
 * Holds the three text views of a sign-in sheet behind a LinearLayout root. bind looks up four
 * required children in order: title, sign-in container, agreement text and footer. It throws a
 * NullPointerException naming the first one missing. The container must exist but is not kept, and
 * the getters expose the stored views.
 */
package app.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.selrerio.android.R;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentTextBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * somethingText and fragmentContainerView are accepted but not stored, so the binding gives no
     * access to them.
     */
    public FragmentTextBinding(LinearLayout rootView, TextView titleText, TextView somethingText, FragmentContainerView fragmentContainerView, TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // The views of login_bs_with_firebase, under the names LoginBSWithFirebaseFragment reads.
    public TextView getTitleTv() {
        return titleText;
    }

    public TextView getTermNCondition() {
        return subtitleText;
    }

    public TextView getAccountTv() {
        return footerText;
    }

    /**
     * Binds login_bs_with_firebase: title, the sign-in buttons' container, the agreement and the
     * footer link. The layout has no second title, so that argument is null (it is not stored).
     */
    public static FragmentTextBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a miss it still holds the id that failed.
        // For example, if titleTv is found but firebaseAuthenticate is not, the message names
        // firebaseAuthenticate's resource.
        int id = R.id.titleTv;
        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv != null) {
            id = R.id.firebaseAuthenticate;
            FragmentContainerView firebaseAuthenticate = ViewBindings.findChildViewById(rootView, id);
            if (firebaseAuthenticate != null) {
                id = R.id.termNCondition;
                TextView termNCondition = ViewBindings.findChildViewById(rootView, id);
                if (termNCondition != null) {
                    id = R.id.accountTv;
                    TextView accountTv = ViewBindings.findChildViewById(rootView, id);
                    if (accountTv != null) {
                        // A root that is not a LinearLayout fails here with ClassCastException.
                        // termNCondition becomes subtitleText and accountTv becomes footerText.
                        return new FragmentTextBinding((LinearLayout) rootView, titleTv, null,
                                firebaseAuthenticate, termNCondition, accountTv);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
