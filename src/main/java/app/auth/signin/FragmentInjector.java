package app.auth.signin;

import com.selrerio.android.view.login.FirebaseAuthenticateFragment;

public interface FragmentInjector {
    void inject(FirebaseAuthenticateFragment firebaseAuthenticateFragment);
}
