/*
 * Models section rows, which are titles and slug links. Both use the title as uuid.
 */
package app.ui.item

import app.ui.diff.Displayable
import app.ui.diff.Identifiable

sealed class SectionItem : Identifiable, Displayable {

    data class SectionTitleItem(val title: String) : SectionItem() {
        override val uuid: String
            get() = title

        override fun toString(): String = "Section(title=$title)"
    }

    data class SlugLinkItem(val slug: String, val title: String, val link: String) : SectionItem() {
        /**
         * The uuid is the title, not the slug, so two links sharing a title share a uuid.
         */
        override val uuid: String
            get() = title

        override fun toString(): String = "Link(slug=$slug, title=$title, link=$link)"
    }
}
