/*
 * Converts a live news DTO into a MiteVel. A missing string becomes empty text, a missing epoch
 * becomes 0, and null tags are dropped, with a missing list becoming an empty one.
 */
package app.mapper

import com.selrerio.data.model.dto.MiteVelDto
import com.selrerio.model.Feed
import com.selrerio.model.MiteVel
import com.selrerio.model.Publisher

/** Live news item ([MiteVelDto]) into [MiteVel]; the view model sets publishedHour. */
open class MiteVelDtoMapper {
  /**
   * For example, a DTO with an id but no publisher returns null: the return inside the arguments
   * leaves toMiteVel before any Feed is built.
   */
  open fun toMiteVel(input: MiteVelDto): MiteVel? {
    return with(input) {
      MiteVel(
        feed = Feed(
          id = id ?: return null,
          thumb = image.orEmpty(),
          link = link.orEmpty(),
          shareLink = shareUrl.orEmpty(),
          publisher = Publisher(
            publisher = publisher ?: return null,
            name = publisherName.orEmpty(),
            thumb = publisherLogo.orEmpty()),
          publishedDate = publishedEpoch ?: 0,
          title = title.orEmpty(),
          tags = tags?.filterNotNull() ?: emptyList(),
          description = description.orEmpty(),
          summary = summary.orEmpty(),
          isBookmark = false),
        publishedHour = ""
      )
    }
  }
}
