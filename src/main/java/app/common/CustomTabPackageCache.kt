/*
 * Holds the chosen Custom Tabs browser package for the process lifetime.
 */
package app.common

object CustomTabPackageCache {
    var packageName: String? = null
}
