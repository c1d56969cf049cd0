/*
 * Shows a detail screen with a list of items, a header with a blurred backdrop and a thumbnail,
 * and a toolbar with a share action, all fed by VelveDexViewModel. onViewCreated first builds the
 * adapter and list, then sets up insets, the app bar and the toolbar. After that it starts three
 * collectors tied to the view lifecycle: items go to the adapter, slug values become header
 * images, and URL events open a custom tab. The insets listener keeps the toolbar below the status
 * bar and the header content below the toolbar.
 */
package com.selrerio.android.view.velveDex

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.buildImageRequest
import app.common.buildSvgRequest
import app.common.loadImage
import app.common.openCustomTab
import app.decoration.TypedItemDecoration
import app.giveaway.participation.AppBarOffsetListener
import com.bumptech.glide.Glide as GlideApp
import com.selrerio.android.util.viewBinding
import logging.LogHelper
import app.velvedex.FragmentOwnerActions
import app.velvedex.VelveDexAdapter
import app.velvedex.VelveDexHiltFragment
import app.ui.insets.applyInsetsListener
import app.util.getActionBarHeight
import com.selrerio.android.R
import app.databinding.CollapsingHeaderBinding as VelveDexBinding
import com.selrerio.android.util.IABNav
import com.bumptech.glide.load.resource.bitmap.CenterCrop as h_2
import jp.wasabeef.glide.transformations.BlurTransformation as b_2
import kotlinx.coroutines.flow.collectLatest
import app.component.SwitchCallback

class VelveDexFragment : VelveDexHiltFragment(R.layout.nft_detail) {

    val binding by viewBinding(VelveDexBinding::bind)
    val viewModel: VelveDexViewModel by viewModels()

    /**
     * Assigned in onViewCreated before any collector starts, since the items collector calls
     * submitList on it.
     */
    lateinit var velveDexAdapter: VelveDexAdapter

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        velveDexAdapter = VelveDexAdapter(
            GlideApp.with(this),
            FragmentOwnerActions(this)
        )
        binding.recyclerView.apply {
            adapter = velveDexAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(TypedItemDecoration(requireContext(), 0))
        }

        setupViewInsets()
        setupAppBar()
        // The share item goes to SwitchCallback, which builds the link from the view model's owner
        // address and NFT slug.
        setUpToolbar()

        viewModel.apply {
            // launchWhenStarted on the view lifecycle scope pauses collection below STARTED and
            // ends it when the view is destroyed. collectLatest cancels the work for an older
            // value when a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                items.collectLatest {
                    velveDexAdapter.submitList(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                slug.collectLatest { url ->
                    if (!url.isNullOrEmpty()) {
                        // Empty or null slug values are skipped, so the header keeps its last
                        // images.
                        binding.blurThumb.apply {
                            val glide = GlideApp.with(this@VelveDexFragment)
                            // A URL ending in ".svg" takes the SVG request, such as "a.svg", while
                            // "a.png" takes the bitmap request. Both are center-cropped and then
                            // blurred with BlurTransformation(54, 1).
                            if (!url.isNullOrEmpty() && url.endsWith(".svg")) {
                                glide.buildSvgRequest(url, null, null, true).transform(h_2(), b_2(54, 1)).into(this)
                            } else {
                                glide.buildImageRequest(url, null, null, true).transform(h_2(), b_2(54, 1)).into(this)
                            }
                        }

                        // The thumbnail gets the same URL through loadImage, without the blur.
                        binding.thumb.apply {
                            val glide = GlideApp.with(this@VelveDexFragment)
                            this.loadImage(glide, url)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each emitted URL opens in a custom tab wrapped as IABNav("", url).
                urlEvents.collectLatest { url ->
                    requireActivity().openCustomTab(IABNav("", url))
                }
            }
        }
    }

    private fun setUpToolbar() {
        binding.toolBar.apply {
            inflateMenu(R.menu.share)
            // Returns true only for action_share, so any other menu item is left unconsumed.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_share -> {
                        SwitchCallback(this@VelveDexFragment).onMenuItemClick(it)
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener false
            }
        }
    }

    private fun setupAppBar() {
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    private fun setupViewInsets() {
        // The lambda runs again on each inset change, so both margins follow the current system
        // bars.
        binding.root.applyInsetsListener { v, windowInsets, _ ->
            LogHelper.debug("inset change")
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusHeight = insets.top
            // For example, an action bar height of 56 plus a status bar inset of 24 gives a header
            // top margin of 80.
            val actionBarSize = (v.getActionBarHeight() + statusHeight)

            binding.toolBar.apply {
                // Setting the toolbar's top margin to the status bar height keeps it from drawing
                // under the status bar.
                updateLayoutParams<ViewGroup.MarginLayoutParams> { updateMargins(top = statusHeight) }
            }

            binding.headerContent.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> { updateMargins(top = actionBarSize) }
            }
        }
    }
}
