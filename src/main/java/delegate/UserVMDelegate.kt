package delegate

import com.selrerio.model.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user, for view models that show or act on it.
 */
interface UserVMDelegate {
    fun isLoggedIn(): Boolean

    fun getUserFlow(): Flow<User?>
}
