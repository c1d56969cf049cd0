/*
 * An abstract data binding over the coin_summary_item layout. The static inflate and bind methods
 * go through ViewDataBinding with DataBindingUtil's default component and cast the result to this
 * type. The constructor keeps two of the three text views it receives, and subclasses decide how a
 * SummaryItem is applied through setArticlePublisher.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.item.DetailItem;

/**
 * Base for the share layout binding. It exposes the cancel and share text views, and subclasses
 * implement setArticlePublisher.
 */
public abstract class ShareBinding2 extends ViewDataBinding {
    public static final int DEFAULT_TAG = 0;
    public DetailItem.SummaryItem articlePublisher;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView shareText;

    /**
     * cancelText takes the first view and shareText the third.
     */
    public ShareBinding2(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        // obj, view and i are passed unchanged to ViewDataBinding as its binding component, root
        // view and count of observed local fields.
        super(obj, view, i);
        this.cancelText = textView;
        this.shareText = textView3;
    }

    public abstract void setArticlePublisher(@Nullable DetailItem.SummaryItem summaryItem);

    @NonNull
    public static ShareBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so with a non-null root and true the inflated layout is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coin_summary_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareBinding2 bind(@NonNull View view) {
        // ViewDataBinding.bind returns the binding for a view inflated from coin_summary_item. The
        // cast assumes that binding is a ShareBinding2.
        return (ShareBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_summary_item);
    }
}
