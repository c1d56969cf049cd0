/*
 * Represents one giveaway row whose number string doubles as its uuid, next to its display text.
 */
package app.ui.item

import app.ui.diff.Displayable
import app.ui.diff.Identifiable

data class GiveawayItemUi(
    val number: String,
    val text: String
) : Identifiable, Displayable {
    override val uuid: String
        get() = number

    override fun toString(): String = "GiveawayItemUI(number=$number, text=$text)"
}
