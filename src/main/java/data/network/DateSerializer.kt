/*
 * Reads and writes nullable Dates as JSON strings in the shared dateUTCFormat.
 */
package data.network

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer: KSerializer<Date?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date? {
        return try {
            // Any string the format cannot parse yields null, so one bad date does not fail the
            // whole decode.
            dateUTCFormat.parse(decoder.decodeString())
        } catch (e: Exception) {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: Date?) {
        // For a null Date nothing is encoded at all.
        value?.let {
            encoder.encodeString(dateUTCFormat.format(it))
        }
    }

}
