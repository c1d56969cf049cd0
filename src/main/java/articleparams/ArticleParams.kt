/*
 * Keeps an article's numeric id apart from its slug text.
 */
package articleparams

class ArticleId(val value: Long)

class ArticleSlug(val slug: String)
