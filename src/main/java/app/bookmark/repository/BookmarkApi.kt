package app.bookmark.repository

import com.selrerio.data.model.dto.FeedDto
import com.selrerio.data.model.dto.RestListDto
import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.data.repository.bookmark.BookmarkRequestDto
import http.HttpDelete
import http.HttpGet
import http.HttpPost
import http.JsonBody
import http.PathParam
import http.QueryParam
import network.ApiCall

interface BookmarkApi {

    /**
     * Pages through bookmarks by offset and limit.
     */
    @HttpGet("/bookmarks")
    fun getBookmarks(
        @QueryParam("offset") offset: Int,
        @QueryParam("limit") limit: Int,
    ): ApiCall<RestListDto<FeedDto>>

    @HttpPost("/bookmarks")
    fun addBookmark(@JsonBody dto: BookmarkRequestDto): ApiCall<SimpleRestDto>

    /**
     * Removal is keyed by the feed id in the path, and no request body is sent.
     */
    @HttpDelete("/bookmarks/{feedId}")
    fun deleteBookmark(@PathParam("feedId") feedId: Long): ApiCall<SimpleRestDto>
}
