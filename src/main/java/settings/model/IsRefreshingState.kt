/*
 * Wraps one read-only Boolean as a separate refreshing state type.
 */
package settings.model

class IsRefreshingState(val value: Boolean)
