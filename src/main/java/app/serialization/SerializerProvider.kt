/*
 * Exposes a kotlinx SerializersModule, the source of registered serializers.
 */
package app.serialization

import kotlinx.serialization.modules.SerializersModule

interface SerializerProvider {

    val serializer: SerializersModule
}
