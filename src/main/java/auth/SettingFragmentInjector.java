/*
 * Hilt entry point in the fragment component that SettingFragmentBase.inject uses to fill a
 * SettingFragment's injected members.
 */
package auth;

import com.selrerio.android.view.setting.SettingFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingFragmentInjector {
    void injectSettingFragment(SettingFragment settingFragment);
}
