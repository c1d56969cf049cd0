/*
 * Wraps one read-only Boolean as a separate loading state type.
 */
package settings.model

class IsLoadingState(val value: Boolean)
