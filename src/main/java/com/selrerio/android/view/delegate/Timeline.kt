/*
 * Day buckets the timeline header code switches on when labelling entries.
 */
package com.selrerio.android.view.delegate

enum class Timeline {
    TODAY,
    YESTERDAY,
    TOMORROW,
    OTHER
}
