/*
 * Turns a single settings-repository read into a result flow. Which setting is read is fixed at
 * construction by the integer type, so the parameters passed to createFlow are ignored. Each call
 * builds a new flow from the chosen repository getter.
 */
package settings.model

import app.util.toResultFlow
import com.selrerio.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import repository.SettingRepository

class SettingFlowUseCase(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository,
    private val type: Int,
) : FlowUseCase<Any, Any>(dispatcher) {
    // type selects which setting is read
    override fun createFlow(parameters: Any) = when (type) {
        // Codes 0 through 7 pick the branches below. Any other value, such as 8 or -1, falls to
        // the cached-categories read.
        0 -> settingRepository.getTracking().toResultFlow()
        1 -> settingRepository.getAnalyticsTracking().toResultFlow()
        2 -> settingRepository.getApptentiveTracking().toResultFlow()
        3 -> settingRepository.getCategoryRedDot().toResultFlow()
        4 -> settingRepository.getMiteVelCategories().toResultFlow()
        5 -> settingRepository.getMiteVelCategory().toResultFlow()
        6 -> settingRepository.getDarkMode().toResultFlow()
        7 -> settingRepository.getSelectedCategory().toResultFlow()
        else -> settingRepository.getCachedCategories().toResultFlow()
    }
}
