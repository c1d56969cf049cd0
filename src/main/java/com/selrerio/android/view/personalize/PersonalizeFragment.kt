/*
 * Shows personalize categories in a wrapping row layout and closes the screen when the view model
 * asks. The view model's category flow feeds the adapter, while taps on categories and on the next
 * and skip buttons go to listener objects that receive this fragment. Both flows are collected on
 * the view lifecycle, so collection ends with the view.
 */
package com.selrerio.android.view.personalize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.category.ui.CategoryAdapter
import app.category.ui.PersonalizeCategoryClickListener
import app.category.ui.PersonalizeClickListener
import app.category.ui.PersonalizeFragmentBase
import com.selrerio.android.R
import com.selrerio.android.databinding.PersonalizeBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.flow.collectLatest
import com.selrerio.android.util.viewBinding

class PersonalizeFragment : PersonalizeFragmentBase(R.layout.personalize) {

    val viewModel: PersonalizeViewModel by viewModels()

    val binding: PersonalizeBinding by viewBinding(PersonalizeBinding::bind)

    private lateinit var personalizeAdapter: CategoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons use the same listener type, told apart only by the integer passed with the
        // fragment.
        binding.nextButton.setOnClickListener(PersonalizeClickListener(this, 0))
        binding.skipButton.setOnClickListener(PersonalizeClickListener(this, 1))

        personalizeAdapter = CategoryAdapter(PersonalizeCategoryClickListener(this))
        val categoryList = binding.categoryList
        categoryList.adapter = personalizeAdapter
        // ROW direction lays category items left to right, wrapping onto new lines when a row
        // fills.
        categoryList.layoutManager = FlexboxLayoutManager(categoryList.context).apply {
            flexDirection = FlexDirection.ROW
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.category.collectLatest {
                personalizeAdapter.submitList(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each navigation event backs out of the screen, and any value the event carries is
            // ignored.
            viewModel.navigationEvents.collectLatest {
                requireActivity().onBackPressed()
            }
        }
    }
}
