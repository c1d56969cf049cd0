/*
 * Runs a rarity search screen made of a search bar, a list of collection results and a loading or
 * error overlay. onViewCreated first wires listeners that each get the fragment. It then collects
 * three view-model flows: result lists go to the adapter, navigation events start the collection
 * profile activity, and UI state drives the overlay. Each time the view resumes, it also focuses
 * the search text and asks for the soft keyboard.
 */
package com.selrerio.android.view.raritySearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.R
import com.selrerio.android.databinding.RaritySearchBinding
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileActivity
import com.bumptech.glide.Glide
import app.databinding.EmptyResultItemBinding
import app.databinding.RetryBannerBinding
import app.common.BundleSerializer
import com.selrerio.android.util.NftCollectionNav
import app.decoration.TypedItemDecoration
import com.selrerio.android.util.viewBinding
import loading.bindLoadState
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rarity.ui.RaritySearchAdapter
import app.rarity.ui.RaritySearchBarListener
import rarity.RaritySearchClickListener
import app.rarity.ui.RaritySearchCollectionClickListener
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RaritySearchFragment : Hilt_RaritySearchFragment(R.layout.rarity_search) {

    /**
     * The layout given to the superclass constructor is the one this binding is bound to.
     */
    val binding by viewBinding(RaritySearchBinding::bind)
    val viewModel: RaritySearchViewModel by viewModels()

    /**
     * This is assigned in onViewCreated before any collector starts, so the submitList call in the
     * results collector always finds it set.
     */
    lateinit var raritySearchAdapter: RaritySearchAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBar.setSearchBarCallback(RaritySearchBarListener(this))
        // The adapter must exist before the flows are collected below, because reading an
        // unassigned lateinit throws.
        raritySearchAdapter = RaritySearchAdapter(
            Glide.with(this) as RequestManager,
            RaritySearchCollectionClickListener(this)
        )
        binding.rcv.also {
            it.adapter = raritySearchAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            // Each call adds another decoration, so running this setup twice on the same list
            // would stack them.
            it.addItemDecoration(
                TypedItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                )
            )
        }

        ((binding.loading.noInternet as EmptyResultItemBinding).content as View).setOnClickListener(
            RaritySearchClickListener(
                this,
                0
            )
        )
        ((binding.loading.somethingWentWrong as RetryBannerBinding).retryButton as View).setOnClickListener(
            RaritySearchClickListener(
                this,
                1
            )
        )

        // Blocks started with launchWhenStarted suspend while the view is below STARTED and are
        // cancelled when the view lifecycle ends, so they never touch the binding after the view
        // is gone.
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                searchResultsFlow.collect { raritySearchAdapter.submitList(it) }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                navigationEvents.collect { collection ->
                    val activity = requireActivity()
                    activity.startActivity(
                        Intent(
                            activity,
                            NftCollectionProfileActivity::class.java
                        ).also {
                            // A null collection still starts the profile activity, just without
                            // the "data" extra.
                            if (collection != null) {
                                it.putExtra(
                                    "data",
                                    BundleSerializer<NftCollectionNav>(0).serialize(collection)
                                )
                            }
                        }
                    )
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                uiStateFlow.collect {
                    binding.loading.bindLoadState(it, null)
                }
            }

            // Focus the search field and show the keyboard shortly after the view is resumed
            viewLifecycleOwner.lifecycleScope.launch {
                // The block restarts on every resume and is cancelled when the view leaves
                // RESUMED, so a pause within the 300 ms delay skips the focus and keyboard
                // request.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    delay(300)
                    val searchBar = binding.searchBar
                    searchBar.binding.searchText.requestFocus()
                    // The cast is nullable, so if the service is missing the keyboard request is
                    // skipped.
                    val inputMethodManager =
                        searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.showSoftInput(
                        searchBar.binding.searchText,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }
        }
    }

}
