/*
 * Loads a publisher by slug and follows or unfollows one by id, each as a Result2.
 */
package publisher

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Publisher
import result.Result2

interface PublisherRemoteSource {
    suspend fun getPublisher(slug: String): Result2<Publisher>
    suspend fun follow(id: Long): Result2<SimpleRestDto>
    suspend fun unFollow(id: Long): Result2<SimpleRestDto>
}
