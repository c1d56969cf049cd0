/*
 * Writes a T to a kotlinx Encoder, described by its SerialDescriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface Serializer<T> {

    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: T)
}
