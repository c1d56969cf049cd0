package com.selrerio.android

import bh.b_2
import app.auth.od_2
import app.component.SingleFragmentActivity

suspend fun observeGlobalEvent5Collect(
    flow: b_2<Unit>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    od_2.d(flow) {
        // The Unit value is ignored; the emission alone triggers the launch.
        observeGlobalEvent5Handler(activity)
    }
}
