/*
 * Decodes a backend entry with the app's shared json instance and checks FeedDtoMapper.toFeed on
 * it: a full entry maps field by field, and an entry without an id or without a publisher maps to
 * null.
 */
package app.mapper

import com.selrerio.data.di.json
import com.selrerio.data.model.dto.FeedDto
import com.selrerio.model.Feed
import com.selrerio.model.Publisher
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The feed entries the backend sends, as the feed reads them. */
class FeedDtoMapperTest {
    @Test
    fun wireEntryBecomesTheFeedModelAndOneWithoutIdOrPublisherIsDropped() {
        // The payload holds a null tag and an unknown key. The shared json must therefore ignore
        // unknown keys, and the mapper must drop null tags, as the expected list of tags shows.
        val dto = json.decodeFromString<FeedDto>(
            """{"id":7,"image":"i.png","share_url":"https://app.example/read/t","link":"https://news.example/t",
               "published_epoch":1700000000000,"publisher_name":"Block Daily","publisher_logo":"b.png","publisher":"block-daily",
               "tags":["bitcoin",null],"title":"T","description":"D","is_bookmarked":true,"unknown":1}"""
        )
        assertEquals(
            Feed(
                id = 7, thumb = "i.png", link = "https://news.example/t", shareLink = "https://app.example/read/t",
                publisher = Publisher(publisher = "block-daily", name = "Block Daily", thumb = "b.png"),
                publishedDate = 1700000000000, title = "T", tags = listOf("bitcoin"), description = "D", isBookmark = true
            ),
            FeedDtoMapper().toFeed(dto)
        )
        // Each FeedDto sets only one of id and publisher, and each yields null.
        assertNull(FeedDtoMapper().toFeed(FeedDto(publisher = "block-daily")))
        assertNull(FeedDtoMapper().toFeed(FeedDto(id = 8)))
    }
}
