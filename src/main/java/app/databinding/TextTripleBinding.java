/*
 * Abstract data-binding base for the title_category layout. It holds three TextViews and an
 * EditCategoryItem.Title variable that the subclass spreads across them through setData. inflate
 * and bind resolve through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.editcategory.EditCategoryItem;

public abstract class TextTripleBinding extends ViewDataBinding {
    public static final int ZERO;
    /**
     * Null until setData is called; a pass with a null item sets all three texts to null.
     */
    public EditCategoryItem.Title data;
    public final TextView title;
    public final TextView subtitle;
    public final TextView footer;

    static {
        ZERO = 0;
    }

    /**
     * Parameter names are offset from the fields: the first TextView becomes title, the second
     * subtitle and the third footer. The int goes to ViewDataBinding.
     */
    public TextTripleBinding(Object bindingComponent, View root, int BR_data, TextView data, TextView BR_title, TextView BR_subtitle) {
        super(bindingComponent, root, BR_data);
        this.title = data;
        this.subtitle = BR_title;
        this.footer = BR_subtitle;
    }

    public abstract void setData(EditCategoryItem.Title item);

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextTripleBinding bind(@NonNull View view) {
        return (TextTripleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_category);
    }
}
