/*
 * Fills the view with a placeholder color and centers an optional icon whenever no image drawable
 * is set. Once an image is set, only the normal AspectRatioImageView drawing is left.
 */
package com.selrerio.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.withSave
import com.selrerio.android.R
import app.resources.ColorResolver
import app.widget.AspectRatioImageView

class PlaceholderImageView(context: Context, attrs: AttributeSet?) :
  AspectRatioImageView(context, attrs) {
  private var placeholderColor: Int
  private var placeholderDrawable: Drawable?

  init {
    // Index 0 is the color, which defaults to the theme's colorSurface2. Index 1 is the optional
    // icon.
    val a = context.obtainStyledAttributes(attrs, R.styleable.PlaceholderImageView)
    placeholderColor = a.getColor(
      0,
      ColorResolver.resolveColor(context, R.attr.colorSurface2)
    )
    // The bounds are set once here, and onDraw centers the icon by them.
    placeholderDrawable = a.getDrawable(1)?.also {
      it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }
    a.recycle()
  }

  override fun onDraw(canvas: Canvas) {
    if (drawable == null) {
      canvas.drawColor(placeholderColor)
      placeholderDrawable?.let { d ->
        val iconStartX = (width / 2 - d.bounds.width() / 2).toFloat()
        val iconStartY = (height / 2 - d.bounds.height() / 2).toFloat()
        canvas.withSave {
          canvas.translate(iconStartX, iconStartY)
          d.draw(canvas)
        }
      }
    }
    super.onDraw(canvas)
  }
}
