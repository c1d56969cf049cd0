/*
 * Collects IABNav values only while the owner is resumed and passes each one to the custom tab
 * handler.
 */
package com.selrerio.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow as b_2
import app.component.SingleFragmentActivity
import com.selrerio.android.util.IABNav

suspend fun observeGlobalEvent4(
    lifecycleOwner: LifecycleOwner,
    flow: b_2<IABNav>,
    activity: SingleFragmentActivity,
) {
    // Leaving RESUMED cancels collection, and the next resume starts it again.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeGlobalEvent4Collect(flow, activity)
    }
}
