package auth;

import com.selrerio.android.view.setting.SettingActivity;

/**
 * Cast target for generatedComponent(); SettingActivityContextListener calls it at most once per
 * activity.
 */
public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity settingActivity);
}
