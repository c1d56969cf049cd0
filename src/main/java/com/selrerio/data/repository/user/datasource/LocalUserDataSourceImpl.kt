/*
 * Keeps the token, the user as JSON and a refused update version in a preference store, and
 * exposes each as a flow. A collector launched in the given scope at construction copies the
 * stored token into a state flow, so token reads null until the store first emits. User is decoded
 * again on each emission of its key. Writes are suspend calls into the store, and clear drops user
 * and token but keeps the refused version.
 */
package com.selrerio.data.repository.user.datasource

import com.selrerio.data.di.json
import com.selrerio.model.User
import datasource.LocalUserDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.LogHelper
import data.network.PreferenceKeys
import data.network.PreferenceStore

class LocalUserDataSourceImpl(
    private val scope: CoroutineScope,
    private val dataStore: PreferenceStore
) :
    LocalUserDataSource {
    private val tokenState = MutableStateFlow<String?>(null)

    init {
        // Mirror the stored token into an in-memory state flow
        scope.launch {
            dataStore.observe(PreferenceKeys.token).collect {
                tokenState.value = it
            }
        }
    }


    override val token: Flow<String?>
        get() = tokenState

    override val user: Flow<User?>
        get() = dataStore.observe(PreferenceKeys.user).map { str ->
            json.decodeFromString<User?>(str ?: return@map null)
        }

    override suspend fun saveToken(token: String) {
        dataStore.put(PreferenceKeys.token, token)
    }

    /**
     * Passing null deletes the stored user rather than writing anything.
     */
    override suspend fun saveUser(user: User?) {
        if (user != null) {
            dataStore.put(PreferenceKeys.user, json.encodeToString(user))
        } else {
            dataStore.remove(PreferenceKeys.user)
        }
    }

    override val refuseUpdateVersion: Flow<String?>
        get() = dataStore.observe(PreferenceKeys.refuseUpdateVersion)

    override suspend fun saveRefuseUpdateVersion(version: Int) {
        // Stored as decimal text, so observers receive it as a String.
        dataStore.put(PreferenceKeys.refuseUpdateVersion, version.toString())
    }

    override suspend fun clear() {
        LogHelper.log("clear user and clear token")
        dataStore.remove(PreferenceKeys.user)
        dataStore.remove(PreferenceKeys.token)
    }
}
