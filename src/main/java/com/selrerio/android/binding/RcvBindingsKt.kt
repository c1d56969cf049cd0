/*
 * Binding helpers for RecyclerView: one keeps the bottom padding clear of the system bars, and two
 * install a LinearLayoutManager, with a null flag counting as true.
 */
package com.selrerio.android.binding

import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.insets.applyInsetsListener
import app.resources.ColorResolver

fun RecyclerView.bindPaddingBottom(bottom: Int?) {
    val bottoms: Int = bottom ?: ColorResolver.defaultBottomPadding(context).toInt()
    clipToPadding = false
    setPadding(paddingLeft, paddingTop, paddingRight, bottoms)
    // Each inset pass adds the system-bar bottom inset to the fixed base rather than to the
    // current padding, so a base of 16 with an inset of 48 gives 64 and repeated passes never
    // stack.
    applyInsetsListener(this) { v, insets, _ ->
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            v.paddingLeft,
            v.paddingTop,
            v.paddingRight,
            bottoms + statusBarInsets.bottom
        )
    }
}

fun RecyclerView.bindHorizontalLayout(horizontal: Boolean?) {
    if (horizontal == null || horizontal == true) {
        apply {
            context.let {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
    }
}

fun RecyclerView.bindVerticalLayout(vertical: Boolean?) {
    if (vertical == null || vertical == true) {
        apply {
            layoutManager = LinearLayoutManager(context)
        }
    }
    // Runs even when no layout manager was set here.
    setHasFixedSize(true)
}
