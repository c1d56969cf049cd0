/*
 * Wraps a giveaway participation condition as either a link row or a text row. Both variants key
 * on the condition's name, so two conditions with the same name share a uuid.
 */
package app.ui.item

import app.ui.diff.Identifiable
import com.selrerio.model.NftGiveawayParticipateCondition

sealed class GiveawayConditionItem : Identifiable {

    data class Link(
        val item: NftGiveawayParticipateCondition,
    ) : GiveawayConditionItem() {
        override val uuid: String
            get() = item.name
    }

    data class Text(
        val item: NftGiveawayParticipateCondition,
    ) : GiveawayConditionItem() {
        override val uuid: String
            get() = item.name
    }
}
