/*
 * Handles taps on the settings screen, with each listener instance bound to one action by the kind
 * passed at construction. Kinds 0 and 1 only show a short "Doing" toast, and kind 0 also logs a
 * rating event. Kind 2 emits a login request from a coroutine, 3 logs out through the view model,
 * and 4 opens the contact page in a custom tab. Kinds 5 and 6 set light and dark mode, and any
 * other value sets system mode. Analytics events are sent only when ConfigHolder holds a Firebase
 * instance.
 */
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


public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    // Selects which settings action this listener performs
    public final int kind;

    /**
     * kind is fixed for the life of the instance; a value outside 0 to 6, such as 7 or -1, reaches
     * the default branch and selects system dark mode.
     */
    public SettingClickListener(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics analytics;
        switch (this.kind) {
            case 0:
                Toast.makeText(fragment.requireContext(), "Doing", Toast.LENGTH_SHORT).show();
                // The event is skipped, with no error, while ConfigHolder.config is still null.
                analytics = ConfigHolder.config;
                if (analytics != null) {
                    analytics.logEvent("rate_our_app_select", null);
                    return;
                }
                return;
            case 1:
                Toast.makeText(fragment.requireContext(), "Doing", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // The coroutine runs in the view's lifecycle scope, so it is cancelled when the
                // view is destroyed; getViewLifecycleOwner requires the fragment's view to exist
                // at tap time.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> EmitSettingsLoginRequestKt.emitSettingsLoginRequest(continuation));
                return;
            case 3:
                SettingViewModel viewModel = fragment.getViewModel();
                // Fails at once with NullPointerException if the fragment has no view model,
                // rather than dropping the logout silently.
                Objects.requireNonNull(viewModel);
                viewModel.onClickLogout();
                analytics = ConfigHolder.config;
                if (analytics != null) {
                    analytics.logEvent("logout_select", null);
                    return;
                }
                return;
            case 4:
                FragmentActivity requireActivity = fragment.requireActivity();
                String string = fragment.getString(R.string.setting_contact_us);
                // The tab title is taken from the setting_contact_us string resource.
                CustomTabLauncherKt.openCustomTab(requireActivity, new IABNav(string, "https://www.app.example/contact"));
                analytics = ConfigHolder.config;
                if (analytics != null) {
                    analytics.logEvent("contact_us_select", null);
                    return;
                }
                return;
            case 5:
                fragment.getViewModel().setDarkMode(DarkMode.LIGHT);
                return;
            case 6:
                fragment.getViewModel().setDarkMode(DarkMode.DARK);
                return;
            default:
                fragment.getViewModel().setDarkMode(DarkMode.SYSTEM);
                return;
        }
    }
}
