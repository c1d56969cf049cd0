package sharing

import kotlinx.coroutines.flow.SharingStarted

object SharingDefaults {
    // Keeps the upstream alive for 5 s after the last collector leaves, e.g. across a rotation.
    val started: SharingStarted = SharingStarted.WhileSubscribed(5000)
}
