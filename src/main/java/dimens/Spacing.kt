package dimens

import android.content.Context
import app.resources.resolveSpacing

/** The small spacing between items (space_small), in pixels. */
fun Context.spacing(): Float = resolveSpacing()
