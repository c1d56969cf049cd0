/*
 * Creates the proxy API's client by passing the context, looper, settings, options and callbacks
 * from buildClient straight into AuthProxyClient.
 */
package auth.google;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

import proxy.AuthProxyClient;

public final class ProxyClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options are cast to NoOptions, so any other options type throws ClassCastException;
        // null also passes the cast.
        return new AuthProxyClient(context, looper, clientSettings, (NoOptions) options, connectedListener, connectionFailedListener);
    }
}
