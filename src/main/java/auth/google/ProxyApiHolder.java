/*
 * Holds the proxy API descriptor, made with ProxyClientBuilder and a fresh client key, alongside a
 * DataMatrixEncoder built with argument 2.
 */
package auth.google;

import app.mapper.DataMatrixEncoder;

import com.google.android.gms.common.api.Api;

public final class ProxyApiHolder {

    public static final Api<NoOptions> PROXY_API =
            new Api<>(
                    "Auth.PROXY_API", new ProxyClientBuilder(), new Api.ClientKey<>());

    public static final DataMatrixEncoder PROXY_SCOPE =
            new DataMatrixEncoder(2);
}
