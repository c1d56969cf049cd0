/*
 * Wraps a card row binding and a Glide RequestManager, and applies setSelectableForeground once,
 * when the holder is created, rather than on each bind.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.util.setSelectableForeground
import com.bumptech.glide.RequestManager

class ImageBackgroundHolder(val binding: CardItemBinding, val requestManager: RequestManager) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setSelectableForeground()
    }
}
