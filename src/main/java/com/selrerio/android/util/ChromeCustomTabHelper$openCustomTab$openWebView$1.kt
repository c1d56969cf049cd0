package com.selrerio.android.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.common.BundleSerializer
import com.selrerio.android.view.contactUs.IABActivity

/**
 * The web view fallback of openCustomTab: opens the link in the app's own IABActivity.
 */
class `ChromeCustomTabHelper$openCustomTab$openWebView$1`(
    private val activity: FragmentActivity,
    private val nav: IABNav
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, IABActivity::class.java)
                .putExtra("data", BundleSerializer<IABNav>(0).serialize(nav))
        )
    }
}
