/*
 * Two sealed holder types, a text-pair row and an item row that carries a Glide RequestManager.
 * Only the item row gets setSelectableForeground, once in init.
 */
package app.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import app.databinding.TextPairBinding
import app.util.setSelectableForeground
import com.bumptech.glide.RequestManager

sealed class ImageItemBase(view: View) : RecyclerView.ViewHolder(view) {
    class TextBindingHolder(val binding: TextPairBinding) : ImageItemBase(binding.root)
    class ImageBindingHolder(val binding: ItemBinding, val requestManager: RequestManager) : ImageItemBase(binding.root) {
        init { itemView.setSelectableForeground() }
    }
}
