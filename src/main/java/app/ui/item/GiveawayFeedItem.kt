/*
 * Models giveaway feed rows: a placeholder, two kinds of section heading, and giveaway entries
 * with preformatted day-left and action text.
 */
package app.ui.item

import app.ui.diff.Identifiable
import com.selrerio.model.NftGiveaway

sealed class GiveawayFeedItem : Identifiable {
    /**
     * The singleton's uuid is a fixed constant, so every placeholder row has the same key.
     */
    object PlaceholderItem : GiveawayFeedItem() {
        override val uuid: String
            get() = "1"
    }

    /**
     * Section and SectionGiveaway both key on their text, so equal headings have equal uuids even
     * across the two types.
     */
    data class Section(
        val text: String,
    ) : GiveawayFeedItem() {
        override val uuid: String
            get() = text
    }

    data class SectionGiveaway(
        val text: String,
    ) : GiveawayFeedItem() {
        override val uuid: String
            get() = text
    }

    data class Item(
        val nftGiveaway: NftGiveaway,
        val dayLeft: String,
        val actionText: String,
    ) : GiveawayFeedItem() {
        override val uuid: String
            get() = nftGiveaway.uuid
    }
}
