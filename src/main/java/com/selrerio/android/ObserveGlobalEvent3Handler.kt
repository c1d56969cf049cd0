package com.selrerio.android

import android.content.Intent
import app.component.SingleFragmentActivity
import com.selrerio.android.util.ShareNav
import com.selrerio.android.view.share.ShareActivity

suspend fun observeGlobalEvent3Handler(
    activity: SingleFragmentActivity,
    shareNav: ShareNav,
) {
    val intent = Intent(activity, ShareActivity::class.java)
    // The receiving side must read the same "data" key; ShareNav must be Parcelable or
    // Serializable.
    intent.putExtra("data", shareNav)
    activity.startActivity(intent)
}
