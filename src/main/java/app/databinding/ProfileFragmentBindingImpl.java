/*
 * Concrete profile binding that wires five clickable views to ProfileViewModel actions through one
 * dispatch method. The constructor maps eighteen slots, passes fourteen typed views up and keeps
 * four text views of its own. It then builds five ClickListeners numbered 1 to 5 and calls
 * invalidateAll. The first pass attaches the listeners. On each click, onClick switches on the
 * listener's number and calls the matching method on whatever viewModel is set at that moment, so
 * changing the model needs no listener rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;
import com.selrerio.android.view.profile.ProfileViewModel;

import callback.ClickListener;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray idIndexMap;
    static {
        // Slots 6 to 17 come from ids. Slot 0 is the coordinator root, and slots 1 to 5 are the
        // four text views and the logout button, found through binding tags.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.appBar, 6);
        idIndexMap.put(R.id.collapsingToolbar, 7);
        idIndexMap.put(R.id.headerContent, 8);
        idIndexMap.put(R.id.topBarrier, 9);
        idIndexMap.put(R.id.settingContainer, 10);
        idIndexMap.put(R.id.centerSettingGuideline, 11);
        idIndexMap.put(R.id.topGuideline, 12);
        idIndexMap.put(R.id.userNameTv, 13);
        idIndexMap.put(R.id.btnBarrier, 14);
        idIndexMap.put(R.id.toolBar, 15);
        idIndexMap.put(com.selrerio.android.R.id.title, 16);
        idIndexMap.put(R.id.list, 17);
    }
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final View.OnClickListener feedbackListener;
    public final View.OnClickListener loginListener;
    public final View.OnClickListener settingListener;
    public final View.OnClickListener referListener;
    public final View.OnClickListener bookmarkListener;
    public long dirtyFlags = -1L;

    public ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, idIndexMap));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: bottomView gets slot 14 (btnBarrier), contentView slot 11
        // (centerSettingGuideline) and settingText slot 16, which the map assigns to R.id.title.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (com.selrerio.android.widget.AliensCollapsingToolbarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.selrerio.android.widget.ListView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.coordinator.setTag(null);
        this.logoutButton.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // callbacks
        this.feedbackListener = new ClickListener(this,4);
        this.loginListener = new ClickListener(this,5);
        this.settingListener = new ClickListener(this,2);
        this.referListener = new ClickListener(this,3);
        this.bookmarkListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 marks viewModel changes.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings does not test, so a new model only affects later
            // clicks. 14 is the same variable id that setVariable accepts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel call during this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. logoutButton gets login, and mboundView1
        // to 4 get bookmark, setting, refer and feedback.
        if ((dirtyFlags & 0x2L) != 0) {
            this.logoutButton.setOnClickListener(this.loginListener);
            this.mboundView1.setOnClickListener(this.bookmarkListener);
            this.mboundView2.setOnClickListener(this.settingListener);
            this.mboundView3.setOnClickListener(this.referListener);
            this.mboundView4.setOnClickListener(this.feedbackListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                ProfileViewModel viewModel = this.viewModel;
                // A click before setViewModel, or after the model is set to null, does nothing.
                if (viewModel != null) {
                    viewModel.onClickBookmark();
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickSetting();
                }
                break;
            }
            case 3: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickReferFriend();
                }
                break;
            }
            case 4: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickFeedback();
                }
                break;
            }
            case 5: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickLogin();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A non-null value of the wrong type fails
        // the cast with ClassCastException.
        if (14 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
