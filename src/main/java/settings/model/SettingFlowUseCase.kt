package settings.model

import app.util.toResultFlow
import com.selrerio.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import settings.repository.SettingRepository

/**
 * type is fixed at construction, so one instance always reads the same setting; parameters is
 * ignored.
 */
class SettingFlowUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository,
    private val type: Int,
) : FlowUseCase<Any, Any>(dispatcher) {
    // type selects which setting is read
    override fun execute(parameters: Any) = when (type) {
        // Values 0 to 7 pick one getter each; any other value, negative included, reads the cached
        // categories.
        0 -> settingRepository.getWebSocketStatus().toResultFlow()
        1 -> settingRepository.getCue().toResultFlow()
        2 -> settingRepository.getSound().toResultFlow()
        3 -> settingRepository.getLightStatusBar().toResultFlow()
        4 -> settingRepository.getSecureWindow().toResultFlow()
        5 -> settingRepository.getWatchlistNotifications().toResultFlow()
        6 -> settingRepository.getDarkMode().toResultFlow()
        7 -> settingRepository.getSelectedCategory().toResultFlow()
        else -> settingRepository.getCachedCategories().toResultFlow()
    }
}
