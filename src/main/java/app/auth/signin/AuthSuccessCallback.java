package app.auth.signin;

import com.selrerio.android.App;
import com.selrerio.android.App$setCurrentUser$1$1$1;
import com.selrerio.android.view.login.FirebaseAuthenticateFragment;
import com.google.firebase.auth.AuthResult;

import datastore.DataStoreFile;
import firebaseauth.AuthUser;
import tasks.SuccessListener;

import app.functions.SingleFunction;
import app.mapper.Intrinsics;

public final class AuthSuccessCallback implements SuccessListener {

    public final int type;
    public final Object owner;
    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 0:{
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = (FirebaseAuthenticateFragment) owner;
                AuthResult authResult = (AuthResult) result;
                SingleFunction[] singleFunctionArr = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
                firebaseAuthenticateFragment.onAuthSuccess("twitter");
                return;
            }
            case 1: {
                FirebaseAuthenticateFragment firebaseAuthenticateFragment1 = (FirebaseAuthenticateFragment) owner;
                AuthResult authResult1 = (AuthResult) result;
                SingleFunction[] singleFunctionArr1 = FirebaseAuthenticateFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment1, "this$0");
                firebaseAuthenticateFragment1.onAuthSuccess("twitter");
                return;
            }
            default: {
                App app = (App) owner;
                AuthUser user = (AuthUser) result;
                DataStoreFile.launch(app.getAppScope(), null, null, new App$setCurrentUser$1$1$1(user,app,null),3,null);
                return;
            }
        }
    }

    public AuthSuccessCallback(FirebaseAuthenticateFragment firebaseAuthenticateFragment, int i4) {
        this.type = i4;
        this.owner = firebaseAuthenticateFragment;
    }


    public AuthSuccessCallback(App app) {
        this.type = 2;
        this.owner = app;
    }
}
