package auth;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.selrerio.android.R;
import com.selrerio.android.util.IABNav;
import com.selrerio.android.view.setting.SettingFragment;
import com.selrerio.android.view.setting.SettingViewModel;
import com.selrerio.model.DarkMode;

import java.util.Objects;

import app.common.CustomTabLauncherKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.lifecycle.LifecycleOwnerKt;
import com.selrerio.android.view.setting.EmitSettingsLoginRequestKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.ConfigHolder;


/**
 * One listener class serves several settings rows; kind is fixed at construction and picks the
 * action.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    // Selects which settings action this listener performs
    public final int kind;

    public SettingClickListener(SettingFragment settingFragment, int i) {
        this.kind = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics analytics;
        // Kinds 0 and 1 show a toast, 2 launches on the view lifecycle, 3 logs out, 4 opens
        // contact, 5 and 6 set light or dark mode, and any other value sets system mode.
        switch (this.kind) {
            case 0:
                SettingFragment settingFragment = this.fragment;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(settingFragment.requireContext(), "Doing", 0).show();
                analytics = ConfigHolder.config;
                // When the config is unset, the event is dropped and the click still completes.
                if (analytics != null) {
                    analytics.logEvent("rate_our_app_select", null);
                    return;
                }
                return;
            case 1:
                SettingFragment settingFragment2 = this.fragment;
                Toast.makeText(settingFragment2.requireContext(), "Doing", 0).show();
                return;
            case 2:
                SettingFragment settingFragment3 = this.fragment;
                // Tied to the view lifecycle, so the job stops when the fragment's view is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingFragment3.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> EmitSettingsLoginRequestKt.emitSettingsLoginRequest(continuation));
                return;
            case 3:
                SettingFragment settingFragment4 = this.fragment;
                SettingViewModel viewModel = settingFragment4.getViewModel();
                // Throws NullPointerException before anything is launched or logged if the view
                // model is missing.
                Objects.requireNonNull(viewModel);
                // Runs in the view model scope, so logout outlives the fragment's view. The event
                // is logged right after launch, not after logout finishes.
                viewModel.onClickLogout();
                analytics = ConfigHolder.config;
                if (analytics != null) {
                    analytics.logEvent("logout_select", null);
                    return;
                }
                return;
            case 4:
                SettingFragment settingFragment5 = this.fragment;
                FragmentActivity requireActivity = settingFragment5.requireActivity();
                String string = settingFragment5.getString(R.string.setting_contact_us);
                // The custom tab's title comes from the contact-us string resource.
                CustomTabLauncherKt.openCustomTab(requireActivity, new IABNav(string, "https://www.app.example/contact"));
                analytics = ConfigHolder.config;
                if (analytics != null) {
                    analytics.logEvent("contact_us_select", null);
                    return;
                }
                return;
            case 5:
                SettingFragment settingFragment6 = this.fragment;
                settingFragment6.getViewModel().setDarkMode(DarkMode.LIGHT);
                return;
            case 6:
                SettingFragment settingFragment7 = this.fragment;
                settingFragment7.getViewModel().setDarkMode(DarkMode.DARK);
                return;
            // Any kind not in 0 to 6 falls back to following the system theme.
            default:
                SettingFragment settingFragment8 = this.fragment;
                settingFragment8.getViewModel().setDarkMode(DarkMode.SYSTEM);
                return;
        }
    }
}
