/*
 * Read-only paging snapshot: page index, page size and a more-data flag.
 */
package app.feed

class PagingState(val pageIndex: Int, val pageSize: Int, val hasMore: Boolean)
