/*
 * Connects a ShareViewModel to the ten share icons of the share_icon_list layout. The constructor
 * maps the views, creates one ClickListener per icon and invalidates everything. executeBindings
 * then attaches those listeners on a full invalidation. Whenever the view model or one of its two
 * StateFlow<Boolean> properties changes, executeBindings re-reads the flow values and uses them to
 * show or hide the link and save-image icons. Clicks arrive at onClick, which reads the current
 * view model at click time and dispatches on the listener id.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrerio.android.R;
import com.selrerio.android.view.share.ShareViewModel;
import com.selrerio.android.widget.ShareIconView;

import callback.ClickListener;

/**
 * Each listener's id, the number in its field name, is passed to its ClickListener and handed back
 * to onClick. Ids 1 to 10 equal the bindings indexes of the link, save image, Twitter, Telegram,
 * WhatsApp, Facebook, SMS, Messenger, email and other icons.
 */
public class ShareBinding extends AbstractShareBinding implements ClickListener.ClickHandler {

    // listeners
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 is the HorizontalScrollView root and indexes 1 to 10 are the
        // icons. No views are located by id here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, slots 0 and 1. executeBindings registers a
        // StateFlow in each of them.
        super(bindingComponent, root, 2
            , (ShareIconView) bindings[9]
            , (ShareIconView) bindings[6]
            , (ShareIconView) bindings[1]
            , (ShareIconView) bindings[8]
            , (ShareIconView) bindings[10]
            , (ShareIconView) bindings[2]
            , (ShareIconView) bindings[7]
            , (ShareIconView) bindings[4]
            , (ShareIconView) bindings[3]
            , (ShareIconView) bindings[5]
            );
        this.emailButton.setTag(null);
        this.facebookButton.setTag(null);
        this.linkButton.setTag(null);
        ((HorizontalScrollView) bindings[0]).setTag(null);
        this.messengerButton.setTag(null);
        this.otherButton.setTag(null);
        this.saveImageButton.setTag(null);
        this.smsButton.setTag(null);
        this.telegramButton.setTag(null);
        this.twitterButton.setTag(null);
        this.whatsappButton.setTag(null);
        // Stores the binding on the root view, so a later lookup on that view returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback9 = new ClickListener(this, 9);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 10);
        mCallback8 = new ClickListener(this, 8);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It is the only bit that attaches click
                // listeners, and it belongs to both flow masks, 0xd and 0xe, so both visibilities
                // are recomputed as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags of 0 become 0x4, which matches both 0xd and 0xe. Both flows are
            // therefore re-read and re-registered for the new model, while the 0x8 listener step
            // is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered flow emits. Slot 0 (isArticleOrOtherFlow) raises 0x1 and slot 1
        // (isArticleOrNftGiveawayFlow) raises 0x2, and returning true tells the runtime that the
        // binding is dirty.
        switch (localFieldId) {
            case 0 :
                // Any other field id leaves the flags untouched and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsArticleOrOtherFlowGetValue = null;
        kotlinx.coroutines.flow.StateFlow<Boolean> viewModelIsArticleOrNftGiveawayFlow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsArticleOrNftGiveawayFlowGetValue = false;
        ShareViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<Boolean> viewModelIsArticleOrOtherFlow = null;
        boolean viewModelIsArticleOrOtherFlowGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsArticleOrOtherFlowGetValue = false;
        java.lang.Boolean viewModelIsArticleOrNftGiveawayFlowGetValue = null;

        // 0xf covers all four flags; the inner tests narrow this to the flags each flow depends
        // on.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is flow A (0x1), the view model (0x4) or full invalidation (0x8). A change
                // in the other flow alone (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read ViewModel.isArticleOrOtherFlow
                        viewModelIsArticleOrOtherFlow = viewModel != null ? viewModel.isArticleOrOtherFlow : null;
                        // Points local field slot 0 at the current model's flow, so that flow's
                        // later emissions reach onFieldChange with id 0. safeUnbox below turns a
                        // null Boolean into false, so a missing model, flow or value all yield
                        // false.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsArticleOrOtherFlow);
                        // read ViewModel.isArticleOrOtherFlow.getValue()
                        viewModelIsArticleOrOtherFlowGetValue = viewModelIsArticleOrOtherFlow != null ? viewModelIsArticleOrOtherFlow.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isArticleOrOtherFlow.getValue())
                    viewModelIsArticleOrOtherFlowGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsArticleOrOtherFlowGetValue = ViewDataBinding.safeUnbox(viewModelIsArticleOrOtherFlowGetValue);
                }
                // 0xe is flow B (0x2), the view model (0x4) or full invalidation (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        // read ViewModel.isArticleOrNftGiveawayFlow
                        viewModelIsArticleOrNftGiveawayFlow = viewModel != null ? viewModel.isArticleOrNftGiveawayFlow : null;
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsArticleOrNftGiveawayFlow);
                        // read ViewModel.isArticleOrNftGiveawayFlow.getValue()
                        viewModelIsArticleOrNftGiveawayFlowGetValue = viewModelIsArticleOrNftGiveawayFlow != null ? viewModelIsArticleOrNftGiveawayFlow.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isArticleOrNftGiveawayFlow.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsArticleOrNftGiveawayFlowGetValue = ViewDataBinding.safeUnbox(viewModelIsArticleOrNftGiveawayFlowGetValue);
                }
        }
        // The listeners depend on no variable, because onClick reads mViewModel only when a click
        // happens. They are therefore set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.emailButton.setOnClickListener(mCallback9);
            this.facebookButton.setOnClickListener(mCallback6);
            this.linkButton.setOnClickListener(mCallback1);
            this.messengerButton.setOnClickListener(mCallback8);
            this.otherButton.setOnClickListener(mCallback10);
            this.saveImageButton.setOnClickListener(mCallback2);
            this.smsButton.setOnClickListener(mCallback7);
            this.telegramButton.setOnClickListener(mCallback4);
            this.twitterButton.setOnClickListener(mCallback3);
            this.whatsappButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: if no model has been set yet, or isArticleOrOtherFlow holds false, false is
            // passed here in both cases.
            app.core.CommonHelpers.setVisible(this.linkButton, viewModelIsArticleOrOtherFlowGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsArticleOrOtherFlowGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.core.CommonHelpers.setVisible(this.saveImageButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsArticleOrNftGiveawayFlowGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        ShareViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after the model is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {








            // Each case id equals the number given to the ClickListener that executeBindings
            // attaches to that icon.
            switch(sourceId) {
                case 9: {
                    // ViewModel.onClickEmail()
                    viewModel.onClickEmail();
                    break;
                }
                case 7: {
                    // ViewModel.onClickSMS()
                    viewModel.onClickSMS();
                    break;
                }
                case 5: {
                    // ViewModel.onClickWhatsapp()
                    viewModel.onClickWhatsapp();
                    break;
                }
                case 3: {
                    // ViewModel.onClickTwitter()
                    viewModel.onClickTwitter();
                    break;
                }
                case 1: {
                    // ViewModel.onClickLink()
                    viewModel.onClickLink();
                    break;
                }
                case 10: {
                    // ViewModel.onClickOther()
                    viewModel.onClickOther();
                    break;
                }
                case 8: {
                    // ViewModel.onClickMessenger()
                    viewModel.onClickMessenger();
                    break;
                }
                case 6: {
                    // ViewModel.onClickFacebook()
                    viewModel.onClickFacebook();
                    break;
                }
                case 4: {
                    // ViewModel.onClickTelegram()
                    viewModel.onClickTelegram();
                    break;
                }
                case 2: {
                    // ViewModel.onSaveImageClick()
                    viewModel.onSaveImageClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isArticleOrOtherFlow
        flag 1 (0x2L): ViewModel.isArticleOrNftGiveawayFlow
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the variable id this binding handles. Any other id returns false, which reports
        // the variable as not set.
        if (14 == variableId) {
            setViewModel((ShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
