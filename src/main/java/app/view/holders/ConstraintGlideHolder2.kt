package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTopTraderBinding
import com.bumptech.glide.RequestManager

/**
 * Uses the same binding type as PlainConstraintHolder, with Glide loads through requestManager.
 */
class ConstraintGlideHolder2(val binding: ItemTopTraderBinding, val requestManager: RequestManager) : RecyclerView.ViewHolder(binding.root)
