/*
 * Enumerates list entry rows: timeline text, header, publisher, image thumb, plain text and one
 * empty entry. All but the empty entry are data classes with a short tagged string form.
 */
package app.ui.item

import com.selrerio.model.Publisher

sealed class ListEntry {
    data class TimelineEntry(val text: String) : ListEntry() {
        override fun toString(): String = "Timeline(text=$text)"
    }

    data class HeaderEntry(val text: String) : ListEntry() {
        override fun toString(): String = "Header(text=$text)"
    }

    data class PublisherEntry(val publisher: Publisher) : ListEntry() {
        override fun toString(): String = "Publisher(publisher=$publisher)"
    }

    data class ImageEntry(val thumb: String) : ListEntry() {
        override fun toString(): String = "Image(thumb=$thumb)"
    }

    /**
     * Singleton with no data, so every empty entry is the same instance and keeps the default
     * object toString.
     */
    object EmptyEntry : ListEntry()

    data class TextEntry(val text: String) : ListEntry() {
        override fun toString(): String = "Text(text=$text)"
    }
}
