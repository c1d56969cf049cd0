/*
 * Describes detail rows: a summary with optional content, a link and a titled tag list. Every
 * variant uses its title as its uuid.
 */
package app.ui.item

import app.ui.diff.Displayable
import app.ui.diff.Identifiable

sealed class DetailItem : Identifiable, Displayable {

    /**
     * Content is nullable, so a summary row may carry a title with no body.
     */
    data class SummaryItem(val title: String, val content: CharSequence?) : DetailItem() {
        override val uuid: String
            get() = title

        override fun toString(): String = "Summary(title=$title, content=$content)"
    }

    data class LinkItem(val title: String, val content: String) : DetailItem() {
        override val uuid: String
            get() = title

        override fun toString(): String = "Link(title=$title, content=$content)"
    }

    /**
     * A summary, link or tag row that shares a title with another row gets the same uuid as that
     * row.
     */
    data class TagItem(val title: String, val tags: List<String>) : DetailItem() {
        override val uuid: String
            get() = title

        override fun toString(): String = "Tag(title=$title, tags=$tags)"
    }
}
