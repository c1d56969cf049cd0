/*
 * Wraps a single read-only Boolean in its own distinct state type.
 */
package settings.model

class IsEnabledState(val value: Boolean)
