/*
 * Holds the outcome of a Facebook SDK login: optional tokens plus the permissions just granted or
 * denied, each possibly null.
 */
package app.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken?,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: Set<String>?,
    val recentlyDeniedPermissions: Set<String>?
)
