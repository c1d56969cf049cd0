/*
 * Declares the date and time formatting used by callers, plus now() as their source of the current
 * time.
 */
package app.common

import android.content.Context
import java.util.Date
import java.util.Locale

interface DateFormatter {
    fun formatDate(date: Date?): String
    fun formatDayMonth(date: Date): String
    fun formatDayMonthLong(date: Date): String
    fun formatTimeOfDay(date: Date): String
    fun formatDateTime(date: Date): String
    fun formatRelativeTime(context: Context, date: Long): String
    fun formatTimeMillis(millis: Long): String
    fun formatDateTimeMillis(millis: Long): String
    fun formatFullDateMillis(millis: Long): String
    fun isWithinDay(from: Date, to: Date): Boolean
    fun now(): Date

    companion object {
        /**
         * Every pattern-based format in DateFormatterImpl uses this locale, so month and day names
         * stay in English whatever the device setting.
         */
        val usLocale: Locale = Locale.US
    }
}
