/*
 * Forwards every IABNav the flow emits, in order, to observeGlobalEvent4Handler, and suspends
 * until the flow completes or is cancelled.
 */
package com.selrerio.android

import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity
import com.selrerio.android.util.IABNav

suspend fun observeGlobalEvent4Collect(
    flow: b_2<IABNav>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    flow.collect { iabNav ->
        observeGlobalEvent4Handler(activity, iabNav)
    }
}
