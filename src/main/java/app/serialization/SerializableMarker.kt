/*
 * A class-only annotation that is kept at runtime, so reflection can detect it.
 */
package app.serialization

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SerializableMarker
