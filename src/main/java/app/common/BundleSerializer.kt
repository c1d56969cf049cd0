package app.common

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Puts one value at argument position index of a Bundle. The Bundle is passed as an activity's
 * "data" extra or as fragment arguments, and read back from the SavedStateHandle with
 * navigation.navArgs at the same index.
 */
class BundleSerializer<T>(private val index: Int = 0) {

    /**
     * bundleOf throws for a value a Bundle cannot hold.
     */
    fun toBundle(value: T): Bundle = bundleOf(key(index) to value)

    fun serialize(value: T): Bundle = toBundle(value)

    companion object {
        fun key(index: Int) = if (index == 0) "bundle_key" else "bundle_key_$index"
    }
}

/**
 * BundleSerializer(0) without a type argument: the value's own type is not needed to put it in a
 * Bundle, so any value goes (a generic class could not infer it from a later call).
 */
fun BundleSerializer(index: Int = 0): BundleSerializer<Any?> = BundleSerializer<Any?>(index)
