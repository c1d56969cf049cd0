/*
 * Abstract data-binding base for the email_input layout, exposing a title, an input field, a
 * RecyclerView, a button and a toolbar as final fields. Its inflate and bind helpers resolve
 * through the default binding component, so they return whichever concrete class that component
 * builds for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int ZERO;

    public final MaterialButton button;

    public final EditText input;

    public final RecyclerView recycler;

    public final TextView title;

    public final Toolbar toolbar;

    static {
        ZERO = 0;
    }

    /**
     * title, input, recycler, button and toolbar are stored under their own names; the int is
     * passed to ViewDataBinding.
     */
    public SearchBinding(Object bindingComponent, View root, int BR_data, AppBarLayout appBar,
            TextView title, EditText input, RecyclerView recycler, MaterialButton button,
            Toolbar toolbar) {
        super(bindingComponent, root, BR_data);
        this.title = title;
        this.input = input;
        this.recycler = recycler;
        this.button = button;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.email_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return inflate(inflater, null, false);
    }

    public static SearchBinding bind(@NonNull View view) {
        // Binds an already inflated email_input view through the default component and casts the
        // result.
        return (SearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.email_input);
    }

    /**
     * On the e-mail input screen (email_input) the input field is the e-mail address.
     */
    public EditText getEmailInput() {
        return input;
    }
}
