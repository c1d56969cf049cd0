package data.network

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// The backend's dates: ISO-8601 in UTC, e.g. 2024-03-01T12:00:00Z.
val dateUTCFormat: SimpleDateFormat
    get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
