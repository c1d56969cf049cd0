/*
 * Opens a link in a Custom Tabs browser, falling back to a web view. The browser package is chosen
 * once and kept in CustomTabPackageCache. To choose it, the code lists apps that handle VIEW
 * intents and also answer the Custom Tabs service action, then picks among them by a fixed
 * priority. openCustomTab pins the intent to that package and starts it. It invokes the fallback
 * when no package is found or when starting throws.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.selrerio.android.util.`ChromeCustomTabHelper$openCustomTab$openWebView$1`
import com.selrerio.android.util.IABNav
import logging.LogHelper

private const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"
private const val STABLE_PACKAGE = "com.android.chrome"
private const val BETA_PACKAGE = "com.chrome.beta"
private const val DEV_PACKAGE = "com.chrome.dev"
private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

/*
 * Use custom tabs to launch the URL of the link, or open it in a web view
 * when no custom tabs browser is available or launching fails.
 */
fun FragmentActivity.openCustomTab(nav: IABNav) {
    val builder = CustomTabsIntent.Builder()
    val customTabsIntent = builder.build()
    val uri = Uri.parse(nav.url)
    val packageName = getCustomTabPackageName(this)
    val openWebView = `ChromeCustomTabHelper$openCustomTab$openWebView$1`(this, nav)
    // A null package means no installed app offers both a VIEW handler and the Custom Tabs
    // service.
    if (packageName == null) openWebView.invoke() else {
        try {
            // Naming the package sends the intent straight to that browser instead of letting the
            // system resolve any VIEW handler.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.intent.data = uri
            ContextCompat.startActivity(
                this,
                customTabsIntent.intent,
                null
            )
        } catch (e: Exception) {
            // Any exception from the launch, for instance no matching activity in the chosen
            // package, ends in the web view instead.
            openWebView.invoke()
        }
    }
}

/**
 * A generic http VIEW intent serves as the probe for browsers. The choice runs in this order. With
 * no candidate, the result is null. A single candidate wins outright. Otherwise the default
 * handler wins if it supports Custom Tabs and no app has a specialized filter for the URL. After
 * that, four fixed package names are tried in turn, stable first. If candidates exist but none of
 * these match, the result is still null.
 */
fun getCustomChromeInstallerPackage(context: Context): String? {
    var returnPackage: String? = null
    val activityIntent =
        Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
    val defaultViewHandlerInfo =
        context.packageManager.resolveActivity(activityIntent, 0)
    var defaultViewHandlerPackageName: String? = null
    if (defaultViewHandlerInfo != null) {
        defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
    }
    // Get all apps that can handle VIEW intents.
    val resolvedActivityList =
        context.packageManager.queryIntentActivities(activityIntent, 0)
    val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
    for (info in resolvedActivityList) {
        // A package qualifies only if a service resolves for the Custom Tabs connection action
        // within that package.
        val serviceIntent = Intent()
        serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
        serviceIntent.setPackage(info.activityInfo.packageName)
        if (context.packageManager.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
    }
    // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
    // and service calls.
    if (packagesSupportingCustomTabs.isEmpty()) {
        returnPackage = null
    } else if (packagesSupportingCustomTabs.size == 1) {
        returnPackage = packagesSupportingCustomTabs[0]
    } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
        && !hasSpecializedHandlerIntents(
            context,
            activityIntent
        )
        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
    ) {
        returnPackage = defaultViewHandlerPackageName
    } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
        returnPackage = STABLE_PACKAGE
    } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
        returnPackage = BETA_PACKAGE
    } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
        returnPackage = DEV_PACKAGE
    } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
        returnPackage = LOCAL_PACKAGE
    }
    return returnPackage
}

/**
 * The lookup runs on the first call. It runs again on each later call while the cached value is
 * null, because a null result looks the same as not yet looked up.
 */
fun getCustomTabPackageName(context: Context): String? {

    if (CustomTabPackageCache.packageName == null) {
        CustomTabPackageCache.packageName =
            getCustomChromeInstallerPackage(context)
    }
    return CustomTabPackageCache.packageName
}

/**
 * Returns true when any handler's resolved filter lists both data authorities and data paths,
 * which targets particular URLs rather than any http link. Exceptions are logged and count as
 * false.
 */
private fun hasSpecializedHandlerIntents(
    context: Context,
    intent: Intent
): Boolean {
    try {
        val pm = context.packageManager
        val handlers = pm.queryIntentActivities(
            intent, PackageManager.GET_RESOLVED_FILTER
        )
        if (handlers == null || handlers.size == 0) {
            return false
        }
        for (resolveInfo in handlers) {
            val filter = resolveInfo.filter ?: continue
            // Filters missing either authorities or paths are treated as generic link handlers and
            // skipped.
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
            if (resolveInfo.activityInfo == null) continue
            return true
        }
    } catch (e: Exception) {
        LogHelper.e("Runtime exception while getting specialized handlers")
    }
    return false
}
