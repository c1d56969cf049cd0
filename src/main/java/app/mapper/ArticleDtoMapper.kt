/*
 * Turns an ArticleDto into an Article: a header Feed built from the top-level fields, plus a body
 * list built element by element. The result is null when the id or publisher is missing, or when
 * any text or image element has no content.
 */
package app.mapper

import logging.LogHelper
import com.selrerio.data.model.dto.ArticleDto
import com.selrerio.model.Article
import com.selrerio.model.ArticleBody
import com.selrerio.model.Feed
import com.selrerio.model.Publisher

/** Flatten data model ([ArticleDto], [ArticleDto.ArticleBodyDto]) into [Article]. */
open class ArticleDtoMapper {


  open fun toArticle(dto: ArticleDto): Article? = with(dto) {
    // Missing text becomes empty, a missing date becomes 0, and tags become an empty list with
    // null entries dropped. isBookmark is always false here.
    val feed = id?.let { id ->
      val source = publisher ?: return@let null
      Feed(
        id = id,
        thumb = image.orEmpty(),
        link = link.orEmpty(),
        shareLink = shareUrl.orEmpty(),
        publisher = Publisher(
          publisher = source,
          name = publisherName.orEmpty(),
          thumb = publisherLogo.orEmpty()),
        publishedDate = publishedEpoch ?: 0,
        title = title.orEmpty(),
        tags = tags
          ?.filterNotNull()
          ?: emptyList(),
        description = description.orEmpty(),
        isBookmark = false)
    } ?: return null
    val body: List<ArticleBody> = body.orEmpty().mapNotNull {
        with(it ?: return@mapNotNull null) {

          when (viewType) {
            "text" -> {
                // This return exits toArticle itself, not just this element, because mapNotNull is
                // inline, so one empty element loses the whole article.
                content?.let {
                  ArticleBody.Text(it)
                } ?: return null
            }
            "image" -> {
                val width = width?.let {
                  // Negative sizes clamp to 0, so -5 becomes 0, while a null size stays null.
                  if (it < 0) 0 else it
                }

                val height = height?.let { height ->
                  if (height < 0) 0 else height
                }
                val data =  content
                    ?: return null
                ArticleBody.Image(data, width, height)
            }
            else -> {
                // Null elements and unknown view types are skipped, so they leave the article
                // intact.
                LogHelper.log("we don't support this type $viewType")
                null
            }
          }
        }
      }

    return Article(feed, body)

  }
}
