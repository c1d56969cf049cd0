/*
 * Unfollows a publisher by passing the elapsed value from an ElapsedHolder to the repository's
 * unFollow call.
 */
package com.selrerio.domain.usecase.publisher

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import publisher.PublisherRepository
import app.model.ElapsedHolder

class UnFollowPublisherUseCase(
	dispatcher: CoroutineDispatcher,
	private val publisherRepository: PublisherRepository,
) : UseCase<ElapsedHolder, Unit>(context = dispatcher) {
	
	override suspend fun execute(parameter: ElapsedHolder) {
		// The elapsed value is forwarded unchanged.
		publisherRepository.unFollow(parameter.elapsed)
	}
}
