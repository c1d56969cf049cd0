package app.auth.signin;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrerio.android.view.login.FirebaseAuthenticateFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.GoogleAuthCredential;

import app.mapper.Intrinsics;
import app.functions.SingleFunction;
import apierrors.ApiExceptions;
import gmslogging.SignInLogger;
import googleauth.SignInResult;
import logging.LogHelper;
import signinintents.SignInIntents;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.Operation;
import tasks.Operations;

public final class SignInResultCallback  implements ActivityResultCallback, CompleteListener, FailureListener  {

    public final int type;
    public final FirebaseAuthenticateFragment fragment;
    @Override
    public void onActivityResult(Object obj) {
        FirebaseAuthenticateFragment firebaseAuthenticateFragment = fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
        if (activityResult.a == -1) {
            Intent intent = activityResult.b;
            SignInLogger logger = SignInIntents.logger;
            SignInResult result;
            if (intent == null) {
                result = new SignInResult(null, Status.A);
            } else {
                Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                if (account == null) {
                    result = new SignInResult(null, status == null ? Status.A : status);
                } else {
                    result = new SignInResult(account, Status.y);
                }
            }
            GoogleSignInAccount signedInAccount = result.account;
            Operation accountOperation = (result.status.d0() && signedInAccount != null) ? Operations.forResult(signedInAccount) : Operations.forException(ApiExceptions.fromStatus(result.status));
            try {
                GoogleSignInAccount withProviderInfo = (GoogleSignInAccount) accountOperation.getResult(ApiException.class);
                LogHelper.debug(Intrinsics.stringPlus("firebaseAuthWithGoogle:", withProviderInfo.b));
                String str = withProviderInfo.c;
                Intrinsics.checkNotNull(str);
                GoogleAuthCredential credential = new GoogleAuthCredential(str, null);
                firebaseAuthenticateFragment.showLoadingDialog();
                firebaseAuthenticateFragment.getAuth().a(credential).addCompleteListener(new SignInResultCallback(firebaseAuthenticateFragment, 2));
            } catch (ApiException e) {
                LogHelper.debug(Intrinsics.stringPlus("Google sign in failed ", e));
                firebaseAuthenticateFragment.showLoginFailedToast();
                firebaseAuthenticateFragment.onAuthSuccess("google");
            }
        }
    }


    @Override
    public void onFailure(Exception exc) {
        switch (this.type) {
            case 3:
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
                LogHelper.debug(Intrinsics.stringPlus("exception twitter pending ", exc));
                firebaseAuthenticateFragment.onAuthSuccess("twitter");

                return;
            default:
                FirebaseAuthenticateFragment firebaseAuthenticateFragment1 = this.fragment;
                SingleFunction[] singleFunctionArr1 = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment1, "this$0");
                LogHelper.debug(Intrinsics.stringPlus("exception twitter ", exc));
                firebaseAuthenticateFragment1.onAuthSuccess("twitter");

        }
    }

    @Override
    public void onComplete(Operation operation) {
        switch (this.type) {
            case 1:
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = this.fragment;
                SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
                if (operation.isSuccessful()) {
                    LogHelper.debug("signInWithCredential:success");
                    firebaseAuthenticateFragment.onAuthSuccess("facebook");
                    return;
                }
                LogHelper.debug(Intrinsics.stringPlus("signInWithCredential:failure ", operation.getError()));
                firebaseAuthenticateFragment.showLoginFailedToast();
                firebaseAuthenticateFragment.onAuthSuccess("facebook");

                return;
            default:
                FirebaseAuthenticateFragment firebaseAuthenticateFragment1 = this.fragment;
                SingleFunction[] singleFunctionArr1 = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment1, "this$0");
                if (operation.isSuccessful()) {
                    LogHelper.debug("signInWithCredential:success");
                    firebaseAuthenticateFragment1.onAuthSuccess("google");
                    return;
                }
                LogHelper.debug(Intrinsics.stringPlus("signInWithCredential:failure ", operation.getError()));
                firebaseAuthenticateFragment1.showLoginFailedToast();
                firebaseAuthenticateFragment1.onAuthSuccess("google");

        }
    }
    public SignInResultCallback(FirebaseAuthenticateFragment firebaseAuthenticateFragment, int i4) {
        this.type = i4;
        this.fragment = firebaseAuthenticateFragment;
    }
}
