/*
 * Retrofit converter that turns a response body into a value by passing it, with its
 * deserialization strategy, to a SerializationConverter.
 */
package app.serialization.retrofit

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: SerializationConverter
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        return serializer.deserialize(loader, value)
    }
}
