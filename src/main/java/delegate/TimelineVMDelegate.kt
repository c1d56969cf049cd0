package delegate

import com.selrerio.app_base.model.MiteVelItemUI
import com.selrerio.model.MiteVel

/**
 * Live news items with a timeline header before each new day.
 */
interface TimelineVMDelegate {
    suspend fun integrateTimelineBar(miteVel: List<MiteVel>): List<MiteVelItemUI>
}
