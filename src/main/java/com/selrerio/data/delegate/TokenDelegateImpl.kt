/*
 * Launches a collector at construction that takes the current token as its baseline, then
 * publishes through tokenFlow only changes between null and non-null.
 */
package com.selrerio.data.delegate

import datasource.LocalUserDataSource
import domain.TokenDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogHelper

class TokenDelegateImpl(
    private val scope: CoroutineScope,
    alienDataSource: LocalUserDataSource
) : TokenDelegate {
    /**
     * With no replay or buffer, emit waits for current subscribers, and anyone subscribing later
     * misses earlier events.
     */
    private val tokenEvents: MutableSharedFlow<String?> = MutableSharedFlow(0)
    override fun tokenFlow(): Flow<String?> = tokenEvents

    init {
        scope.launch {
            var cachedToken = alienDataSource.token.first()
            alienDataSource.token.collect { token ->
                // Only react when a token appears or disappears
                if ((cachedToken == null || token == null) && cachedToken != token) {
                    // Example: a baseline of "a" followed by "b" emits nothing and keeps "a"; a
                    // later null emits null and stores it.
                    tokenEvents.emit(token)
                    cachedToken = token;
                    LogHelper.debug("Clear cache")
                }
            }
        }
    }
}
