package app.dates

import java.util.Date

// Milliseconds from other until this date; negative once it has passed.
fun Date.distanceFrom(other: Date): Long = time - other.time
