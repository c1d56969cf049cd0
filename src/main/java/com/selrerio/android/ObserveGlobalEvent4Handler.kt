/*
 * Passes each IABNav to the activity's openCustomTab extension and does nothing else.
 */
package com.selrerio.android

import app.common.openCustomTab
import app.component.SingleFragmentActivity
import com.selrerio.android.util.IABNav

suspend fun observeGlobalEvent4Handler(
    activity: SingleFragmentActivity,
    iabNav: IABNav,
) {
    activity.openCustomTab(iabNav)
}
