package app.article.source

import javax.inject.Inject

/**
 * Articles are not kept on the device; every read goes to the remote source.
 */
class ArticleLocalSource @Inject constructor()
