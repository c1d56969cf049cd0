/*
 * Encodes values to strings and decodes them back through this package's Serializer and
 * Deserializer.
 */
package app.serialization

interface StringFormat : SerializerProvider {

    fun <T> encodeToString(serializer: Serializer<in T>, value: T): String

    fun <T> decodeFromString(deserializer: Deserializer<T>, string: String): T
}
