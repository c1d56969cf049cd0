/*
 * Wraps one email suffix for a list, using the suffix itself as its uuid.
 */
package app.ui.item

import app.ui.diff.Identifiable

data class EmailSuffixItemUi(
    val suffix: String
) : Identifiable {
    override val uuid: String
        get() = suffix

    override fun toString(): String = "EmailSuffixItemUI(suffix=$suffix)"
}
