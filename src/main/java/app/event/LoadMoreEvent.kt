package app.event

/**
 * What a paged list asks of its view model: the next page, a retry after an error, a reload from
 * the first page.
 */
interface LoadMoreEvent {
    fun loadMore(refresh: Boolean = false)

    fun onRetry()

    fun refresh()
}
