/*
 * Bridges a kotlinx.serialization format and OkHttp bodies: deserialize turns a response body into
 * a value, and serialize turns a value into a request body of a given media type.
 * JsonSerializationConverter implements this for any StringFormat by decoding and encoding through
 * strings.
 */
package app.serialization.retrofit

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.nio.charset.Charset

public sealed class SerializationConverter {

    public abstract fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T

    public abstract val serializer: SerialFormat

    public abstract fun <T> serialize(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T,
    ): RequestBody

    public class JsonSerializationConverter(
        private val serialization: StringFormat,
    ) : SerializationConverter() {
        public override fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // Reads the whole body into memory as text; OkHttp closes the body after string(), so
            // it cannot be read again.
            val value = body.string()
            return serialization.decodeFromString(loader, value)
        }

        public override val serializer: SerialFormat
            get() = serialization

        public override fun <T> serialize(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T,
        ): RequestBody {
            val stringBody = serialization.encodeToString(saver, value)
            val (actualParsedType: MediaType, charset: Charset) = contentType.let {
                // A type without a charset gets charset=utf-8 added and is encoded as UTF-8, e.g.
                // application/json becomes application/json; charset=utf-8. A given charset such
                // as ISO-8859-1 is kept and used for the bytes.
                val resolvedMediaType = it.charset()
                if (resolvedMediaType == null) {
                    "$it; charset=utf-8".toMediaType() to Charsets.UTF_8
                } else {
                    it to resolvedMediaType
                }
            }
            val bytes = stringBody.toByteArray(charset)
            return bytes.toRequestBody(actualParsedType, 0, bytes.size)
        }
    }

}
