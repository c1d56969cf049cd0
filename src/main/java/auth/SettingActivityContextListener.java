/*
 * Injects the settings activity the first time its context becomes available, using the activity's
 * Hilt component cast to the SettingActivityInjector entry point.
 */
package auth;

import android.content.Context;

import com.selrerio.android.view.setting.SettingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SettingActivityContextListener implements OnContextAvailableListener {
    public final SettingActivityBase activity;

    public SettingActivityContextListener(SettingActivityBase settingActivityBase) {
        this.activity = settingActivityBase;
    }

    @Override
    public void onContextAvailable(Context contextWrapper) {
        if (!activity.injected) {
            // The flag is set before injecting so that later context callbacks skip injection; the
            // cast below requires the activity to actually be a SettingActivity.
            activity.injected = true;
            ((SettingActivityInjector) activity.generatedComponent()).injectSettingActivity((SettingActivity) activity);
        }
    }
}
