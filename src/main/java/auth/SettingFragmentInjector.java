package auth;

import com.selrerio.android.view.setting.SettingFragment;

/**
 * Cast target for generatedComponent(); inject() calls it once per fragment instance.
 */
public interface SettingFragmentInjector {
    void injectSettingFragment(SettingFragment settingFragment);
}
