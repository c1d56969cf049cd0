/*
 * Reads login state and the stored user from LocalUserDataSource instances. isLoggedIn blocks the
 * caller until the token flow's first value arrives and counts any non-null token as logged in,
 * while getUserFlow returns the user flow as is.
 */
package com.selrerio.android.view.delegate

import javax.inject.Inject
import com.selrerio.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import delegate.UserVMDelegate
import logging.LogHelper
import datasource.LocalUserDataSource

class UserVMDelegateImpl @Inject constructor(userStore: LocalUserDataSource, tokenStore: LocalUserDataSource) : UserVMDelegate {

    /**
     * No stored value gives null.
     */
    private val userFlow: Flow<User?> = userStore.user
    private val tokenFlow: Flow<String?> = tokenStore.token

    override fun isLoggedIn(): Boolean {
        // runBlocking holds the calling thread until first() returns, so this call waits on the
        // token source.
        val isLoggedIn = runBlocking { tokenFlow.first() != null }
        LogHelper.log("isLogged in $isLoggedIn")

        return isLoggedIn
    }

    override fun getUserFlow(): Flow<User?> = userFlow
}
