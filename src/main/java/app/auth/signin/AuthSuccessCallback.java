/*
 * Handles a successful Firebase task by a type code fixed at construction. Codes 0 and 1 hold a
 * FirebaseAuthenticateFragment and refresh its UI for "twitter". Any other code, which the App
 * constructor sets to 2, holds the App and launches a coroutine that passes the token result to
 * handleToken. SignInClickListener uses code 0 for a resumed Twitter sign-in and code 1 for a
 * fresh one.
 */
package app.auth.signin;

import com.selrerio.android.App;
import com.selrerio.android.view.login.FirebaseAuthenticateFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GetTokenResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthSuccessCallback implements OnSuccessListener<Object> {

    /**
     * Picks the branch in onSuccess. It must match the owner's class, or the cast there throws
     * ClassCastException.
     */
    public final int type;
    public final Object owner;
    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 0:{
                FirebaseAuthenticateFragment firebaseAuthenticateFragment = (FirebaseAuthenticateFragment) owner;
                AuthResult authResult = (AuthResult) result;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment, "this$0");
                firebaseAuthenticateFragment.updateUI("twitter");
                return;
            }
            case 1: {
                FirebaseAuthenticateFragment firebaseAuthenticateFragment1 = (FirebaseAuthenticateFragment) owner;
                AuthResult authResult1 = (AuthResult) result;
                Intrinsics.checkNotNullParameter(firebaseAuthenticateFragment1, "this$0");
                firebaseAuthenticateFragment1.updateUI("twitter");
                return;
            }
            default: {
                App app = (App) owner;
                // The coroutine captures this token result and the App, so the work runs after
                // onSuccess has returned.
                GetTokenResult user = (GetTokenResult) result;
                // The launch uses the App's own scope with the default start, so the coroutine is
                // tied to that scope and not to this callback.
                BuildersKt.launch(app.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> app.handleToken(user, continuation));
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
