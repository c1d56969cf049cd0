/*
 * Shows a list of ready-made ad views, one per row, by moving each ad view into its row's
 * container on bind. The diff callback decides which rows rebind. The view holder detaches the ad
 * from any former parent before adding it, since a view may sit in only one parent at a time.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView as AdData
import app.databinding.FullWidthAdBinding
import com.selrerio.android.R

class AdAdapter : ListAdapter<AdData, AdAdapter.AdViewHolder>(object :
    DiffUtil.ItemCallback<AdData>() {
    /**
     * Every pair counts as the same item, so DiffUtil pairs rows by position and only the hashCode
     * check below decides whether a row is rebound.
     */
    override fun areItemsTheSame(oldItem: AdData, newItem: AdData): Boolean = true

    override fun areContentsTheSame(oldItem: AdData, newItem: AdData): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }
}) {
    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        val adView = getItem(position)
        holder.bindAdView(adView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val binding = FullWidthAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdViewHolder(binding.rootView as FrameLayout, binding.rootLayout as FrameLayout)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.full_width_ad
    }

    class AdViewHolder(itemView: View, val adContainer: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        fun bindAdView(adView: AdData) {
            // Clears the row first so a recycled holder never shows its previous ad next to the
            // new one.
            if (adContainer.childCount > 0) {
                adContainer.removeAllViews()
            }
            if (adView.parent != null) {
                val parentView: ViewParent = adView.parent
                (parentView as ViewGroup).removeView(adView)
            }
            adContainer.addView(adView)
        }
    }
}
