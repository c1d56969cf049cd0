/*
 * Shows the rarity filter rows in a RecyclerView, fed by RarityFilterParentViewModel.filterItems.
 * It hands the view model the bottom-sheet view model scoped to the parent fragment. That
 * assignment must come before anything reads the view model's lateinit field.
 */
package com.selrerio.android.view.rarityFilter.parent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrerio.android.R
import com.selrerio.android.databinding.RarityFilterParentBinding
import com.selrerio.android.util.viewBinding
import com.selrerio.android.view.rarityFilter.RarityFilterBSViewModel
import app.rarity.RarityFilterParentAdapter
import kotlinx.coroutines.flow.collectLatest
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RarityFilterParentFragment : Hilt_RarityFilterParentFragment(R.layout.rarity_filter_parent) {
    private val binding by viewBinding(RarityFilterParentBinding::bind)

    val viewModel by viewModels<RarityFilterParentViewModel>()

    private lateinit var filterAdapter: RarityFilterParentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built anew on each view creation; its listener receives this fragment.
        filterAdapter = RarityFilterParentAdapter(RarityFilterParentAdapterListener(this))

        binding.recyclerView.apply {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no animator, items are not animated when a submitted list replaces the old one.
            itemAnimator = null
        }

        // the bottom sheet view model is scoped to the parent fragment
        val parentVM by viewModels<RarityFilterBSViewModel>(ownerProducer = { requireParentFragment() })
        viewModel.bottomSheetViewModel = parentVM

        // Collection is paused below STARTED and ends with the view's lifecycle. collectLatest
        // drops an unfinished submit when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filterItems.collectLatest {
                filterAdapter.submitList(it)
            }
        }
    }
}
