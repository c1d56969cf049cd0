package app.auth.signin;

import com.selrerio.android.view.login.LoginBSFragment;

/**
 * The generated component must implement this. Otherwise the cast in
 * InjectableBottomSheetFragment.injectIfNeeded fails.
 */
public interface LoginBSFragmentInjector {

    void inject(LoginBSFragment loginBSFragment);
}
