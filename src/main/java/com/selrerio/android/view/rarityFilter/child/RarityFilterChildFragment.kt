/*
 * Lists one trait type's values with their counts inside a parent sheet. onViewCreated sets up the
 * adapter and passes the parent's view model to the child view model. Only after that does it
 * collect traitItems, so each mapped list can read the parent's selection to mark rows checked.
 */
package com.selrerio.android.view.rarityFilter.child

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrerio.android.R
import com.selrerio.android.databinding.RarityFilterChildBinding
import com.selrerio.android.util.launchAndCollectIn
import com.selrerio.android.util.viewBinding
import com.selrerio.android.view.rarityFilter.RarityFilterBSViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class RarityFilterChildFragment : Hilt_RarityFilterChildFragment(R.layout.rarity_filter_child) {

    val viewModel: RarityFilterChildViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every child page shares one instance and one selection.
     */
    private val parentVM: RarityFilterBSViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private lateinit var filterAdapter: RarityFilterAdapter
    private val binding by viewBinding(RarityFilterChildBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterAdapter = RarityFilterAdapter(this)
        binding.recyclerView.apply() {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        viewModel.parentViewModel = parentVM

        // Scoped to viewLifecycleOwner; each emission replaces the adapter's whole list.
        viewModel.traitItems.launchAndCollectIn(viewLifecycleOwner) {
            filterAdapter.submitList(it)
        }
    }

    companion object
}
