/*
 * Retrofit converter factory that builds request and response converters for any body type,
 * finding the serializer for each reflected Type in the format's serializers module.
 */
package app.serialization.retrofit

import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

public class SerializationConverterFactory(
    private val mediaType: MediaType,
    private val serializer: SerializationConverter,
) : Converter.Factory() {


    public override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // The local serializer shadows the field. Lookup throws for a type without a serializer,
        // and since neither method returns null, Retrofit never falls through to a later factory.
        val serializer = this.serializer.serializer.serializersModule.serializer(type)
        return RequestBodyConverter(mediaType, serializer, this.serializer)
    }

    public override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val deserializer = this.serializer.serializer.serializersModule.serializer(type)
        return ResponseBodyConverter(deserializer, this.serializer)
    }

}
