/*
 * Shows a collection's rarity items in a two-column grid, with a horizontal strip of selected
 * traits above it, and hands search text and filter clicks to listener objects built from the
 * fragment. onViewCreated first creates both adapters, then setupRecyclerView attaches them, then
 * load-more and the listeners are hooked up. Last, collectState starts five coroutines on the view
 * lifecycle. They feed RarityViewModel's flows into the adapters, the list's load state,
 * navigation and dismiss events. Both adapters are lateinit, so they must be assigned before
 * setupRecyclerView or collectState read them.
 */
package com.selrerio.android.view.nftCollectionProfile.page.rarity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ViewClickListener
import app.collection.RarityAdapter
import app.collection.RarityItemClickListener
import app.collection.SearchTextWatcher
import app.collection.TraitAdapter
import app.collection.TraitListenerImpl
import app.component.GlobalEvents
import app.common.BundleSerializer
import app.decoration.EdgeSpacingItemDecoration
import app.decoration.SpacingItemDecoration
import com.bumptech.glide.RequestManager
import app.ui.density
import dimens.spacing
import app.util.hide
import app.util.show
import com.selrerio.android.R
import com.selrerio.android.databinding.RarityBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.extension.scrollToTop
import com.selrerio.android.util.viewBinding
import com.selrerio.android.view.velveDex.VelveDexActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import talvovia.ui.RaritySkeletonFragment
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the Hilt_RarityFragment superclass, which receives R.layout.rarity as the
 * layout to inflate for this fragment's view.
 */
@AndroidEntryPoint(Fragment::class)
class RarityFragment : Hilt_RarityFragment(R.layout.rarity) {

    /**
     * RarityBinding::bind is applied to the view inflated from R.layout.rarity, so binding is only
     * usable while that view exists.
     */
    val binding by viewBinding(RarityBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation while
     * adapters and bindings are rebuilt each time.
     */
    val viewModel: RarityViewModel by viewModels()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var filterAdapter: TraitAdapter

    lateinit var rarityAdapter: RarityAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The skeleton placeholder goes into loadingContainer before any state is collected; it
        // replaces one restored with the view.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.loadingContainer,
                RaritySkeletonFragment()
            )
            .commit()

        // Both adapters must exist before setupRecyclerView, which assigns them to the two lists.
        filterAdapter = TraitAdapter(TraitListenerImpl(this))

        rarityAdapter = RarityAdapter(
            Glide.with(this) as RequestManager,
            RarityItemClickListener(this)
        )

        setupRecyclerView()

        binding.list.handleLoadMore(viewModel)

        setupEventListeners()

        collectState()
    }

    private fun setupRecyclerView() {
        binding.filterList.apply {

            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

            adapter = filterAdapter

            /**
             *  Item Decoration
             */
            val spacing =
                context.spacing()
                    .toInt()
            addItemDecoration(
                EdgeSpacingItemDecoration(spacing)
            )

            // With a fixed size, adapter content changes do not make the strip re-measure itself.
            setHasFixedSize(true)
        }

        binding.list.binding.run {

            rcv.run {

                // Converts 6 dp to pixels, e.g. density 3.0 gives 18 px; the same value pads the
                // grid and spaces its items.
                val spacing = (density * 6).toInt()
                setPadding(spacing, spacing, spacing, spacing)
                // With clipToPadding off, items scroll through the padding instead of being cut
                // off at its edge.
                clipToPadding = false

                /**
                 *  Rarity list adapter
                 */
                adapter =
                    rarityAdapter

                // Vertical grid with two items per row.
                layoutManager =
                    GridLayoutManager(
                        context,
                        2,
                        GridLayoutManager.VERTICAL,
                        false
                    )

                /**
                 *  Item Decoration
                 */
                addItemDecoration(
                    SpacingItemDecoration(
                        spacing = spacing
                    )
                )

            }

        }
    }

    private fun setupEventListeners() {
        with(binding){
            searchText.addTextChangedListener(
                SearchTextWatcher(this@RarityFragment)
            )

            filter.setOnClickListener(
                ViewClickListener(this@RarityFragment)
            )
        }

    }

    private fun collectState(){

        /**
         * Rarity List Data
         */
        viewLifecycleOwner.run {

            // Tied to viewLifecycleOwner, so collection pauses below STARTED and is cancelled when
            // the view is destroyed, keeping binding access within the view's life.
            lifecycleScope.launchWhenStarted {
                viewModel
                    .rarityItemsFlow
                    .collectLatest {
                        // collectLatest cancels an unfinished block when a newer list arrives;
                        // submitList gives the list to the adapter to display.
                        rarityAdapter.submitList(it)
                    }
            }

        }

        /**
         *  Redirect to NFT Detail Page
         */
        viewLifecycleOwner.run {

            lifecycleScope.launchWhenStarted {
                viewModel
                    .velveDexNavFlow
                    .collectLatest {

                        // requireActivity throws if the fragment is no longer attached when an
                        // emission arrives.
                        requireActivity()
                            .run {

                                startActivity(
                                    Intent(
                                        this,
                                        VelveDexActivity::class.java
                                    ).apply {

                                        // A null emission still opens VelveDexActivity, just
                                        // without the "data" extra.
                                        it?.run {
                                            // The item is turned into a Bundle by BundleSerializer
                                            // and passed under the key "data".
                                            putExtra(
                                                "data",
                                                BundleSerializer()
                                                    .toBundle(this)
                                            )
                                        }

                                    }
                                )

                            }
                    }
            }

        }

        /**
         * Load state flow
         */
        viewLifecycleOwner.run {

            lifecycleScope.launchWhenStarted {
                viewModel
                    .loadStateFlow
                    .collectLatest {

                        // Each load state is forwarded to the list view as it arrives.
                        binding.list.setLoadState(
                            it
                        )

                    }
            }

        }

        /**
         * Trait items
         */
        viewLifecycleOwner.run {

            lifecycleScope.launchWhenStarted {

                viewModel
                    .traitItemsFlow
                    .collectLatest {

                        /**
                         *  Filter list shown only while traits are selected
                         */
                        if (it.isEmpty()) {
                            binding.filterList.hide()
                            // isSelected marks the filter button as active only while at least one
                            // trait is shown.
                            binding.filter.isSelected = false

                        } else {
                            binding.filterList.show()
                            binding.filter.isSelected = true

                        }

                        filterAdapter
                            .submitList(
                                it
                            )

                        // Launched in the view lifecycle scope rather than inside the
                        // collectLatest block, so a newer trait emission does not cancel the
                        // pending scroll; each emission schedules its own scroll to the top 300 ms
                        // after its list is submitted.
                        lifecycleScope.launchWhenStarted {

                            delay(300L)

                            binding.list.binding.rcv
                                .scrollToTop()

                        }

                    }

            }

        }

        /**
         * filter clicked
         */
        viewLifecycleOwner.run {

            lifecycleScope.launchWhenStarted {
                viewModel
                    .filterClicks
                    .collectLatest {

                        // Each filterClicks emission is forwarded as Unit to
                        // GlobalEvents.dismissRequests; emit suspends, so this collector waits on
                        // it before taking the next click.
                        GlobalEvents.dismissRequests
                            .emit(Unit)

                    }
            }

        }

    }

    companion object {}

}
