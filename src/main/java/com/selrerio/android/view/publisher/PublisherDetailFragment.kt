/*
 * Shows a detail screen for either a publisher or a category: a collapsing header with avatar,
 * name, description and follow button sits above a paged feed list. onViewCreated binds the view
 * model, puts a skeleton fragment into the loading container, sets toolbar, title and header
 * margins from system-bar insets, and builds a ConcatAdapter that gains a load-more footer after
 * the first non-empty list is submitted. Coroutines tied to the view lifecycle collect the view
 * model's refreshing, load-state, feed, header and follow flows and push each value into the
 * views. The status bar icon style is forced on creation and restored from the night-mode resource
 * when the view is destroyed.
 */
package com.selrerio.android.view.publisher

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.giveaway.participation.AppBarOffsetListener
import androidx.fragment.app.Fragment
import com.selrerio.android.R
import app.databinding.PublisherDetailBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.android.view.feed.page.FeedAdapterCallback
import com.selrerio.app_base.model.FeedItemUI
import core.actionBarSize
import app.util.CommonUtils
import app.util.hide
import app.util.show
import app.decoration.LargeBannerDecoration
import com.bumptech.glide.Glide
import app.common.loadBlurredBackground
import app.common.loadImage
import app.ui.insets.applyInsetsListener
import kotlinx.coroutines.flow.collectLatest
import logging.LogHelper
import app.component.SwitchCallback
import app.adapter.LoadMoreAdapter
import res.actionBarHeight
import res.density
import res.getDrawableCompat
import res.nameStartPadding
import res.nameTopPadding
import screen.statusBarIconLight
import com.selrerio.android.util.viewBinding
import app.feed.skeleton.FeedListSkeletonFragment

@AndroidEntryPoint(Fragment::class)
class PublisherDetailFragment : Hilt_PublisherDetailFragment(R.layout.publisher_detail) {

  val binding by viewBinding(PublisherDetailBinding::bind)
  val viewModel by viewModels<PublisherDetailViewModel>()

