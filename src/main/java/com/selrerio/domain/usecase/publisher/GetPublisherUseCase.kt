/*
 * Looks up a Publisher through the repository using the publisher value in a PublisherHolder, and
 * returns the result unwrapped with getOrThrow.
 */
package com.selrerio.domain.usecase.publisher

import com.selrerio.domain.UseCase
import com.selrerio.model.Publisher
import kotlinx.coroutines.CoroutineDispatcher
import publisher.PublisherRepository
import app.model.PublisherHolder
import result.getOrThrow

/**
 * The dispatcher is handed to the UseCase base as its context.
 */
class GetPublisherUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: PublisherRepository,
) : UseCase<PublisherHolder, Publisher>(
    context = dispatcher,
) {
    override suspend fun execute(parameter: PublisherHolder): Publisher {
        return repository.getPublisher(parameter.publisher).getOrThrow()
    }
}
