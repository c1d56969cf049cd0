/*
 * Most members forward to a few core readers, so a change there reaches every alias: resolveColor,
 * resolveColorStateList, dimension and drawable, plus findActivity and toolbarHeight. The spacing
 * helpers read a dimen resource or convert a fixed dp value. The Context extensions below give
 * Kotlin callers the same values.
 */
package app.resources

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.selrerio.android.R

/**
 * Theme attributes, resources and the app's standard spacings, read from a context.
 * Colours named by attribute resolve against the context's theme; colours named by resource id
 * resolve through ContextCompat.
 */
object ColorResolver {

    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        // resolveRefs is true, so an attribute that points at a colour resource arrives with that
        // resource's id.
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A resource id is read through ContextCompat; otherwise data holds the colour given
        // inline. If the theme lacks the attribute, the TypedValue stays zeroed and the result is
        // 0.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun resolve(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun color(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun resolveColorStateList(context: Context, @AttrRes attr: Int): ColorStateList {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A colour resource is loaded as a state list; an inline colour becomes a single-colour
        // state list. !! turns a null result into a NullPointerException.
        return if (value.resourceId != 0) ContextCompat.getColorStateList(context, value.resourceId)!!
        else ColorStateList.valueOf(value.data)
    }

    @JvmStatic
    fun colorStateList(context: Context, @AttrRes attr: Int): ColorStateList = resolveColorStateList(context, attr)

    @JvmStatic
    fun getColors(context: Context, @AttrRes attr: Int): ColorStateList = resolveColorStateList(context, attr)

    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * getDimension gives pixels already scaled by density and may be fractional.
     */
    @JvmStatic
    fun dimension(context: Context, @DimenRes dimenRes: Int): Float = context.resources.getDimension(dimenRes)

    @JvmStatic
    fun getDimension(context: Context, @DimenRes dimenRes: Int): Float = dimension(context, dimenRes)

    @JvmStatic
    fun resolveDimension(context: Context, @DimenRes dimenRes: Int): Float = dimension(context, dimenRes)

    @JvmStatic
    fun drawable(context: Context, @DrawableRes drawableRes: Int): Drawable =
        ContextCompat.getDrawable(context, drawableRes)!!

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable = drawable(context, drawableRes)

    @JvmStatic
    fun resolveDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable = drawable(context, drawableRes)

    @JvmStatic
    fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    @JvmStatic
    fun getLayoutInflater(context: Context): LayoutInflater = layoutInflater(context)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    /** The activity a (possibly wrapped) context belongs to. */
    @JvmStatic
    fun findActivity(context: Context): Activity {
        // Unwraps ContextWrappers until an Activity turns up. A ContextThemeWrapper around an
        // activity needs one step. An application context ends at a base context that is not a
        // wrapper, so the call throws.
        var current = context
        while (current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("No activity for $context")
        }
        return current
    }

    @JvmStatic
    fun defaultSpace(context: Context): Float = dimension(context, R.dimen.space_normal)

    /**
     * The same space_normal value as defaultSpace and toolbarMargin.
     */
    @JvmStatic
    fun topSpace(context: Context): Float = dimension(context, R.dimen.space_normal)

    @JvmStatic
    fun articleTopSpace(context: Context): Float = dimension(context, R.dimen.space_above_normal)

    /**
     * xLargeMargin is 24dp in pixels, e.g. 48 px at density 2.0; bottomSpaceLarge returns the
     * same.
     */
    @JvmStatic
    fun topSpaceLarge(context: Context): Float = context.xLargeMargin

    @JvmStatic
    fun bottomSpaceLarge(context: Context): Float = context.xLargeMargin

    @JvmStatic
    fun defaultBottomPadding(context: Context): Float = dimension(context, R.dimen.space_normal)

    @JvmStatic
    fun drawablePadding(context: Context): Float = dimension(context, R.dimen.space_super_tiny)

    @JvmStatic
    fun resolveSpacing(context: Context): Float = dimension(context, R.dimen.space_small)

    @JvmStatic
    fun toolbarMargin(context: Context): Float = dimension(context, R.dimen.space_normal)

    /**
     * actionBarSize is a theme dimension stored in packed form.
     */
    @JvmStatic
    fun toolbarHeight(context: Context): Float {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)
        // complexToDimension unpacks it to pixels, e.g. a 56dp bar at density 2.0 gives 112 px.
        return TypedValue.complexToDimension(value.data, context.resources.displayMetrics)
    }
}

/**
 * Converts dp to pixels, e.g. 20dp at density 3.0 gives 60 px.
 */
private fun Context.dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

fun Context.getResourceDimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/**
 * Gives the same result as getResourceDimension.
 */
fun Context.resolveDimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

fun Context.getColorFromAttr(@AttrRes id: Int): Int = ColorResolver.resolveColor(this, id)

fun resolveColor(context: Context, @AttrRes attr: Int): Int = ColorResolver.resolveColor(context, attr)

fun Context.resolveSpacing(): Float = ColorResolver.resolveSpacing(this)

/**
 * space_small, the same value as resolveSpacing, sideSpacing and verticalSidesMargin.
 */
fun Context.resolveHorizontalPadding(): Float = resources.getDimension(R.dimen.space_small)

/** Left and right margin of full-width content. */
val Context.horizontalSidesMargin: Float get() = resources.getDimension(R.dimen.space_normal)

/** Top and bottom margin between blocks. */
val Context.verticalSidesMargin: Float get() = resources.getDimension(R.dimen.space_small)

val Context.sideSpacing: Float get() = resources.getDimension(R.dimen.space_small)

/**
 * 20dp in pixels.
 */
val Context.largeMargin: Float get() = dp(20f)

val Context.xLargeMargin: Float get() = dp(24f)

fun Context.getThemeColor(@AttrRes attr: Int): Int = ColorResolver.resolveColor(this, attr)

/** Gap between stacked rows, e.g. between wrapped tag lines. */
val Context.spaceBetweenVertical: Float get() = resources.getDimension(R.dimen.space_small)

/** The side margins of a fragment's content (GiveawayTermsFragment's list). */
fun horizontalMargin(fragment: Fragment): Float = fragment.requireContext().horizontalSidesMargin

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun verticalMargin(fragment: Fragment): Float = fragment.requireContext().verticalSidesMargin
