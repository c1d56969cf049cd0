package domain

import kotlinx.coroutines.flow.Flow

/**
 * Emits the token each time the user signs in (a token) or out (null).
 */
interface TokenDelegate {
    fun tokenFlow(): Flow<String?>
}
