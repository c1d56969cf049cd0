/*
 * Shows the numbered giveaway terms as a list under a titled toolbar. When the view is created, it
 * sets the binding's title and loading flag, pads and decorates the RecyclerView, and then
 * collects the view model's items flow into an ItemAdapter. Collection is tied to the view
 * lifecycle, so it is suspended while the view is below STARTED and cancelled when the view is
 * destroyed.
 */
package com.selrerio.android.view.giveaway.info

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import base.ItemAdapter
import com.selrerio.android.R
import app.databinding.ToolbarWithRcvBinding
import common.ColorResolver
import common.horizontalMargin
import common.verticalMargin
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class GiveawayTermsFragment : Hilt_GiveawayTermsFragment(R.layout.toolbar_with_rcv) {

    private val binding by viewBinding(ToolbarWithRcvBinding::bind)
    private val viewModel by viewModels<GiveawayTermsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            isLoading = true
            title = getString(R.string.nft_giveaway_terms_and_conditions)
            val adapter = ItemAdapter()
            with(recyclerView) {
                // The top padding is replaced with the value from ColorResolver.toolbarHeight, so
                // the first item starts below that height; the left, right and bottom padding keep
                // their current values.
                setPadding(
                    paddingLeft,
                    ColorResolver.toolbarHeight(requireContext()).toInt(),
                    paddingRight,
                    paddingBottom
                )
                this.adapter = adapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val horizontalOffset = horizontalMargin(this@GiveawayTermsFragment).toInt()
                    private val verticalOffset = verticalMargin(this@GiveawayTermsFragment).toInt()

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                        // Every item gets the same offsets: the horizontal margin on both sides
                        // and the vertical margin only above, while the reset keeps the bottom at
                        // zero.
                        outRect.set(0, 0, 0, 0)
                        outRect.left = horizontalOffset
                        outRect.right = horizontalOffset
                        outRect.top = verticalOffset
                    }
                })
            }
            val termsFlow = viewModel.items
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // collectLatest drops the handling of an older list as soon as a newer one
                // arrives.
                termsFlow.collectLatest { items ->
                    adapter.submitList(items)
                }
            }
        }
    }
}
