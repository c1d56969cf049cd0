package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBinding

/**
 * Holds just the binding; no image loader is kept.
 */
class ListRowHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root)
