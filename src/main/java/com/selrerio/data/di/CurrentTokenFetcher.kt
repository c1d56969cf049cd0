/*
 * Returns the token stored at call time, without refreshing it or waiting for changes.
 */
package com.selrerio.data.di

import datasource.LocalUserDataSource
import kotlinx.coroutines.flow.first

class CurrentTokenFetcher(private val localUserDataSource: LocalUserDataSource) {
    suspend operator fun invoke(): String? {
        return localUserDataSource.token.first()
    }
}
