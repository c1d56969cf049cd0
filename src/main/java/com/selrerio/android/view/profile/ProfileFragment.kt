/*
 * Shows a profile screen with a header that switches between the signed-in user's name and a login
 * button, above a two-column staggered list of giveaways fed by ProfileViewModel. onViewCreated
 * binds the view model, builds a ConcatAdapter around the giveaway adapter, then starts coroutines
 * tied to the view lifecycle that collect view-model flows and either update views or start other
 * activities. The loading footer joins the ConcatAdapter only after a non-empty list has been
 * committed, through FooterUpdateTask. onResume refreshes the data and sets the status-bar theme,
 * which onPause sets again from the night-mode resource.
 */
package com.selrerio.android.view.profile

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.giveaway.participation.AppBarOffsetListener
import androidx.fragment.app.Fragment
import base.FeedItemDecoration
import com.selrerio.android.R
import com.selrerio.android.binding.bindPaddingBottom
import com.selrerio.android.databinding.ProfileBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.view.bookmark.BookmarkActivity
import com.selrerio.android.view.giveaway.detail.GiveawayDetailActivity
import com.selrerio.android.view.giveaway.info.GiveawayTermsActivity
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter
import com.selrerio.android.view.setting.SettingActivity
import com.bumptech.glide.Glide
import app.common.BundleSerializer
import app.ui.item.GiveawayFeedItem
import helper.toggleStatusBarTheme
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import app.adapter.LoadMoreAdapter
import app.ui.insets.applyInsetsListener

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.profile) {

    val binding: ProfileBinding by viewBinding(ProfileBinding::bind)

    private val viewModel by viewModels<ProfileViewModel>()

    private lateinit var nftGiveawayAdapter: NftGiveawayAdapter
    private lateinit var footerLoadingAdapter: LoadMoreAdapter

    private lateinit var concatAdapter: ConcatAdapter

    override fun onPause() {
        // The argument is true only when the isNight resource is false.
        requireActivity().toggleStatusBarTheme(!resources.getBoolean(R.bool.isNight))

        super.onPause()
    }

    override fun onResume() {
        requireActivity().toggleStatusBarTheme(false)

        // Runs on every resume, so data also reloads when the user comes back from any of the
        // activities started below.
        viewModel.refresh()
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.viewModel = viewModel
        // Using the view's lifecycle rather than the fragment's keeps bound data from updating a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this@ProfileFragment))

        // Keep the toolbar below the system bars
        applyInsetsListener(binding.root) { _, insets, _ ->

            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // Only the top margin changes, to the system-bar top inset; the other margins are
            // copied from the current params.
            val toolBarParams = binding.toolBar.layoutParams as ViewGroup.MarginLayoutParams
            toolBarParams.setMargins(
                toolBarParams.leftMargin,
                statusBarHeight,
                toolBarParams.rightMargin,
                toolBarParams.bottomMargin
            )
            // Reassigning the params requests a new layout so the new margin takes effect.
            binding.toolBar.layoutParams = toolBarParams
        }

        binding.list.handleLoadMore(viewModel)

        val glide = Glide.with(this)
        nftGiveawayAdapter = NftGiveawayAdapter(glide, viewModel)
        footerLoadingAdapter = LoadMoreAdapter(viewModel)

        // The adapter starts with only the giveaway adapter. With view-type isolation off, child
        // adapters share one view-type space, so their view types must not collide.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
                .build(),
            nftGiveawayAdapter
        )

        binding.list.binding.rcv.itemAnimator = null

        binding.list.binding.rcv.apply {

            adapter = concatAdapter

            // Two columns, with items laid out vertically.
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )

            // This tells the RecyclerView that adapter changes do not change its own size, so it
            // can skip a full relayout on updates.
            setHasFixedSize(true)

            bindPaddingBottom(null)

            addItemDecoration(FeedItemDecoration(this@ProfileFragment))
        }

        // Each collector suspends while the view is below STARTED and ends with the view
        // lifecycle. collectLatest cancels work on an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadStateFlow.collectLatest {

                binding.list.setLoadState(it)
                // The footer receives load states even before it is attached to the ConcatAdapter.
                footerLoadingAdapter.setLoadState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getUserFlow().collectLatest {
                // A null user is shown as signed out.
                if (it != null) {
                    binding.userNameTv.visibility = View.VISIBLE
                    binding.userNameTv.text = it.name
                    binding.loginBtn.visibility = View.GONE
                } else {
                    binding.userNameTv.visibility = View.GONE
                    binding.loginBtn.visibility = View.VISIBLE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.settingClicksFlow.collectLatest {
                requireActivity().run {
                    startActivity(Intent(this, SettingActivity::class.java))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.bookmarkClicksFlow.collectLatest {
                requireActivity().run {
                    startActivity(Intent(this, BookmarkActivity::class.java))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.giveaways.collectLatest {
                // The task runs only after the diff is committed, so the footer check sees the
                // list just submitted.
                nftGiveawayAdapter.submitList(it, FooterUpdateTask(it, this@ProfileFragment))
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.participateClicksFlow.collectLatest {
                requireActivity().run {
                    startActivity(
                        Intent(this, GiveawayDetailActivity::class.java)
                            .also { intent ->
                                if (it != null) {
                                    // The "data" extra is added only for a non-null item. A null
                                    // click still opens the detail screen, just without it.
                                    intent.putExtra("data", BundleSerializer().toBundle(it))
                                }
                            }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.giveawayInfoClicksFlow.collectLatest {
                requireActivity().run {
                    startActivity(Intent(this, GiveawayTermsActivity::class.java))
                }
            }
        }
    }

    // Adds the footer adapter to the concat adapter once a non-empty list has been committed
    private class FooterUpdateTask(
        private val items: List<GiveawayFeedItem>,
        private val fragment: ProfileFragment
    ) : Runnable {

        override fun run() {

            // An empty list leaves the footer off. Once added, the footer stays even if a later
            // list is empty.
            if (items.isNotEmpty()) {

                // The contains check stops the same footer adapter from being added twice across
                // repeated submissions.
                if (!fragment.concatAdapter.adapters.contains(fragment.footerLoadingAdapter))
                    fragment.concatAdapter.addAdapter(fragment.footerLoadingAdapter)
            }
        }
    }
}
