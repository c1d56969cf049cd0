package datasource

import com.selrerio.model.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user and the Firebase ID token, kept in the app's DataStore.
 */
interface LocalUserDataSource {
    val token: Flow<String?>
    val user: Flow<User?>
    val refuseUpdateVersion: Flow<String?>

    suspend fun saveToken(token: String)
    suspend fun saveUser(user: User?)
    suspend fun saveRefuseUpdateVersion(version: Int)
    suspend fun clear()
}
