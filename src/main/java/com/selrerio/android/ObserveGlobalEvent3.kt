/*
 * Collects ShareNav values only while the owner is resumed and starts the share screen for each
 * one.
 */
package com.selrerio.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity
import com.selrerio.android.util.ShareNav

suspend fun observeGlobalEvent3(
    lifecycleOwner: LifecycleOwner,
    flow: b_2<ShareNav>,
    activity: SingleFragmentActivity,
) {
    // Each resume starts a fresh collection, and leaving RESUMED cancels it.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeGlobalEvent3Collect(flow, activity)
    }
}
