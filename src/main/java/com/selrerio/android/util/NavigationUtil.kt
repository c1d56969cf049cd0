package com.selrerio.android.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.common.openCustomTab

object NavigationUtil {
    /**
     * Opens the link in an app that handles it (Twitter, Discord, ...), else in a custom tab.
     */
    fun FragmentActivity.openLinkInDedicatedApps(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            openCustomTab(IABNav(url = url))
        }
    }
}
