/*
 * Builds a display list on the injected dispatcher by walking MiteVel entries in their given order
 * and putting a TimelineItem header before each run of entries with the same day label. Today and
 * yesterday use string resources, and any other bucket, TOMORROW included, uses the full date
 * formatted from publishedDate. TimeMapper is delegated to the injected mapper, so dayDifference
 * and timelineOf come from it. Each label is compared only with the one before it, so an unsorted
 * list can repeat a day's header.
 */
package com.selrerio.android.view.delegate

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import com.selrerio.android.R
import com.selrerio.app_base.model.MiteVelItemUI
import com.selrerio.model.MiteVel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import delegate.TimeMapper
import delegate.TimelineVMDelegate
import app.common.DateFormatter

class TimelineVMDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scope: CoroutineDispatcher,
    private val timeMapper: TimeMapper,
    private val dateFormatter: DateFormatter
) : TimelineVMDelegate,
    TimeMapper by timeMapper {

    /**
     * Example: entries from today, today, yesterday and an older day give Today header, item,
     * item, Yesterday header, item, date header, item.
     */
    override suspend fun integrateTimelineBar(miteVel: List<MiteVel>): List<MiteVelItemUI> =
        withContext(scope) {
            val items = mutableListOf<MiteVelItemUI>()
            val today = context.getString(R.string.today)
            val yesterday = context.getString(R.string.yesterday)

            // A timeline header is inserted whenever the day label changes
            var currentTimeline = ""
            miteVel.forEach { miteVel ->
                when (timelineOf(timeMapper.dayDifference(miteVel.feed.publishedDate))) {
                    Timeline.TODAY -> {
                        if (currentTimeline != today) {
                            currentTimeline = today
                            items.add(MiteVelItemUI.TimelineItem(today,miteVel.feed.publishedDate))
                        }
                    }
                    Timeline.YESTERDAY -> {
                        if (currentTimeline != yesterday) {
                            currentTimeline = yesterday
                            items.add(MiteVelItemUI.TimelineItem(yesterday,miteVel.feed.publishedDate))
                        }
                    }
                    else -> {
                        // Two entries on the same older day give the same formatted text, so they
                        // share one header.
                        val dayName = dateFormatter.formatFullDateMillis(miteVel.feed.publishedDate)
                        if (currentTimeline != dayName) {
                            currentTimeline = dayName
                            items.add(MiteVelItemUI.TimelineItem(dayName,miteVel.feed.publishedDate))
                        }
                    }
                }
                // Every entry is added once, with false, after any header it needed.
                items.add(MiteVelItemUI.MiteVelItem(miteVel, false))
            }

            items
        }
}
