/*
 * Hosts a MotionLayout-based tab strip whose layout is inflated and attached the first time
 * binding is read, not during construction. The two label typefaces are loaded once per view and
 * shared by applyTypefaces and the typeface getters. setOffset moves the motion transition. Any
 * call that touches binding, including applyTypefaces or setOffset, triggers that inflation.
 */
package com.selrerio.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBindings
import com.selrerio.android.R
import app.databinding.MotionCardBinding
import app.common.TypefaceCache
import app.resources.ColorResolver
import app.util.MiscUtils

class CustomTabLayout(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    // Inflates the tab layout into this view and binds its children
    private val bindingLazy = lazy<MotionCardBinding> {
        // Inflated with attachToRoot false and then added with addView, so the inflated root
        // becomes a child of this FrameLayout. The layout's root must be a MotionLayout, or the
        // cast below throws ClassCastException.
        val rootView =
            ColorResolver.layoutInflater(context).inflate(R.layout.custom_tablayout, this, false).also {
                addView(it)
            }
        // A missing required child throws NullPointerException naming its resource ID, so the
        // layout and this binding must keep the same IDs.
        val bg = ViewBindings.findChildViewById(rootView, R.id.bg) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.bg)}")
        val warpContainer = ViewBindings.findChildViewById(rootView, R.id.warpContainer) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.warpContainer)}")
        val warpTv = ViewBindings.findChildViewById(rootView, R.id.warpTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.warpTv)}")
        val webTv = ViewBindings.findChildViewById(rootView, R.id.webTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.webTv)}")
        MotionCardBinding(rootView as MotionLayout, bg, warpContainer, warpTv, webTv)
    }
    val binding: MotionCardBinding
        get() = bindingLazy.value

    private val romanTypeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_roman)
    private val heavyTypeface = TypefaceCache.loadTypeface(context, R.font.avenirltpro_heavy)

    init {
        background = MiscUtils.createMediumShape(context, R.attr.colorSurface1)
    }

    fun applyTypefaces() {
        binding.title.typeface = romanTypeface
        binding.subtitle.typeface = heavyTypeface
    }

    fun setOffset(offset: Float){
        // Progress runs from 0 at the transition's start state to 1 at its end; 0.5 puts the
        // motion halfway.
        binding.motionLayout.progress = offset
    }

    /** Typeface of a label whose tab is not selected. */
    val normalTypeface get() = romanTypeface

    /** Typeface of the selected tab's label. */
    val selectedTypeface get() = heavyTypeface

    /**
     * Shows the first tab selected: its label (subtitle) heavy, the second tab's label (title)
     * roman, as [applyTypefaces] sets them.
     */
    fun defaultTab() = applyTypefaces()
}
