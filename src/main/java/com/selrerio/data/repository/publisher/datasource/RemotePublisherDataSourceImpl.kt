/*
 * Fetches publisher data over the network. Each call goes through CallResultHandler.handleCall
 * with the ErrorMapper and yields a Result2. follow and unFollow pass the response DTO through
 * unchanged, while getPublisher maps its response to a Publisher.
 */
package com.selrerio.data.repository.publisher.datasource

import api.PublisherApi
import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.data.util.UnknownException
import com.selrerio.model.Publisher
import mapper.PublisherValidator
import data.network.CallResultHandler
import data.network.ErrorMapper
import publisher.PublisherRemoteSource
import result.Result2
import result.map

internal class RemotePublisherDataSourceImpl(
    private val api: PublisherApi,
    private val network: CallResultHandler,
    private val converter: ErrorMapper,
    private val validator: PublisherValidator
) : PublisherRemoteSource {

    /**
     * Returns the raw DTO unmapped, unlike getPublisher.
     */
    override suspend fun follow(
        id: Long
    ): Result2<SimpleRestDto> = network.handleCall(api.follow(id), converter)


    override suspend fun getPublisher(
        slug: String
    ): Result2<Publisher> = network.handleCall(api.getPublisherBySlug(slug), converter)
        .map{
            // Both id and publisher must be present in the response; if either is null, the let
            // chain yields null and UnknownException is thrown inside map. The other fields are
            // optional and default to an empty string or false.
            it.id?.let { id ->
                it.publisher?.let { publisher ->
                    Publisher(
                        id = id,
                        publisher = publisher,
                        name = it.publisherName ?: "",
                        thumb = it.publisherLogo ?: "",
                        description = it.description ?: "",
                        isFollowed = it.isFollowed ?: false
                    )
                }
            } ?: throw UnknownException
        }

    /**
     * Returns the raw DTO unmapped, like follow.
     */
    override suspend fun unFollow(
        id: Long
    ): Result2<SimpleRestDto> = network.handleCall(api.unFollow(id), converter)
}
