/*
 * Acts as three kinds of callback, with the type code picking the branch. onActivityResult handles
 * the Google sign-in result whatever the type. onFailure reports Twitter failures: code 3 for a
 * resumed sign-in, others for a fresh one. onComplete reports credential sign-in outcomes,
 * labelled "facebook" for code 1 and "google" otherwise. The Google path runs from the launcher
 * result to an ID token, then a credential, then a new instance with code 2 whose onComplete
 * reports the outcome. Failures in onActivityResult and onComplete show a toast, and every handled
 * path ends in updateUI.
 */
package app.auth.signin;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrerio.android.view.login.FirebaseAuthenticateFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;

import kotlin.jvm.internal.Intrinsics;
import logging.LogHelper;

public final class SignInResultCallback  implements ActivityResultCallback<ActivityResult>, OnCompleteListener<AuthResult>, OnFailureListener  {

    /**
     * Read only by onFailure and onComplete. onActivityResult ignores it.
     */
    public final int type;
    public final FirebaseAuthenticateFragment fragment;
    @Override
    public void onActivityResult(ActivityResult activityResult) {
        FirebaseAuthenticateFragment firebaseAuthenticateFragment = fragment;
        Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
        // -1 is Activity.RESULT_OK. A cancelled or failed activity result does nothing, so no UI
        // update happens.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            Task<GoogleSignInAccount> accountOperation = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // Rethrows the task's failure as ApiException, which the catch below turns into a
                // toast and a UI refresh.
                GoogleSignInAccount withProviderInfo = accountOperation.getResult(ApiException.class);
                LogHelper.debug(Intrinsics.stringPlus("firebaseAuthWithGoogle:", withProviderInfo.getId()));
                String str = withProviderInfo.getIdToken();
                // A missing ID token throws NullPointerException here. The ApiException handler
                // below does not catch it.
                Intrinsics.checkNotNull(str);
                // Firebase needs only the ID token here. The access token argument is null.
                AuthCredential credential = GoogleAuthProvider.getCredential(str, null);
                // The dialog is shown before the network sign-in, and onComplete's updateUI
                // follows it.
                firebaseAuthenticateFragment.showLoadingDialog();
                // Code 2 sends completion to onComplete's default branch, which reports "google".
                firebaseAuthenticateFragment.getAuth().signInWithCredential(credential).addOnCompleteListener(new SignInResultCallback(firebaseAuthenticateFragment, 2));
            } catch (ApiException e) {
                LogHelper.debug(Intrinsics.stringPlus("Google sign in failed ", e));
                firebaseAuthenticateFragment.showLoginFailedToast();
                firebaseAuthenticateFragment.updateUI("google");
            }
        }
    }


    @Override
    public void onFailure(Exception exc) {
        switch (this.type) {
            // Code 3 is the resumed pending Twitter sign-in, and the default is a freshly started
            // one. Both only log and refresh the UI, with no toast.
            case 3:
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
                LogHelper.debug(Intrinsics.stringPlus("exception twitter pending ", exc));
                firebaseAuthenticateFragment.updateUI("twitter");

                return;
            default:
                FirebaseAuthenticateFragment firebaseAuthenticateFragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment1, "this$0");
                LogHelper.debug(Intrinsics.stringPlus("exception twitter ", exc));
                firebaseAuthenticateFragment1.updateUI("twitter");

        }
    }

    @Override
    public void onComplete(Task<AuthResult> operation) {
        switch (this.type) {
            case 1:
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
                // On success no toast is shown. Failure logs the task's exception, shows the
                // toast, then refreshes the UI with the same provider name.
                if (operation.isSuccessful()) {
                    LogHelper.debug("signInWithCredential:success");
                    firebaseAuthenticateFragment.updateUI("facebook");
                    return;
                }
                LogHelper.debug(Intrinsics.stringPlus("signInWithCredential:failure ", operation.getException()));
                firebaseAuthenticateFragment.showLoginFailedToast();
                firebaseAuthenticateFragment.updateUI("facebook");

                return;
            default:
                // Codes other than 1, including the 2 set in onActivityResult, report the outcome
                // under "google".
                FirebaseAuthenticateFragment firebaseAuthenticateFragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment1, "this$0");
                if (operation.isSuccessful()) {
                    LogHelper.debug("signInWithCredential:success");
                    firebaseAuthenticateFragment1.updateUI("google");
                    return;
                }
                LogHelper.debug(Intrinsics.stringPlus("signInWithCredential:failure ", operation.getException()));
                firebaseAuthenticateFragment1.showLoginFailedToast();
                firebaseAuthenticateFragment1.updateUI("google");

        }
    }
    public SignInResultCallback(FirebaseAuthenticateFragment firebaseAuthenticateFragment, int i4) {
        this.type = i4;
        this.fragment = firebaseAuthenticateFragment;
    }
}
