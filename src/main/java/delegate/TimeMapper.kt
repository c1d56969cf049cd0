package delegate

import com.selrerio.android.view.delegate.Timeline

/**
 * Calendar arithmetic in the device's time zone, on epoch milliseconds.
 */
interface TimeMapper {
    /**
     * Whole calendar days from today to the day of time: 0 today, -1 yesterday, 1 tomorrow.
     */
    fun dayDifference(time: Long): Int

    fun timelineOf(dayDifference: Int): Timeline

    fun hourOf(time: Long): Int

    fun minuteOf(time: Long): Int
}
