/*
 * Places timestamps on the device calendar: dayDifference counts calendar days from today,
 * timelineOf names the nearest ones, and hourOf and minuteOf read single fields, all in the
 * default time zone that Calendar.getInstance uses.
 */
package com.selrerio.android.view.delegate

import delegate.TimeMapper
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TimeMapperImpl @Inject constructor() : TimeMapper {
    override fun dayDifference(time: Long): Int {
        // Example: now at any hour of day D and time at 09:00 on D+1 give start-of-day values one
        // day apart, so the result is 1 and timelineOf returns TOMORROW; any time earlier today
        // gives 0.
        val today = startOfDay(System.currentTimeMillis())
        // Rounded, so a day of 23 or 25 hours (daylight saving) still counts as one.
        return Math.round((startOfDay(time) - today).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    override fun timelineOf(dayDifference: Int): Timeline = when (dayDifference) {
        0 -> Timeline.TODAY
        -1 -> Timeline.YESTERDAY
        1 -> Timeline.TOMORROW
        else -> Timeline.OTHER
    }

    override fun hourOf(time: Long): Int = calendarOf(time).get(Calendar.HOUR_OF_DAY)

    override fun minuteOf(time: Long): Int = calendarOf(time).get(Calendar.MINUTE)

    private fun calendarOf(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

    private fun startOfDay(time: Long): Long = calendarOf(time).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
