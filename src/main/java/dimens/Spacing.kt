package dimens

import android.content.Context
import com.selrerio.android.R

/** The small spacing between items (space_small), in pixels. */
fun Context.spacing(): Float = resources.getDimension(R.dimen.space_small)
