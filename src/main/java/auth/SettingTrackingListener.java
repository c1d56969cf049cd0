/*
 * Passes a switch's new checked state to one setter of the settings view model, picked by the kind
 * fixed at construction. Kind 0 calls setTracking, 1 calls setApptentiveTracking, and any other
 * value calls setAnalyticsTracking.
 */
package auth;

import android.widget.CompoundButton;

import com.selrerio.android.view.setting.SettingFragment;
import com.selrerio.android.view.setting.SettingViewModel;

import java.util.Objects;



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
        switch (this.kind) {
            case 0:
                SettingFragment settingFragment = this.fragment;
                SettingViewModel viewModel = settingFragment.getViewModel();
                // Each branch fails with NullPointerException when the view model is null, instead
                // of silently losing the change.
                Objects.requireNonNull(viewModel);
                viewModel.setTracking(z);
                return;
            case 1:
                SettingFragment settingFragment2 = this.fragment;
                SettingViewModel viewModel2 = settingFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                viewModel2.setApptentiveTracking(z);
                return;
            default:
                SettingFragment settingFragment3 = this.fragment;
                SettingViewModel viewModel3 = settingFragment3.getViewModel();
                Objects.requireNonNull(viewModel3);
                viewModel3.setAnalyticsTracking(z);
                return;
        }
    }
}
