package settings.model

import kotlinx.coroutines.flow.map
import result.Result2
import com.selrerio.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import repository.SettingRepository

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
    override fun createFlow(parameters: Any) = when (type) {
        // Values 0 to 7 pick one getter each; any other value, negative included, reads the cached
        // categories.
        0 -> settingRepository.getTracking()
        1 -> settingRepository.getAnalyticsTracking()
        2 -> settingRepository.getApptentiveTracking()
        3 -> settingRepository.getCategoryRedDot()
        4 -> settingRepository.getMiteVelCategories()
        5 -> settingRepository.getMiteVelCategory()
        6 -> settingRepository.getDarkMode()
        7 -> settingRepository.getSelectedCategory()
        else -> settingRepository.getCachedCategories()
    }.map { Result2.Success(it) }
}
