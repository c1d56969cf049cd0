/*
 * Builds a serializable analytics payload for an article from a feed list item. create copies feed
 * title, publisher name, tags and the item's source fields into it. Properties serialize under
 * their own names unless @SerialName gives another key, and source is encoded through
 * LowercaseSerializer.
 */
package com.selrerio.android.tracking

import com.selrerio.app_base.model.FeedItemUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization2.LowercaseSerializer

@Serializable
class Article(
    val tags: String,
    @SerialName("source:user_interface") val smallSource: String,
    @SerialName("reader_view") val readerView: String,
    @SerialName("article_title") val articleTitle: String,
    val publication: String,
    @Serializable(with = LowercaseSerializer::class) val source: String,
    @SerialName("sharing_channel") val sharingChannel: String
) {
    companion object {
        fun create(item: FeedItemUI.ListItem, isWebViewShown: Boolean? = null, sharingChannel: String = ""): Article {
            val feed = item.feed
            val articleTitle = feed.title
            val publisher = feed.publisher.name
            // A null flag maps to an empty string, so reader_view is still sent when the view mode
            // is unknown. true gives web, false gives warp.
            val readerView = if (isWebViewShown == true) {
                "web"
            } else if (isWebViewShown == false) {
                "warp"
            } else {
                ""
            }
            // Tags are joined with commas and no spaces, so [a, b] becomes a,b. An empty tag list
            // gives an empty string.
            val tags = feed.tags.joinToString(",")
            // item.smallSource fills smallSource, which is keyed source:user_interface.
            // item.source fills the source field.
            val source = item.smallSource
            val seeMoreSource = item.source

            return Article(
                tags = tags,
                smallSource = source,
                readerView = readerView,
                articleTitle = articleTitle,
                publication = publisher,
                source = seeMoreSource,
                sharingChannel = sharingChannel
            )
        }
    }
}
