package app.auth.signin;

import com.selrerio.android.view.login.LoginBSWithFirebaseFragment;

/**
 * The generated component must implement this. Otherwise the cast in
 * InjectableFragment.injectIfNeeded fails.
 */
public interface LoginBSWithFirebaseFragmentInjector {

    void inject(LoginBSWithFirebaseFragment loginBSWithFirebaseFragment);
}
