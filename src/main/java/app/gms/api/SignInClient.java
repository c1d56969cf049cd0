/*
 * Runs a sign-in on a SignInClientImpl and routes connection events. l0 builds the sign-in request
 * from the client's account and session id, then sends it to the remote SignInService with this
 * object as the callback. R disconnects the client, and V passes a failed ConnectionResult to the
 * SignInCallbackHandler. signInClient and callbacks are not set by the constructor and must be
 * assigned before those methods run.
 */
package app.gms.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;
import java.util.Set;

import auth.AccountStorage;

import common.ClientConfig;
import common.GmsClient;

import runnables.SignInResultRunnable;

import signin.SignInApi;
import signin.SignInApiClient;
import signin.SignInOptions;

import signinimpl.BaseSignInCallbacks;
import signinimpl.SignInClientImpl;
import signinimpl.SignInService;

public final class SignInClient extends BaseSignInCallbacks
        implements com.google.android.gms.common.api.c_2.a_2, com.google.android.gms.common.api.c_2.b_2 {

    public static final com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInOptions> SIGN_IN_BUILDER = SignInApi.builder;

    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInOptions> signInBuilder;
    public final ClientConfig clientSettings;
    public SignInApiClient signInClient;
    public SignInCallback callbacks;
    public final Set<Scope> scopes;

    public SignInClient(Context context, Handler handler, ClientConfig clientSettings) {
        com.google.android.gms.common.api.a_2.a_3<? extends SignInApiClient, SignInOptions> signInBuilder = SIGN_IN_BUILDER;
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.signInBuilder = signInBuilder;
    }

    @Override
    public final void l0(Bundle bundle) {
        SignInClientImpl client = (SignInClientImpl) this.signInClient;
        // Fails with NullPointerException when signInClient has not been assigned yet.
        Objects.requireNonNull(client);
        com.google.android.gms.common.internal.c_2.i(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = client.config.account;
            if (account == null) {
                // With no configured account, a placeholder account of type com.google stands in.
                account = new Account("<<default account>>", "com.google");
            }
            // The saved GoogleSignInAccount is looked up only for that placeholder; a configured
            // account sends null instead.
            GoogleSignInAccount signInAccount = "<<default account>>".equals(account.name)
                    ? AccountStorage.getInstance(client.context).getSavedAccount() : null;
            Integer sessionId = client.sessionId;
            // A null session id throws NullPointerException with the message "null reference"
            // before any remote call.
            Objects.requireNonNull(sessionId, "null reference");
            int intValue = sessionId;
            zat request = new zat(account, intValue, signInAccount);
            ((SignInService) client.getService()).signIn(new zai(1, request), this);
        } catch (RemoteException e) {
            // A RemoteException from the service is answered locally: a ConnectionResult with code
            // 8 is wrapped and posted through the handler as a SignInResultRunnable, so the result
            // arrives on the handler's thread rather than inside this call.
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ConnectionResult result = new ConnectionResult(8, null);
                zak response = new zak(1, result, null);
                this.handler.post(new SignInResultRunnable(this, response));
            } catch (RemoteException e1) {
                Log.wtf("SignInClientImpl",
                        "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.",
                        e);
            }
        }
    }

    /**
     * Disconnects the sign-in client whatever the suspension cause; i is not used.
     */
    @Override
    public final void R(int i) {
        ((GmsClient) this.signInClient).disconnect();
    }

    /**
     * Requires callbacks to be a SignInCallbackHandler; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void V(ConnectionResult connectionResult) {
        ((SignInCallbackHandler) this.callbacks).handleConnectionFailure(connectionResult);
    }
}
