package com.selrerio.android.view.delegate

import javax.inject.Inject
import com.selrerio.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import delegate.UserVMDelegate
import logging.LogHelper
import store.TokenKey
import store.UserKey
import store.ValueStore
import result.getValueOrNull

class UserVMDelegateImpl @Inject constructor(userStore: ValueStore<User>, tokenStore: ValueStore<String>) : UserVMDelegate {

    /**
     * Entries without a value map to null.
     */
    private val userFlow: Flow<User?> = userStore.observe(UserKey()).map { it.getValueOrNull() }
    private val tokenFlow: Flow<String?> = tokenStore.observe(TokenKey()).map { it.getValueOrNull() }

    override fun isLoggedIn(): Boolean {
        // This blocks the calling thread until the token store emits. A missing token counts as
        // logged out.
        val isLoggedIn = runBlocking { tokenFlow.first() != null }
        LogHelper.log("isLogged in $isLoggedIn")

        return isLoggedIn
    }

    override fun getUserFlow(): Flow<User?> = userFlow
}
