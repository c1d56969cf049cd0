/*
 * Exposes the setting repository's dark mode as a Result2 flow; DarkModeParams carries nothing.
 */
package settings

import app.util.toResultFlow
import result.Result2
import com.selrerio.domain.FlowUseCase
import com.selrerio.model.DarkMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import repository.SettingRepository

class DarkModeParams

/**
 * The stored dark mode, SYSTEM until one is chosen.
 */
class GetDarkModeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : FlowUseCase<DarkModeParams, DarkMode>(dispatcher) {
    /**
     * The params are ignored; each call builds a new flow from the repository.
     */
    override fun createFlow(params: DarkModeParams) = settingRepository.getDarkMode().toResultFlow()
}
