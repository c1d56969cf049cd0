package navigation

import androidx.lifecycle.SavedStateHandle
import app.common.BundleSerializer

/**
 * Reads back the value that BundleSerializer put at argument position index. Throws when the
 * screen was opened without it.
 */
fun <T> navArgs(index: Int, savedStateHandle: SavedStateHandle): T =
    savedStateHandle.get<T>(BundleSerializer.key(index))!!
