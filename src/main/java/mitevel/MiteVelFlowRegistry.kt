package mitevel

import com.selrerio.model.MiteVel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live news loaded so far, one flow per category name.
 */
object MiteVelFlowRegistry {
    val flows: MutableMap<String, MutableStateFlow<List<MiteVel>>> = mutableMapOf()

    @Synchronized
    fun flowFor(tag: String) = flows.getOrPut(tag) { MutableStateFlow(emptyList()) }
}
