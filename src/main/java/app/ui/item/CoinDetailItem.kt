/*
 * Models coin detail rows as a closed set: section headings and tag groups. Each gives the uuid
 * that Identifiable requires and its own short string form.
 */
package app.ui.item

import app.ui.diff.Displayable
import app.ui.diff.Identifiable
import com.selrerio.model.CoinDetail

sealed class CoinDetailItem : Identifiable, Displayable {

    data class CoinSectionItem(val title: String) : CoinDetailItem() {
        override val uuid: String
            get() = title

        override fun toString(): String = "Section(title=$title)"
    }

    data class CoinTagsItem(val tags: List<CoinDetail.Tag>) : CoinDetailItem() {
        /**
         * The uuid is only the tag count, so two tag rows with equally many tags get the same
         * uuid.
         */
        override val uuid: String
            get() = tags.size.toString()

        override fun toString(): String = "Tag(tags=$tags)"
    }
}
