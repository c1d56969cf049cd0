/*
 * Implements UserRepository on top of the LocalUserDataSource alone. The current user is read from
 * that source's user flow, and every write, including logout, is a suspend call to it.
 */
package com.selrerio.data.repository.user

import com.selrerio.model.User
import datasource.LocalUserDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import repository.UserRepository

class UserRepositoryImpl @Inject constructor(
    private val localUserDataSource: LocalUserDataSource
) : UserRepository {
    override fun observeCurrentUser(): Flow<User?> = localUserDataSource.user

    /**
     * A null user is passed on to saveUser unchanged.
     */
    override suspend fun saveUser(user: User?) = localUserDataSource.saveUser(user)

    override suspend fun saveToken(token: String) = localUserDataSource.saveToken(token)

    /**
     * The version is passed as an Int, although the source exposes refuseUpdateVersion as a String
     * flow.
     */
    override suspend fun refuseAppVersion(version: Int) =
        localUserDataSource.saveRefuseUpdateVersion(version)

    // Logging out forgets the user and the token.
    override suspend fun logout() = localUserDataSource.clear()
}
