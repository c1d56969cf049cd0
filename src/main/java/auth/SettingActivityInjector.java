/*
 * Hilt entry point in the activity component; SettingActivityContextListener calls it to fill a
 * SettingActivity's injected members.
 */
package auth;

import com.selrerio.android.view.setting.SettingActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity settingActivity);
}
