/*
 * Collects a String flow only while the owner is resumed and opens a login sheet for each value.
 */
package com.selrerio.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity

suspend fun observeGlobalEvent1(
    lifecycleOwner: LifecycleOwner,
    flow: b_2<String>,
    activity: SingleFragmentActivity,
) {
    // Each resume starts a fresh collection, and leaving RESUMED cancels it.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeGlobalEvent1Collect(flow, activity)
    }
}
