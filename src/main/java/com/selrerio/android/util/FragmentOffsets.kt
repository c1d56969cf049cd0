package com.selrerio.android.util

import androidx.fragment.app.Fragment
import app.resources.horizontalMargin
import app.resources.verticalMargin

/** Top gap above a list's first section title. */
fun Fragment.titleOffset(): Float = horizontalMargin(this)

/** Top gap above each later section title. */
fun Fragment.itemOffset(): Float = verticalMargin(this)
