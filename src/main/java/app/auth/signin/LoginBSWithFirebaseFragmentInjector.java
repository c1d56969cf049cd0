/*
 * Entry point installed in Hilt's fragment component; InjectableFragment casts its component to
 * this type to inject a LoginBSWithFirebaseFragment.
 */
package app.auth.signin;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.login.LoginBSWithFirebaseFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginBSWithFirebaseFragmentInjector {

    void inject(LoginBSWithFirebaseFragment loginBSWithFirebaseFragment);
}
