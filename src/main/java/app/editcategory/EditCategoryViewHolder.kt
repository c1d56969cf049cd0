/*
 * Row holders for the category editor list. TitleViewHolder forwards clicks on its title view
 * together with the bound Title. CategoryViewHolder forwards row clicks and close-button clicks
 * together with the bound category. Both set their click listeners once in init and read the bound
 * item and position only at click time, so the adapter must assign title or item before a row can
 * be tapped. CategoryViewHolder also builds the backgrounds, icon and text colors that the adapter
 * applies on each bind.
 */
package app.editcategory

import android.view.View
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CategoryBinding
import app.databinding.TextTripleBinding
import app.util.MiscUtils
import app.resources.ColorResolver

import com.selrerio.android.R
import com.selrerio.model.Category

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

sealed class EditCategoryViewHolder(view: View): RecyclerView.ViewHolder(view) {

    class TitleViewHolder(
        val binding: TextTripleBinding,
        val callback: TitleClickListener
    ): EditCategoryViewHolder(binding.root) {

        /**
         * Assigned in EditCategoryAdapter.onBindViewHolder; a click before the first bind would
         * throw, because the lateinit property is still unset.
         */
        lateinit var title: EditCategoryItem.Title

        init {
            // The listener is attached once per holder and reads title and absoluteAdapterPosition
            // when clicked, so it always reports the item bound most recently.
            binding.title.setOnClickListener {
                with (title) {
                    callback.onTitleActionClick(
                        view = it,
                        position = absoluteAdapterPosition,
                        title = this
                    )
                }
            }
        }

        companion object {
            const val TITLE_TYPE: Int = 0
        }

        interface TitleClickListener {
            fun onTitleActionClick(view: View, position: Int, title: EditCategoryItem.Title)
        }
    }

    class CategoryViewHolder(
        val binding: CategoryBinding,
        private val callback: CategoryClickListener
    ) : EditCategoryViewHolder(binding.root) {

        /**
         * EditCategoryAdapter binds only Category or MyChannel here, so the Title branches in the
         * click handlers just return without a callback.
         */
        lateinit var item: EditCategoryItem

        /**
         * Built once per holder: filled with the surface color and given a transparent stroke, so
         * the stroke width is set but no border shows.
         */
        val normalBackground: MaterialShapeDrawable = run {
            val context = itemView.context
            val surfaceColor = ColorResolver.colorStateList(context, R.attr.colorSurface3)
            val transparentStroke = context.getColorStateList(android.R.color.transparent)
            MaterialShapeDrawable(
                ShapeAppearanceModel.builder(
                    context,
                    R.style.ShapeAppearance_CircleComponent,
                    0,
                ).build()
            ).apply {
                setFillColor(surfaceColor)
                setStrokeWidth(ColorResolver.dimension(context, R.dimen.drawable_stroke))
                setStrokeColor(transparentStroke)
            }
        }
        /**
         * These drawables and colors are resolved once when the holder is built and reused on
         * every bind.
         */
        val selectedBackground: MaterialShapeDrawable =
            MiscUtils.createCircleShape(itemView.context, R.attr.selectedSurface2)
        val addIcon: Drawable =
            itemView.context.let { ColorResolver.drawable(it, R.drawable.ic_add_small) }
        val selectedTextColor: Int =
            itemView.context.let { ColorResolver.color(it, R.attr.onSelectedSurface2) }
        val normalTextColor: Int =
            itemView.context.let { ColorResolver.color(it, android.R.attr.textColorTertiary) }

        init {
            // absoluteAdapterPosition is read at click time and passed on unchanged, even when it
            // is RecyclerView.NO_POSITION because the row was just removed.
            binding.categoryContainer.setOnClickListener {
                val category = when (val current = item) {
                    is EditCategoryItem.Category -> current.category
                    is EditCategoryItem.MyChannel -> current.category
                    is EditCategoryItem.Title -> return@setOnClickListener
                }
                callback.onCategoryClick(
                    view = it,
                    position = absoluteAdapterPosition,
                    category = category
                )
            }
            // Same category lookup as the row click; the adapter makes this button clickable only
            // for editable channels in edit mode.
            binding.closeImgv.setOnClickListener {
                val category = when (val current = item) {
                    is EditCategoryItem.Category -> current.category
                    is EditCategoryItem.MyChannel -> current.category
                    is EditCategoryItem.Title -> return@setOnClickListener
                }
                callback.onCloseClick(
                    view = it,
                    position = absoluteAdapterPosition,
                    category = category
                )
            }
        }

        interface CategoryClickListener {
            fun onCategoryClick(view: View, position: Int, category: Category)
            fun onCloseClick(view: View, position: Int, category: Category)

            fun onCategoryHold(view: View, position: Int, category: Category)
        }
    }
}