  override fun onDestroyView() {
    // Passes the negation of the isNight resource, so night mode passes false and day mode passes
    // true, undoing the false set in onViewCreated.
    requireActivity().statusBarIconLight(!resources.getBoolean(R.bool.isNight))
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().statusBarIconLight(false)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    // Uses the child fragment manager so the skeleton belongs to this fragment; replace swaps out
    // any earlier skeleton rather than stacking a second one when the view is recreated.
    val manager = childFragmentManager.beginTransaction()
    manager.replace(R.id.loadingContainer, FeedListSkeletonFragment())
    manager.commit()
    binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this@PublisherDetailFragment))
    val toolbar = binding.toolBar
    toolbar.inflateMenu(R.menu.share)
    toolbar.setOnMenuItemClickListener(SwitchCallback(this@PublisherDetailFragment))

    // Runs on each inset dispatch, so margins follow status-bar changes. With a status-bar inset
    // of 63 and actionBarSize of 147, the toolbar and title get a top margin of 63 and
    // headerContent gets 210, placing the header content below the toolbar.
    applyInsetsListener(binding.root) { v, insets, _ ->
      LogHelper.log("inset change")
      val statusBarSize = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
      val top = statusBarSize + v.actionBarSize
      val bottom = requireContext().actionBarHeight.toInt()
      val params = binding.toolBar.layoutParams as ViewGroup.MarginLayoutParams
      // Keeps the toolbar's horizontal margins and replaces both the top and the bottom margin.
      params.setMargins(
        params.leftMargin, statusBarSize,
        params.rightMargin, bottom
      )
      binding.toolBar.layoutParams = params

      val params1 =
        binding.title.layoutParams as ViewGroup.MarginLayoutParams
      val leftMargin: Int = params1.leftMargin
      val right: Int = params1.rightMargin
      val bottom1: Int = params1.bottomMargin
      params1.setMargins(
        leftMargin, statusBarSize,
        right, bottom1
      )
      binding.title.layoutParams = params1

      val params2 =
        binding.headerContent.layoutParams as ViewGroup.MarginLayoutParams
      val leftMargin2: Int = params2.leftMargin
      val right2: Int = params2.rightMargin
      val bottom2: Int = params2.bottomMargin
      params2.setMargins(
        leftMargin2,
        top, right2, bottom2
      )
      binding.headerContent.layoutParams = params2
    }

    val adapter = FeedAdapter(
      Glide.with(this),
      FeedAdapterCallback { viewModel.onFeedOptionClick(it) },
      null
    )
    val loadAdapter = LoadMoreAdapter(viewModel)
    // With isolateViewTypes false, both child adapters share one view-type space, so the feed and
    // load-more adapters must not reuse each other's type values.
    val adapterConfig = ConcatAdapter.Config.Builder()
      .setIsolateViewTypes(false)
      .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
      .build()
    // Starts with only the feed adapter; the load-more footer is appended later by
    // AddAdapterRunnable.
    val mergedAdapter = ConcatAdapter(adapterConfig, adapter)

    binding.list.handleLoadMore(viewModel)
    binding.list.binding.postList.apply {
      this.adapter = mergedAdapter
      addItemDecoration(LargeBannerDecoration(requireContext()))
      clipToPadding = false
    }

    // The gradient background is applied only for a publisher; otherwise any background on the
    // avatar image is cleared.
    if (viewModel.isPublisher) {
      binding.avatarImage.background =
        requireContext().getDrawableCompat(R.drawable.gradient_header)
    } else {
      binding.avatarImage.background = null
    }

    // Binding

    val refreshing = viewModel.refreshingFlow
    // launchWhenStarted pauses collection while the view lifecycle is below STARTED, and
    // collectLatest cancels an unfinished block when a newer value arrives.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      refreshing.collectLatest {
        binding.list.setRefreshState(it)
      }
    }

    val loadState = viewModel.loadStateFlow
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      loadState.collectLatest {
        binding.list.setLoadState(it)
        loadAdapter.setLoadState(it)
      }
    }

    val feeds = viewModel.uiData
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      feeds.collectLatest {
        // The runnable is the commit callback of submitList, so the footer is attached only after
        // this list has been applied to the feed adapter.
        adapter.submitList(it, AddAdapterRunnable(it, mergedAdapter, loadAdapter))
      }
    }

    val publisherOrCategory = viewModel.headerData

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // A publisher wins over a category when both are present; if both are null the header is
      // left as it was.
      publisherOrCategory.collectLatest { pair ->
        val publisher = pair.first
        val category = pair.second
        if (publisher != null) {
          binding.avatarImgv.show()
          binding.avatarImgv.loadImage(
            requestManager = Glide.with(this@PublisherDetailFragment),
            url = publisher.thumb
          )
          val name = CommonUtils.capitalizeFirst(publisher.name)
          binding.nameTv.text = name
          binding.title.text = name
          binding.descriptionTv.text = publisher.description
          // Converts 32 density units to pixels, for example 64 px at density 2.0, for the
          // header's bottom padding.
          val bottomMargin = (density * 32).toInt()
          binding.headerContent.setPadding(
            binding.headerContent.paddingLeft,
            binding.headerContent.paddingTop,
            binding.headerContent.paddingRight,
            bottomMargin
          )
          binding.nameTv.setPadding(
            0,
            0,
            binding.nameTv.paddingRight,
            binding.nameTv.paddingBottom
          )
        } else if (category != null) {
          // A category has no avatar or description, so both are hidden and the name gets start
          // and top padding to make up the space.
          binding.avatarImgv.hide()
          val name = CommonUtils.capitalizeFirst(category)
          binding.nameTv.text = name
          binding.title.text = name
          binding.descriptionTv.hide()
          val bottomMargin = (density * 36).toInt()
          binding.headerContent.setPadding(
            binding.headerContent.paddingLeft,
            binding.headerContent.paddingTop,
            binding.headerContent.paddingRight,
            bottomMargin
          )
          binding.nameTv.setPadding(
            nameStartPadding.toInt(),
            nameTopPadding.toInt(),
            binding.nameTv.paddingRight,
            binding.nameTv.paddingBottom
          )
        }
      }
    }

    // A second collector on the same header flow loads only the blurred toolbar background, and
    // does so only when a publisher is present.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      publisherOrCategory.collectLatest { pair ->
        val publisher = pair.first
        if (publisher != null) {
          binding.collapsingToolbar.loadBlurredBackground(
            requestManager = Glide.with(this@PublisherDetailFragment),
            url = publisher.thumb
          )
        }
      }
    }

    val isFollowing = viewModel.isFollowedState
    // A null state hides the follow button; true selects it and shows the following label, false
    // shows the follow label.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      isFollowing.collectLatest { following ->
        binding.nameText.run {
          if (following != null) {
            isSelected = following
            show()
            text = if (following) getString(R.string.following) else getString(R.string.follow)
          } else hide()
        }
      }
    }
  }

  /**
   * Appends the load-more footer to the ConcatAdapter once the feed holds items. The contains
   * check keeps the footer from being added twice across repeated submissions, and a later empty
   * list leaves an already added footer in place.
   */
  class AddAdapterRunnable(
    private val list: List<FeedItemUI.ListItem>,
    private val concatAdapter: ConcatAdapter,
    private val loadMoreAdapter: LoadMoreAdapter
  ) : Runnable {
    override fun run() {
      if (list.isNotEmpty()) {
        if (concatAdapter.adapters.contains(loadMoreAdapter).not()) {
          concatAdapter.addAdapter(loadMoreAdapter)
        }
      }
    }
  }
}
