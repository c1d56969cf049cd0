package com.selrerio.android

import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity

suspend fun observeGlobalEvent5Collect(
    flow: b_2<Unit>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    flow.collect {
        // The Unit value is ignored; the emission alone triggers the launch.
        observeGlobalEvent5Handler(activity)
    }
}
