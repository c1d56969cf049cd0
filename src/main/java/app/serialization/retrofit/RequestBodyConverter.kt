/*
 * Retrofit converter that turns an outgoing value into a request body by handing it, with its
 * serialization strategy and the fixed media type, to a SerializationConverter.
 */
package app.serialization.retrofit

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
    private val mediaType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: SerializationConverter
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        return serializer.serialize(mediaType, saver, value)
    }
}
