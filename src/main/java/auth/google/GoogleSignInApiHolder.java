/*
 * Holds the Google Sign-In API descriptor, built once in a static initializer from a fresh client
 * key and GoogleSignInClientBuilder. The initializer also reads ProxyApiHolder's fields, so the
 * proxy API is initialized no later than this one.
 */
package auth.google;

import androidx.annotation.RecentlyNonNull;

import app.mapper.DataMatrixEncoder;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class GoogleSignInApiHolder {

    @RecentlyNonNull
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        GoogleSignInClientBuilder builder = new GoogleSignInClientBuilder();
        // Reading the proxy fields initializes ProxyApiHolder.
        Api<NoOptions> proxyApi = ProxyApiHolder.PROXY_API;
        GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", builder, clientKey);
        DataMatrixEncoder proxyScope = ProxyApiHolder.PROXY_SCOPE;
    }
}
