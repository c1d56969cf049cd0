package com.selrerio.android

import android.content.Intent
import app.common.BundleSerializer
import app.component.SingleFragmentActivity
import com.selrerio.android.util.ShareNav
import com.selrerio.android.view.share.ShareActivity

suspend fun observeGlobalEvent3Handler(
    activity: SingleFragmentActivity,
    shareNav: ShareNav,
) {
    val intent = Intent(activity, ShareActivity::class.java)
    // ShareViewModel reads navigation argument 0 from the activity's extras, so the ShareNav goes
    // under that argument's key; ShareNav must be Parcelable or Serializable.
    intent.putExtras(BundleSerializer<ShareNav>(0).toBundle(shareNav))
    activity.startActivity(intent)
}
