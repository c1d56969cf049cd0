/*
 * Maps nullable Long timestamps between seconds on the wire and milliseconds in Kotlin, with JSON
 * null mapping to a null value in both directions.
 */
package data.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Converts between Unix seconds and milliseconds
object UnixTimeStampSerializer: KSerializer<Long?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UnixTimeStampSerializer", PrimitiveKind.LONG)

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Long? {
        // The null mark must be checked before decodeLong, so a null token is consumed as null
        // rather than read as a number.
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        // For example, 1500 seconds decodes to 1500000 milliseconds.
        return decoder.decodeLong() * 1000
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: Long?) {
        if (value == null) {
            encoder.encodeNull()
            return
        }
        value?.let {
            // Integer division drops sub-second precision: 1999 ms encodes as 1, which decodes
            // back as 1000.
            encoder.encodeLong(it / 1000)
        }
    }

}
