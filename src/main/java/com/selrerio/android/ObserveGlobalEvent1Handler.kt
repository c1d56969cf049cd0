/*
 * Builds a LoginBSFragment that carries the emitted String as its arguments and shows it as a
 * sheet.
 */
package com.selrerio.android

import app.component.SingleFragmentActivity
import app.common.BundleSerializer
import com.selrerio.android.view.login.LoginBSFragment

suspend fun observeGlobalEvent1Handler(
    activity: SingleFragmentActivity,
    source: String,
) {
    val sheet = LoginBSFragment()
    // The serializer for argument index 0 decides which argument slot holds the String.
    sheet.arguments = BundleSerializer<String>(0).toBundle(source)
    // With a null tag, the sheet cannot be looked up later by findFragmentByTag.
    sheet.show(activity.supportFragmentManager, null)
}
