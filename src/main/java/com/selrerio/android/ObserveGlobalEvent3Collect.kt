/*
 * Forwards every ShareNav the flow emits, in order, to observeGlobalEvent3Handler, and suspends
 * until the flow completes or is cancelled.
 */
package com.selrerio.android

import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity
import com.selrerio.android.util.ShareNav

suspend fun observeGlobalEvent3Collect(
    flow: b_2<ShareNav>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    flow.collect { shareNav ->
        observeGlobalEvent3Handler(activity, shareNav)
    }
}
