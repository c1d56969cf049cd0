/*
 * While the owner is resumed, starts the personalize screen each time the Unit flow emits.
 */
package com.selrerio.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity

suspend fun observeGlobalEvent5(
    lifecycleOwner: LifecycleOwner,
    flow: b_2<Unit>,
    activity: SingleFragmentActivity,
) {
    // This call suspends until the owner is destroyed, so the caller's coroutine stays busy for
    // that whole time.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeGlobalEvent5Collect(flow, activity)
    }
}
