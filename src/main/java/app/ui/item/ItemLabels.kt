/*
 * Carries four label strings; as a plain class it compares by identity.
 */
package app.ui.item

class ItemLabels(
    val first: String,
    val second: String,
    val third: String,
    val fourth: String
)
