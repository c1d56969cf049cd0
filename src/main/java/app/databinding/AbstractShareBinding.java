/*
 * Declares the typed binding for R.layout.share_icon_list: ten share icon views plus a
 * ShareViewModel slot. The data binding runtime builds a concrete subclass, ShareBinding, which
 * fills the view fields from the inflated hierarchy. That subclass implements setViewModel to
 * store the model and schedule a rebind. Callers get an instance from inflate or bind, then call
 * setViewModel so the click handlers have a model to call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrerio.android.view.share.ShareViewModel;
import com.selrerio.android.widget.ShareIconView;

public abstract class AbstractShareBinding extends ViewDataBinding {

    /**
     * Read by the subclass each time it rebinds and on every click. It stays null until
     * setViewModel is called.
     */
    public ShareViewModel mViewModel;

    public AbstractShareBinding(Object bindingComponent, View root, int localFieldCount, ShareIconView emailButton, ShareIconView facebookButton, ShareIconView linkButton, ShareIconView messengerButton, ShareIconView otherButton, ShareIconView saveImageButton, ShareIconView smsButton, ShareIconView telegramButton, ShareIconView twitterButton, ShareIconView whatsappButton) {
        super(bindingComponent, root, localFieldCount);
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.linkButton = linkButton;
        this.messengerButton = messengerButton;
        this.otherButton = otherButton;
        this.saveImageButton = saveImageButton;
        this.smsButton = smsButton;
        this.telegramButton = telegramButton;
        this.twitterButton = twitterButton;
        this.whatsappButton = whatsappButton;
    }

    /**
     * Implementations store the model in mViewModel and raise a dirty flag, so the next
     * executeBindings pass reads the model.
     */
    public abstract void setViewModel(ShareViewModel viewModel);
    // views
    public final ShareIconView emailButton;
    public final ShareIconView facebookButton;
    public final ShareIconView linkButton;
    public final ShareIconView messengerButton;
    public final ShareIconView otherButton;
    public final ShareIconView saveImageButton;
    public final ShareIconView smsButton;
    public final ShareIconView telegramButton;
    public final ShareIconView twitterButton;
    public final ShareIconView whatsappButton;

    @NonNull
    public static AbstractShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.share_icon_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractShareBinding bind(@NonNull View view) {
        // Resolves a view that is already inflated to its binding. The layout id tells the runtime
        // which binding class belongs to the view.
        return (AbstractShareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share_icon_list);
    }
}
