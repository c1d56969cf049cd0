package settings

import app.util.toResultFlow
import result.Result2
import com.selrerio.domain.FlowUseCase
import com.selrerio.model.CachedCategory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import repository.SettingRepository

class CategoriesRequest

/**
 * The news feed categories in the user's order, each marked whether it is on the user's tabs.
 */
class GetCachedCategoriesUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val settingRepository: SettingRepository
) : FlowUseCase<CategoriesRequest, List<CachedCategory>>(dispatcher) {
    override fun createFlow(params: CategoriesRequest) =
        settingRepository.getCachedCategories().toResultFlow()
}
