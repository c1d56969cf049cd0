/*
 * One click listener class serves four sign-in buttons, picked by the type code. Code 0 opens
 * EmailSignInActivity, 1 launches the Google sign-in intent through the fragment's launcher, 2
 * starts or resumes a Twitter OAuth sign-in with Firebase, and any other code starts a Facebook
 * login for read permissions. Cases 1, 2 and the default also log "login_select" or
 * "signup_select" with the method name, chosen by the view model's login mode. That logging is
 * skipped when ConfigHolder.config is null. Results come back through AuthSuccessCallback,
 * SignInResultCallback and FacebookLoginCallback.
 */
package app.auth.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.selrerio.android.AppKt;
import com.selrerio.android.view.login.FirebaseAuthenticateFragment;
import com.selrerio.android.view.signIn.EmailSignInActivity;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import analytics.ConfigHolder;

public final class SignInClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It picks which sign-in method a click starts.
     */
    public final int type;

    public SignInClickListener(FirebaseAuthenticateFragment firebaseAuthenticateFragment, int i10) {
        this.type = i10;
        this.fragment = firebaseAuthenticateFragment;
    }

    public final FirebaseAuthenticateFragment fragment;



    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FirebaseAuthenticateFragment fragment = this.fragment;
                // Fails with an exception if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                Context requireContext = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity()");
                requireContext.startActivity(new Intent(requireContext, EmailSignInActivity.class));

                return;

            }

            case 1 : {
                FirebaseAuthenticateFragment  firebaseAuthenticateFragment = this.fragment ;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");

                // The Google sign-in client comes from AppKt, not from the fragment.
                Intent newOptionSignInIntent = AppKt.getGoogleSignInClient().getSignInIntent();

                ActivityResultLauncher  activityResultLauncher = firebaseAuthenticateFragment.getSignInLauncher();
                // The result arrives later in the launcher's callback, for example
                // SignInResultCallback.onActivityResult, and not in this method.
                activityResultLauncher.launch(newOptionSignInIntent);

                // The analytics event is logged after the sign-in starts, so it records the choice
                // whatever the outcome.
                if (fragment.getViewModel().isLoginMode()) {
                    FirebaseAnalytics analytics = ConfigHolder.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "google");
                        analytics.logEvent("login_select", bundle);
                    }
                } else {
                    FirebaseAnalytics analytics = ConfigHolder.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "google");
                        analytics.logEvent("signup_select", bundle);
                    }
                }
                return;
            }

            case 2: {
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");

                // The loading dialog is shown before either branch. Both branches end in callbacks
                // that call updateUI.
                firebaseAuthenticateFragment.showLoadingDialog();
                // "twitter.com" is the Firebase provider id for Twitter OAuth.
                OAuthProvider providerRequest = OAuthProvider.newBuilder("twitter.com").build();
                // A sign-in still pending from an earlier start is resumed rather than started again
                Task<AuthResult> pendingOperation = firebaseAuthenticateFragment.getAuth().getPendingAuthResult();

                if (pendingOperation != null) {
                    // Codes 0 and 3 mark the resumed path. Its failures log as "exception twitter
                    // pending".
                    AuthSuccessCallback successCallback = new AuthSuccessCallback(firebaseAuthenticateFragment,0);
                    SignInResultCallback signInResultCallback = new SignInResultCallback(firebaseAuthenticateFragment, 3);
                    pendingOperation.addOnSuccessListener(successCallback).addOnFailureListener(signInResultCallback);
                }

                else {
                    FirebaseAuth firebaseAuth = firebaseAuthenticateFragment.getAuth();
                    Activity activity = firebaseAuthenticateFragment.requireActivity();
                    // Firebase opens the provider's sign-in flow from this activity and completes
                    // the returned task when it finishes.
                    Task<AuthResult> operation = firebaseAuth.startActivityForSignInWithProvider(activity, providerRequest);
                    // Codes 1 and 4 mark a freshly started sign-in. Both still report to
                    // updateUI("twitter").
                    AuthSuccessCallback successCallback = new AuthSuccessCallback(firebaseAuthenticateFragment, 1);
                    operation.addOnSuccessListener(successCallback);
                    operation.addOnFailureListener(new SignInResultCallback(firebaseAuthenticateFragment, 4));
                }
                if (fragment.getViewModel().isLoginMode()) {
                    FirebaseAnalytics analytics = ConfigHolder.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "twitter");
                        analytics.logEvent("login_select", bundle);
                    }
                } else {
                    FirebaseAnalytics analytics = ConfigHolder.config;
                    if (analytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "twitter");
                        analytics.logEvent("signup_select", bundle);
                    }
                }
                return;
            }

            default: {
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                Collection<String> collection;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");

                // The same CallbackManager must be passed to the login call and to
                // registerCallback, so the login result reaches FacebookLoginCallback.
                CallbackManager callbackManager = firebaseAuthenticateFragment.getCallbackManager();
                // Each permission is its own entry
                collection = Arrays.asList("public_profile", "email");

                LoginManager instance = LoginManager.getInstance();
                // Login starts before the result callback is registered. The result comes back
                // later through the callback manager, so the order does not drop it.
                instance.logInWithReadPermissions(firebaseAuthenticateFragment, callbackManager, collection);
                {
                    FacebookLoginCallback loginResultCallback = new FacebookLoginCallback(firebaseAuthenticateFragment);
                    instance.registerCallback(callbackManager, loginResultCallback);
                    // In login mode the method returns right after logging "login_select", so only
                    // sign-up mode reaches the "signup_select" event below.
                    if (fragment.getViewModel().isLoginMode()) {
                        FirebaseAnalytics analytics = ConfigHolder.config;
                        if (analytics != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("method", "facebook");
                            analytics.logEvent("login_select", bundle2);
                        }
                        return;
                    }
                    FirebaseAnalytics analytics = ConfigHolder.config;
                    if (analytics != null) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("method", "facebook");
                        analytics.logEvent("signup_select", bundle3);
                    }
                    return;
                }
            }
        }
    }
}
