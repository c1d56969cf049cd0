/*
 * Standalone helpers: View extensions for theme-based foreground, span, visibility and tint; a
 * Flow adapter built on MappedFlowCollector; conversion between AdSizeSpec lists and zzbdl; and
 * ByteBuffer readers. The helpers share no state, but each reader advances the buffer position, so
 * calls must follow the data's byte layout.
 */
package app.util

import ads2.AdSizeSpec
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.appcompat.R
import com.google.android.gms.internal.ads.zzbdl
import result.Result2
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.gms.ads.AdSize

// Extension function to use the theme's selectable item background as foreground
fun View.setSelectableForeground() {
    if (context.theme == null) return

    val attrs = intArrayOf(R.attr.selectableItemBackground)
    // Only one attribute is requested, so its drawable sits at index 0; the pooled array is
    // recycled before the drawable is assigned.
    val typedArray = context.theme.obtainStyledAttributes(attrs)
    val backgroundResource = typedArray.getDrawable(0)
    typedArray.recycle()
    foreground = backgroundResource
}

// The same, for callers that pass the view
@JvmName("setSelectableForegroundOf")
fun setSelectableForeground(view: View) = view.setSelectableForeground()

// Extension function to set full span in StaggeredGridLayoutManager
fun View.setFullSpan() {
    (layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
        isFullSpan = true
    }
}

// Extension function to get action bar height
fun View.getActionBarHeight(): Int {
    val typedValue = TypedValue()
    // Converts the theme's complex dimension to pixels for this display; an unresolved attribute
    // yields 0.
    if(context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)){
        return TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    }
    return 0
}

fun View.hide(){
    visibility = View.GONE
}
fun View.show(){
    visibility = View.VISIBLE
}
// Every caller passes a theme colour attribute (R.attr.colorOnSurface ...), resolved against the view's theme.
fun ImageView.setTintFromAttr(@AttrRes colorAttr: Int) {
    imageTintList = app.resources.ColorResolver.resolveColorStateList(context, colorAttr)
}

// Wraps every emitted value in Result2.Success
fun <T> Flow<T>.toResultFlow(): Flow<Result2.Success<T>> = object : Flow<Result2.Success<T>>
{
    override suspend fun collect(collector: FlowCollector<Result2.Success<T>>) =
        this@toResultFlow.collect(MappedFlowCollector<T>(collector))
}
fun createAdSizes(context: Context, adSizes: List<AdSizeSpec>) : zzbdl {
    return zzbdl(context, adSizes.map { if (it.isFluid) AdSize.FLUID else AdSize(it.width, it.height) }.toTypedArray())
}
fun zzbdl.toAdSizeSpec() : AdSizeSpec {
    // The fluid case returns fixed constants rather than the object's own sizes.
    if (this.B) return AdSizeSpec(width = -3, height = 0, isFluid = true)
    else return AdSizeSpec(width = this.x, height = this.b, isFluid = false)
}
fun ByteBuffer.readUInt32(): Long {
    val value = getInt().toLong()
    // getInt is signed and follows the buffer's byte order; adding 2^32 turns -1 into 4294967295.
    return if (value < 0L) value + 4294967296L else value
}
fun ByteBuffer.readUInt16(): Int {
    // Reads the high byte first, ignoring the buffer order: 0x12, 0xF0 gives 18 shl 8 plus 240 =
    // 4848.
    return (get().toInt().let { if (it < 0) it + 256 else it } shl 8) +
            (get().toInt().let { if (it < 0) it + 256 else it })
}
fun ByteBuffer.readUInt64(): Long {
    val high = (readUInt32() shl 32)
    // Shifting by 32 makes any upper word of 2^31 or more negative, so such values throw.
    if (high<0) throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
    val low = readUInt32()
    return high + low
}

fun ByteBuffer.readFixed16Dot16(): Double {
    // 4 byte
    val bytes = ByteArray(4)
    get(bytes)
    // Bytes combine high first into a signed Int, then scale: 00 01 80 00 is 98304, giving 1.5.
    return (((bytes[0].toInt() shl 24) or ((bytes[1].toInt() shl 16) and 0xFF0000) or ((bytes[2].toInt() shl 8) and 0xFF00) or (bytes[3].toInt() and 0xFF)).toDouble())/65536.0
}

fun ByteBuffer.readFixed2Dot30(): Double {
    // 4 byte
    val bytes = ByteArray(4)
    get(bytes)
    // Same assembly, scaled by 2^30: 40 00 00 00 gives 1.0.
    return (((bytes[0].toInt() shl 24) or ((bytes[1].toInt() shl 16) and 0xFF0000) or ((bytes[2].toInt() shl 8) and 0xFF00) or (bytes[3].toInt() and 0xFF)).toDouble())/1073741824.0
}
