/*
 * Pairs a category name with its selected flag; equality compares both fields.
 */
package app.ui.item

data class SelectedCategory(val isSelected : Boolean, val category : String)
