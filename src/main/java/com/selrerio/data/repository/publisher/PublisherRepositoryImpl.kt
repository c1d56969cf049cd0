/*
 * Keeps a local record of followed publishers in step with a remote service. Follow and unfollow
 * change the local favorite first, then call the remote, and undo the local change if the remote
 * returns Result2.Error. Observers of the local favorites flow therefore see the change at once.
 * Fetching a publisher also writes its followed flag into local storage.
 */
package com.selrerio.data.repository.publisher

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Publisher
import publisher.PublisherRepository
import publisher.PublisherLocalSource
import publisher.PublisherRemoteSource
import result.Result2
import kotlinx.coroutines.flow.Flow
import result.getValueOrNull

class PublisherRepositoryImpl internal constructor(
    private val remoteSource: PublisherRemoteSource,
    private val localSource: PublisherLocalSource,
) : PublisherRepository {


    override fun observeFollowedPublishers(): Flow<Map<Long, Boolean>> =
        localSource.observeFavorites()

    override suspend fun unFollow(id: Long): Result2<SimpleRestDto> {
        // Update locally first, revert if the remote call fails
        localSource.removeFavorite(id)

        val result = remoteSource.unFollow(id)
        // Only an Error result triggers the rollback, and the remote result is returned unchanged
        // either way.
        if (result is Result2.Error) {
            localSource.addFavorite(id)
        }

        return result
    }

    override suspend fun getPublisher(name: String): Result2<Publisher> {
        val result = remoteSource.getPublisher(name)

        result.getValueOrNull()?.let {
            // The !! assertions throw if a fetched publisher has no id or no followed flag.
            val publisherId = it.id!!
            if (it.isFollowed!!) localSource.addFavorite(publisherId)
            else localSource.removeFavorite(publisherId)
        }

        return result
    }

    override suspend fun follow(id: Long): Result2<SimpleRestDto> {
        // Update locally first, revert if the remote call fails
        localSource.addFavorite(id)

        val result = remoteSource.follow(id)
        if (result is Result2.Error) {
            localSource.removeFavorite(id)
        }
        return result
    }


}
