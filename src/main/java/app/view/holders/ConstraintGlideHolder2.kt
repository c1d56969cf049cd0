/*
 * Holds a top-trader row's binding together with the Glide RequestManager passed in, and adds no
 * setup of its own.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.databinding.NftTopTraderItemBinding
import com.bumptech.glide.RequestManager

class ConstraintGlideHolder2(val binding: NftTopTraderItemBinding, val requestManager: RequestManager) : RecyclerView.ViewHolder(binding.root)
