package publisher

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Publisher
import kotlinx.coroutines.flow.Flow
import result.Result2

interface PublisherRepository {
    // Publisher id to followed, for the publishers followed or unfollowed on this device.
    fun observeFollowedPublishers(): Flow<Map<Long, Boolean>>
    suspend fun getPublisher(name: String): Result2<Publisher>
    suspend fun follow(id: Long): Result2<SimpleRestDto>
    suspend fun unFollow(id: Long): Result2<SimpleRestDto>
}
