/*
 * Follows a publisher by passing the timestamp from a TimestampHolder to the repository's follow
 * call.
 */
package com.selrerio.domain.usecase.publisher

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import publisher.PublisherRepository
import app.model.TimestampHolder
import result.getOrThrow

class FollowPublisherUseCase(
  dispatcher: CoroutineDispatcher,
  private val publisherRepository: PublisherRepository,
) : UseCase<TimestampHolder, Unit>(context = dispatcher) {

  override suspend fun execute(parameter: TimestampHolder) {
    // The repository's result is unwrapped with getOrThrow and then dropped, because execute
    // returns Unit.
    publisherRepository.follow(parameter.timestamp).getOrThrow()
  }

}
