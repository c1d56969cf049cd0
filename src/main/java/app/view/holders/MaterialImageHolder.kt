/*
 * Holds an upcoming-item row binding and a Glide RequestManager, and applies
 * setSelectableForeground to the binding's root once at creation.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UpcomingItemBinding
import app.util.setSelectableForeground
import com.bumptech.glide.RequestManager

class MaterialImageHolder(val binding: UpcomingItemBinding, val requestManager: RequestManager) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setSelectableForeground()
    }
}
