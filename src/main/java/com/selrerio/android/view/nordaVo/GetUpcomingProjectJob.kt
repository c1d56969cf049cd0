/*
 * Calls upcomingRepository with an UpcomingProjectsRequest built from 10 and returns its result.
 */
package com.selrerio.android.view.nordaVo

import params.UpcomingProjectsRequest

internal suspend fun NordaVoViewModel.getUpcomingProjectJob() =
    upcomingRepository(UpcomingProjectsRequest(10))
