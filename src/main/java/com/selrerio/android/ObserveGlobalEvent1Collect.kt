package com.selrerio.android

import kotlinx.coroutines.flow.Flow
import app.component.SingleFragmentActivity

/**
 * Runs inside the resumed block, so it is cancelled whenever the owner pauses.
 */
suspend fun observeGlobalEvent1Collect(
    flow: Flow<String>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    flow.collect { source ->
        observeGlobalEvent1Handler(activity, source)
    }
}
