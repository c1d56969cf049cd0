package app.mapper

import com.selrerio.data.model.dto.FeedDto
import com.selrerio.model.Feed
import com.selrerio.model.Publisher

/** Flatten data model ([FeedDto]) into [Feed]. */
open class FeedDtoMapper() {

  /**
   * Returns null when id or source is missing. Other missing text becomes empty, tags an empty
   * list, createdAt 0 and showFullImage false.
   */
  open fun toFeed(input: FeedDto): Feed? {
    return with(input) {
      Feed(
          id = id ?: return null,
          title = title ?: "",
          data = content ?: "",
          link = coverUrl ?: "",
          url = description.orEmpty(),
          publisher = Publisher(
            name = source ?: return null,
            category = sourceCategory.orEmpty(),
            link = sourceLink.orEmpty()),
          timestamp = createdAt ?: 0,
          duration = tags?.toList() ?: emptyList(),
          likes = link.orEmpty(),
          showFullImage = showFullImage ?: false)
    }
  }
}
