package intent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens an "intent://" link in the app it names. When no app takes it, the link's
 * browser_fallback_url, if it has one, is opened instead.
 */
fun Activity.openIntentUrl(url: String) {
    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        intent.getStringExtra("browser_fallback_url")?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }
}
