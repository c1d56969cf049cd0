/*
 * Builder that the sign-in API descriptor uses to create its client: Play services calls
 * buildClient with the context, looper, settings, options and callbacks, and all of them are
 * passed straight to the client constructor.
 */
package auth.google;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.auth.api.signin.internal.zbe;

public final class GoogleSignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options are cast to GoogleSignInOptions, so any other options type throws
        // ClassCastException.
        return new zbe(context, looper, clientSettings, (GoogleSignInOptions) options, connectedListener, connectionFailedListener);
    }
}
