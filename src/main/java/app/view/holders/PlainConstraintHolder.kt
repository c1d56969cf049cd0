/*
 * Top-trader row holder that only stores its binding and the Glide RequestManager passed in, with
 * no init setup.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTopTraderBinding
import com.bumptech.glide.RequestManager

class PlainConstraintHolder(val binding: ItemTopTraderBinding, val requestManager: RequestManager) : RecyclerView.ViewHolder(binding.root)
