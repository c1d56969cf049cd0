/*
 * Declares two touch hooks that take the target ViewGroup: a preparatory call and one that handles
 * each MotionEvent.
 */
package com.priverel.lightweightcharts.view.gesture

import android.view.MotionEvent
import android.view.ViewGroup

interface TouchDelegate {

    fun beforeTouchEvent(target: ViewGroup)

    fun onTouchEvent(target: ViewGroup, event: MotionEvent): Boolean

}
