/*
 * Plain holder for a LinearLayout row, its CountDownDigit and its label TextView. The constructor
 * only stores the views it is given, and getRoot returns the row.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrerio.android.widget.CountDownDigit;

import androidx.viewbinding.ViewBinding;

public final class CountDownBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CountDownDigit countDown;

    public final TextView label;

    public CountDownBinding(LinearLayout rootView, CountDownDigit countDown,
            TextView label) {
        this.rootView = rootView;
        this.countDown = countDown;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
