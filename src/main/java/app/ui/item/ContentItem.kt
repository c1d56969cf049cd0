/*
 * Defines the closed set of content rows: header, publisher with time, description, image and free
 * text. Each row prints a short tagged string instead of the default data class form.
 */
package app.ui.item

import com.selrerio.model.Publisher

sealed class ContentItem {
    data class HeaderItem(val text: String) : ContentItem() {
        override fun toString(): String = "Header(text=$text)"
    }

    data class PublisherItem(val publisher: Publisher, val time: String) : ContentItem() {
        override fun toString(): String = "Publisher(publisher=$publisher, time=$time)"
    }

    data class DescriptionItem(val text: String) : ContentItem() {
        override fun toString(): String = "Description(text=$text)"
    }

    /**
     * Width and height default to null, so an image row can be built from its thumb alone.
     */
    data class ImageItem(
        val thumb: String,
        val width: Int? = null,
        val height: Int? = null
    ) : ContentItem() {
        override fun toString(): String = "Image(thumb=$thumb, width=$width, height=$height)"
    }

    /**
     * Accepts any CharSequence, unlike the header and description rows, which hold only a String.
     */
    data class TextItem(val text: CharSequence) : ContentItem() {
        override fun toString(): String = "Text(text=$text)"
    }
}
