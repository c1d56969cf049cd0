package app.mapper

import com.selrerio.data.model.dto.FeedDto
import com.selrerio.model.Feed
import com.selrerio.model.Publisher

/** Flatten data model ([FeedDto]) into [Feed]. */
open class FeedDtoMapper() {

  /**
   * Returns null when id or publisher is missing. Other missing text becomes empty, tags an empty
   * list (null tags dropped), the date 0 and isBookmark false.
   */
  open fun toFeed(input: FeedDto): Feed? {
    return with(input) {
      Feed(
          id = id ?: return null,
          thumb = image.orEmpty(),
          link = link.orEmpty(),
          shareLink = shareUrl.orEmpty(),
          publisher = Publisher(
            publisher = publisher ?: return null,
            name = publisherName.orEmpty(),
            thumb = publisherLogo.orEmpty()),
          publishedDate = publishedEpoch ?: 0,
          title = title ?: "",
          tags = tags?.filterNotNull() ?: emptyList(),
          description = description.orEmpty(),
          isBookmark = isBookmarked ?: false)
    }
  }
}
