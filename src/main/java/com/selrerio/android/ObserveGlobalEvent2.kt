/*
 * While the owner is resumed, opens an NFT sort sheet each time the Unit flow emits.
 */
package com.selrerio.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity

suspend fun observeGlobalEvent2(
    lifecycleOwner: LifecycleOwner,
    flow: b_2<Unit>,
    activity: SingleFragmentActivity,
) {
    // Collection is cancelled below RESUMED and restarted on the next resume.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeGlobalEvent2Collect(flow, activity)
    }
}
