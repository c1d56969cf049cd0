/*
 * Hilt entry point in the fragment component. HiltBaseFragment casts its generated component to
 * this type to inject a FirebaseAuthenticateFragment.
 */
package app.auth.signin;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.login.FirebaseAuthenticateFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    void inject(FirebaseAuthenticateFragment firebaseAuthenticateFragment);
}
