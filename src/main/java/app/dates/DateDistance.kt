package app.dates

import java.util.Date
import java.util.concurrent.TimeUnit

// Days from other until this date, to the nearest whole day (the day count a giveaway status holds); negative once
// it has passed.
fun Date.distanceFrom(other: Date): Long = Math.round((time - other.time).toDouble() / TimeUnit.DAYS.toMillis(1))
