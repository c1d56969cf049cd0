/*
 * Wraps one read-only Boolean as a separate visibility state type.
 */
package settings.model

class IsVisibleState(val value: Boolean)
