package com.selrerio.android

import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity

suspend fun observeGlobalEvent2Collect(
    flow: b_2<Unit>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    flow.collect {
        // The Unit value is ignored; only the emission itself opens the sort sheet.
        observeGlobalEvent2Handler(activity)
    }
}
