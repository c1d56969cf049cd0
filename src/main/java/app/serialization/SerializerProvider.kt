package app.serialization

import descriptor.Descriptor

/**
 * StringFormat extends this, so every format must supply a Descriptor.
 */
interface SerializerProvider {

    val serializer: Descriptor
}
