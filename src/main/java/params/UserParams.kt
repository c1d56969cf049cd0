/*
 * Request holders for the user use cases.
 */
package params

import com.selrerio.model.User

class UserParams(val user: User?)

class TokenParams(val token: String)

class LogoutParams

class AppVersionParams(val version: Int)

class TrackingState(val value: Boolean)
