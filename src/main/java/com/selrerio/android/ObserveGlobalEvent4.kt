package com.selrerio.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.component.SingleFragmentActivity
import com.selrerio.android.util.IABNav

suspend fun observeGlobalEvent4(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<IABNav>,
    activity: SingleFragmentActivity,
) {
    // Opening a tab over this activity pauses it; collection stops, then restarts on return.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeGlobalEvent4Collect(flow, activity)
    }
}
