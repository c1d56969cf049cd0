package com.selrerio.android

import bh.b_2
import app.auth.od_2
import app.component.SingleFragmentActivity

/**
 * Runs inside the resumed block, so it is cancelled whenever the owner pauses.
 */
suspend fun observeGlobalEvent1Collect(
    flow: b_2<String>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    od_2.d(flow) { source ->
        observeGlobalEvent1Handler(activity, source)
    }
}
