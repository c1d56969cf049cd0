package com.selrerio.android

import kotlinx.coroutines.flow.Flow
import app.component.SingleFragmentActivity
import com.selrerio.android.util.IABNav

/**
 * Called only within the resumed block, so it stops whenever the owner pauses.
 */
suspend fun observeGlobalEvent4Collect(
    flow: Flow<IABNav>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    flow.collect { iabNav ->
        observeGlobalEvent4Handler(activity, iabNav)
    }
}
