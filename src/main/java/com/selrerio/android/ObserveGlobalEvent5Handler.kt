/*
 * Starts PersonalizeActivity with an explicit intent that carries no extras, using the activity as
 * the context.
 */
package com.selrerio.android

import android.content.Intent
import app.component.SingleFragmentActivity
import com.selrerio.android.view.personalize.PersonalizeActivity

suspend fun observeGlobalEvent5Handler(activity: SingleFragmentActivity) {
    activity.startActivity(Intent(activity, PersonalizeActivity::class.java))
}
