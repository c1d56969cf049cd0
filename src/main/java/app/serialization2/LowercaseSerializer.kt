/*
 * Serializes strings as primitive STRING values and lowercases them in both directions, so "AbC"
 * is written as "abc" and is also read back as "abc".
 */
package app.serialization2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LowercaseSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "LowercaseSerializer",
        PrimitiveKind.STRING
    )

    /**
     * Kotlin's lowercase() uses the invariant locale, so the result does not depend on the device
     * language.
     */
    override fun deserialize(decoder: Decoder): String =
        decoder.decodeString()
            .lowercase()

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value.lowercase())
    }
}
