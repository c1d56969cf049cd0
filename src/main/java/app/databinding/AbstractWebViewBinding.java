/*
 * Declares the typed binding for R.layout.iab: a toolbar, a progress bar and an AlienWebView, plus
 * an IABViewModel slot. WebViewBinding implements setViewModel and, on each rebind, writes the
 * model's page title into a text view. Inflate and bind obtain that concrete class through the
 * data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.view.contactUs.IABViewModel;
import com.selrerio.android.widget.AlienWebView;

public abstract class AbstractWebViewBinding extends ViewDataBinding {

    public static final int defaultId = 0x0;

    /**
     * Only the subclass's setViewModel writes this field, and it also raises the dirty flag.
     * Assigning the field directly raises no flag, so no rebind follows.
     */
    public IABViewModel mViewModel;

    public AbstractWebViewBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, Toolbar toolbar, AlienWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(IABViewModel viewModel);
    // views
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final AlienWebView webView;

    @NonNull
    public static AbstractWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.iab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractWebViewBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view inflated from R.layout.iab, using the default
        // binding component.
        return (AbstractWebViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.iab);
    }

    /** The view model set with setViewModel; null until one is set. */
    public IABViewModel getViewModel() {
        return mViewModel;
    }
}
