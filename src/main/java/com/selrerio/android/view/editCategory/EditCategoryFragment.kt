/*
 * Shows categories in a three-column grid where the user can select, add, delete and reorder them.
 * Taps and drag reorders in the list go to the view model, which owns the category list. Its flows
 * flow back into the fragment to set the list contents, switch drag mode on or off, mark a range
 * of rows for a shake animation, and close the screen after a selection.
 */
package com.selrerio.android.view.editCategory

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ShakeItemAnimator
import app.component.SwitchCallback
import app.decoration.EditCategoryPaddingDecoration
import androidx.fragment.app.Fragment
import app.editcategory.CategoryDragHelper
import app.editcategory.EditCategoryAdapter
import app.editcategory.EditCategoryItem
import app.resources.getColorFromAttr
import com.selrerio.android.R
import app.databinding.ToolbarWithRcvBinding
import com.selrerio.android.util.viewBinding
import com.selrerio.model.Category
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class EditCategoryFragment : Hilt_EditCategoryFragment(R.layout.toolbar_with_rcv) {
    private val binding by viewBinding(ToolbarWithRcvBinding::bind)
    private val viewModel: EditNewsfeedCategoryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            hasMore = false
            title = getString(R.string.edit_cn)
            showEmpty = false

            // Takes the background from the theme's colorBackground attribute, so it follows the
            // active theme.
            root.setBackgroundColor(requireContext().getColorFromAttr(android.R.attr.colorBackground))
        }
        binding.toolbar.apply {
            inflateMenu(R.menu.close)
            setOnMenuItemClickListener(SwitchCallback(this@EditCategoryFragment))
        }

        val contentsAdapter = EditCategoryAdapter(object : EditCategoryAdapter.AdapterListener {
            override fun onCloseClick(view: View, position: Int, category: Category) {
                viewModel.onDeleteCategory(category)
            }

            // A tap on one of the user's channels selects it; on any other category it adds it.
            override fun onCategoryClick(view: View, position: Int, category: Category) {
                // Checks the adapter's current list at the clicked position, so the result depends
                // on that list still matching what the list flow last delivered.
                if ((binding.rcv.adapter as EditCategoryAdapter).items[position] is EditCategoryItem.MyChannel) {
                    viewModel.onSelectCate(category)
                } else {
                    viewModel.onAddCategory(category)
                }
            }

            // No holder reports a hold.
            override fun onCategoryHold(view: View, position: Int, category: Category) {}

            override fun onTitleActionClick(view: View, position: Int, title: EditCategoryItem.Title) {
                viewModel.onTapTitleBtn(title)
            }
        })

        binding.rcv.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Title rows fill all 3 columns and every other row takes one. For
                        // example, a title followed by five categories gives one full-width row,
                        // then a row of 3 and a row of 2.
                        return if (contentsAdapter.getItemViewType(position) == R.layout.title_category) {
                            3
                        } else {
                            1
                        }
                    }
                }
            }
            adapter = contentsAdapter
            addItemDecoration(EditCategoryPaddingDecoration(requireContext(), this))
            itemAnimator = ShakeItemAnimator(requireContext())
        }

        // Each flow is collected in the view lifecycle scope once it is started
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.categorySelectedEventsFlow.collectLatest {
                // Every selection event closes the screen through the back press path.
                requireActivity().onBackPressed()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.categoryListFlow.collectLatest { items ->
                contentsAdapter.items.clear()
                contentsAdapter.items.addAll(items)
                contentsAdapter.notifyDataSetChanged()
            }
        }

        val dragHelper = CategoryDragHelper(object : CategoryDragHelper.OrderChangeListener {
            override fun onOrderChanged(items: List<EditCategoryItem>) {
                // Each reorder hands the new order to the view model.
                viewModel.onUpdateCategories(items)
            }
        })
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.editModeFlow.collectLatest { editMode ->
                if (editMode) {
                    // Attaching to the list turns dragging on, and attaching to null detaches it.
                    // This means rows can only be dragged while edit mode is true.
                    dragHelper.attachToRecyclerView(binding.rcv)
                } else {
                    dragHelper.attachToRecyclerView(null)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Refreshes count rows starting at position, so (2, 4) covers positions 2 to 5. The
            // shake payload is passed with the change so the item animator can act on it.
            viewModel.indexAndCountFlow.collectLatest { (position, count) ->
                contentsAdapter.notifyItemRangeChanged(position, count, ShakeItemAnimator.ShakePayload())
            }
        }
    }
}
