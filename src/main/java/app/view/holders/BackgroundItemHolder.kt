package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinItemBinding
import app.util.createMediumShape
import app.util.setSelectableForeground
import com.selrerio.android.R
import com.bumptech.glide.RequestManager

class BackgroundItemHolder(val binding: CoinItemBinding, val requestManager: RequestManager) : RecyclerView.ViewHolder(binding.root) {
    init {
        // This runs in init, so it applies once per created view. The label background uses
        // colorSurface2 from the item's theme.
        itemView.setSelectableForeground()
        binding.labelView.background = itemView.context.createMediumShape(R.attr.colorSurface2)
    }
}
