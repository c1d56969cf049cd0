/*
 * Builds lightweight KClass and KType wrappers around Java classes without full Kotlin reflection.
 * The factory is resolved once, when the object is first used, by loading the full implementation
 * by name.
 */
package app.reflection.support

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.ReflectionFactory as PropertyDelegateType
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KType

object Reflection {

    private val FACTORY: PropertyDelegateType = loadFactory() ?: PropertyDelegateType()

    // the full reflection implementation is optional; any failure falls back to the default factory
    private fun loadFactory(): PropertyDelegateType? {
        try {
            val implClass: Class<*> = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
            return implClass.newInstance() as? PropertyDelegateType
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }

        return null
    }


    private val EMPTY_CLASSIFIERS = arrayOf<KClass<*>>()

    fun createKClass(c: Class<*>): KClass<*> {
        return ClassReference(c)
    }

    fun createKType(c: Class<*>): KType {
        // No type arguments and not nullable, so String::class.java yields the plain String type.
        return TypeReference(createKClass(c), emptyList(), false)
    }
}
