/*
 * Formats dates with SimpleDateFormat patterns in the US locale, building a new formatter on each
 * call through formatWithPattern. Elapsed time is turned into relative labels from string
 * resources. Any formatting error yields "--", the same text formatDate returns for a null date.
 */
package app.common

import android.content.Context
import com.selrerio.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class DateFormatterImpl : DateFormatter {

    override fun formatDate(date: Date?): String {
        return if (date == null) {
            "--"
        } else formatWithPattern(date, "MMM dd, yyyy")
    }

    override fun formatDayMonth(date: Date): String {
        return formatWithPattern(date, "dd MMM")
    }

    override fun formatDayMonthLong(date: Date): String {
        return formatWithPattern(date, "dd MMMM")
    }

    override fun formatTimeOfDay(date: Date): String {
        return formatWithPattern(date, "HH:mm")
    }

    override fun formatDateTime(date: Date): String {
        return formatWithPattern(date, "dd MMM yy, hh:mm aa")
    }

    override fun formatDateTimeMillis(millis: Long): String{
        return formatWithPattern(Date(millis), "dd MMM yy, hh:mm aa")
    }

    override fun formatTimeMillis(millis: Long): String {
        return formatWithPattern(Date(millis), "HH:mm")
    }

    override fun formatFullDateMillis(millis: Long): String {
        return formatWithPattern(Date(millis), "EEE, MMM dd, yyyy")
    }

    /**
     * A fresh SimpleDateFormat per call means no formatter state is shared between callers. An
     * invalid pattern throws here and is reported as "--".
     */
    private fun formatWithPattern(date: Date, pattern: String?): String {
        try {
            return SimpleDateFormat(pattern, DateFormatter.usLocale).format(date)
        } catch (e: Exception) {

        }
        return "--"
    }

    override fun now(): Date {
        return Date()
    }

    override fun isWithinDay(from: Date, to: Date): Boolean {
        // 86400000 ms is 24 hours, so this measures elapsed time, not calendar days. From 23:00 to
        // 01:00 the next day counts as within. Any `to` earlier than `from` also counts, since the
        // difference is negative.
        return (to.time - from.time < 86400000)
    }

    /**
     * Units are truncated. Ninety minutes is 5,400,000 ms, which is past one hour and under one
     * day, so toHours gives 1. A future date makes elapsedTime negative, so it takes the "now"
     * label.
     */
    override fun formatRelativeTime(context: Context, date: Long): String {
        val now = System.currentTimeMillis()
        val elapsedTime: Long = now - date
        val displayFormat: String
        if (elapsedTime < TimeUnit.MINUTES.toMillis(1)) {
            displayFormat = context.getString(R.string.now)
        } else if (elapsedTime < TimeUnit.HOURS.toMillis(1)) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTime)
            displayFormat = context.getString(R.string.short_minute_with_arg, minutes)
        } else if (elapsedTime < TimeUnit.DAYS.toMillis(1)) {
            val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime)
            displayFormat = context.getString(R.string.short_hour_with_arg, hours)
        } else if (elapsedTime < TimeUnit.DAYS.toMillis(365)) {
            displayFormat = formatWithPattern(Date(date), "MMM dd")
        } else {
            displayFormat = formatWithPattern(Date(date), "MMM dd, yyyy")
        }
        return displayFormat
    }


}
