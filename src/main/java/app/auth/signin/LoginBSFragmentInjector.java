/*
 * Hilt entry point in the fragment component through which InjectableBottomSheetFragment injects a
 * LoginBSFragment's fields.
 */
package app.auth.signin;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.login.LoginBSFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginBSFragmentInjector {

    void inject(LoginBSFragment loginBSFragment);
}
