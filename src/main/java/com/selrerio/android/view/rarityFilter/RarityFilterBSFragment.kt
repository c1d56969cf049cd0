/*
 * Runs a bottom-sheet filter screen that swaps a trait list and a value list inside one container.
 * The sheet starts on RarityFilterParentFragment. Each trait type emitted on the view model's
 * childFilter pushes a RarityFilterChildFragment for that type, and the back icon pops it again.
 * The title and back icon are updated by hand alongside each push and pop. Apply and clear-all
 * call the view model first and then dismiss the sheet.
 */
package com.selrerio.android.view.rarityFilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.rarityfilter.base.InjectableBottomSheetFragment
import com.selrerio.android.R
import com.selrerio.android.databinding.RarityFilterBsBinding
import com.selrerio.android.view.rarityFilter.child.RarityFilterChildFragment
import com.selrerio.android.view.rarityFilter.parent.RarityFilterParentFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import strings.capitalizeFirst

class RarityFilterBSFragment: InjectableBottomSheetFragment() {

    val viewModel: RarityFilterBSViewModel by viewModels()
    val binding by viewBinding(RarityFilterBsBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Shows the sheet fully expanded
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as? BottomSheetDialog)
                    ?.findViewById<View>(com.selrerio.android.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
                // This runs only when the dialog is a BottomSheetDialog and its
                // design_bottom_sheet view is found. Otherwise the listener returns and the sheet
                // keeps its default state.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.rarity_filter_bs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet opens on the trait list; a trait pushes its values (childFilter below).
        if (savedInstanceState == null) {
            // The trait list is added only on first creation. After recreation the child fragment
            // manager restores the container itself, and replacing again would drop a restored
            // value screen.
            childFragmentManager.beginTransaction().replace(R.id.container, RarityFilterParentFragment()).commit()
        }
        binding.backImg.setOnClickListener {
            // This pops the most recently pushed value screen. The title and back icon are then
            // reset, since the code keeps no separate record of the current level.
            childFragmentManager.popBackStack()
            binding.filterTitle.text = getString(R.string.filter)
            binding.backImg.isVisible = false
        }
        binding.closeImgv.setOnClickListener { dismiss() }
        // onApplyClick reads the view model's selectedFilters, so it is called before dismiss
        // tears down the sheet.
        binding.apply.setOnClickListener { viewModel.onApplyClick(); dismiss() }
        binding.clearAll.setOnClickListener { viewModel.onClearAllClick(); dismiss() }

        // The flow has no replay, so only trait types emitted while this collector is subscribed
        // open a value screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // For example, emitting "background" pushes a child fragment with filter_trait_type =
            // "background" and sets the title via capitalizeFirst.
            viewModel.childFilter.collectLatest {
                childFragmentManager.beginTransaction().apply {
                    val filterChildFragment = RarityFilterChildFragment().apply {
                        arguments = bundleOf("filter_trait_type" to it)
                    }
                    replace(R.id.container, filterChildFragment)
                    // The back-stack entry is what lets the back icon's popBackStack return to the
                    // previous screen.
                    addToBackStack(null)
                    commit()
                }
                binding.filterTitle.text = capitalizeFirst(it)
                binding.backImg.isVisible = true
            }
        }
    }

}
