package com.selrerio.android

import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity

/**
 * Runs inside the resumed block, so it is cancelled whenever the owner pauses.
 */
suspend fun observeGlobalEvent1Collect(
    flow: b_2<String>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    flow.collect { source ->
        observeGlobalEvent1Handler(activity, source)
    }
}
