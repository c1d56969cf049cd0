package auth;

import android.widget.CompoundButton;

import com.selrerio.android.view.setting.SettingFragment;
import com.selrerio.android.view.setting.SettingViewModel;
import com.selrerio.android.view.setting.SettingViewModel$setAnalyticsTracking$1;
import com.selrerio.android.view.setting.SettingViewModel$setApptentiveTracking$1;
import com.selrerio.android.view.setting.SettingViewModel$setTracking$1;

import java.util.Objects;

import app.functions.SingleFunction;
import app.coroutines.BindingAdapters;

import datastore.DataStoreFile;

/**
 * Switch listener; kind is fixed at construction and chooses which tracking preference receives
 * the new checked state.
 */
public final class SettingTrackingListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;
    // Selects which tracking setting this switch controls
    public final int kind;

    public SettingTrackingListener(SettingFragment settingFragment, int i) {
        this.kind = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Kind 0 and kind 1 each launch their own view model job. Any other value launches the
        // analytics tracking job.
        switch (this.kind) {
            case 0:
                SettingFragment settingFragment = this.fragment;
                SingleFunction[] singleFunctionArr = SettingFragment.properties;
                SettingViewModel viewModel = settingFragment.getViewModel();
                // Throws NullPointerException before launching if the view model is missing.
                Objects.requireNonNull(viewModel);
                // Runs in the view model scope, not the view's. Each toggle starts its own job,
                // and nothing cancels earlier ones.
                DataStoreFile.launch(BindingAdapters.viewModelScope(viewModel), null, null, new SettingViewModel$setTracking$1(viewModel, z, null), 3, null);
                return;
            case 1:
                SettingFragment settingFragment2 = this.fragment;
                SingleFunction[] singleFunctionArr2 = SettingFragment.properties;
                SettingViewModel viewModel2 = settingFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                DataStoreFile.launch(BindingAdapters.viewModelScope(viewModel2), null, null, new SettingViewModel$setApptentiveTracking$1(viewModel2, z, null), 3, null);
                return;
            default:
                SettingFragment settingFragment3 = this.fragment;
                SingleFunction[] singleFunctionArr3 = SettingFragment.properties;
                SettingViewModel viewModel3 = settingFragment3.getViewModel();
                Objects.requireNonNull(viewModel3);
                DataStoreFile.launch(BindingAdapters.viewModelScope(viewModel3), null, null, new SettingViewModel$setAnalyticsTracking$1(viewModel3, z, null), 3, null);
                return;
        }
    }
}
