package com.selrerio.android

import bh.b_2
import app.auth.od_2
import app.component.SingleFragmentActivity
import com.selrerio.android.util.ShareNav

/**
 * Called only within the resumed block, so it stops whenever the owner pauses.
 */
suspend fun observeGlobalEvent3Collect(
    flow: b_2<ShareNav>,
    activity: SingleFragmentActivity,
) {
    // Hands each emitted value to the handler
    od_2.d(flow) { shareNav ->
        observeGlobalEvent3Handler(activity, shareNav)
    }
}
