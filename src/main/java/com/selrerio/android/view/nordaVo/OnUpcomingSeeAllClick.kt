/*
 * Handles the see-all click by emitting only a review request.
 */
package com.selrerio.android.view.nordaVo

import app.component.GlobalEvents

internal suspend fun NordaVoViewModel.openUpcomingList() {
    GlobalEvents.reviewRequests.emit(Unit)
}
