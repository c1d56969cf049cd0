package com.selrerio.android.view.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The share sheet's ACTION_SEND intents: to any app through the system chooser, or to one app by
 * package name. When that app is not installed the chooser opens instead, titled with its label.
 */
object ShareIntents {
    fun chooser(activity: Activity, text: String) {
        activity.startActivity(Intent.createChooser(textIntent(text), null))
    }

    fun sendToApp(activity: Activity, text: String, packageName: String, label: String?) {
        start(activity, textIntent(text), packageName, label)
    }

    /**
     * Without an image (imageUri null) only the text is sent.
     */
    fun sendWithImage(activity: Activity, text: String, imageUri: Uri?, packageName: String, label: String?) {
        val intent = textIntent(text)
        if (imageUri != null) {
            intent.type = "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        start(activity, intent, packageName, label)
    }

    private fun textIntent(text: String) = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }

    private fun start(activity: Activity, intent: Intent, packageName: String, label: String?) {
        try {
            activity.startActivity(Intent(intent).setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent.createChooser(intent, label))
        }
    }
}
