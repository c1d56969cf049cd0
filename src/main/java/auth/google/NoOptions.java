/*
 * Empty options type for the proxy API, which takes no configuration.
 */
package auth.google;

import com.google.android.gms.common.api.Api;

public final class NoOptions implements Api.ApiOptions {
}
