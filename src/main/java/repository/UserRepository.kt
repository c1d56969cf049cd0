/*
 * Streams the nullable current user and stores the user, token and refused version, or logs out.
 */
package repository

import com.selrerio.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun observeCurrentUser(): Flow<User?>
    suspend fun saveUser(user: User?)
    suspend fun saveToken(token: String)
    suspend fun refuseAppVersion(version: Int)
    suspend fun logout()
}
