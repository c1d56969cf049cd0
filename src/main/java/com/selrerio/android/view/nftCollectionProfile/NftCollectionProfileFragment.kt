/*
 * Shows the profile of one NFT collection: a header with avatar, name, description, blurred
 * banner, shortened address and stats grid, above a tabbed pager. onViewCreated first sets up the
 * toolbar, the window-inset margins, the pager and the header callbacks. It then starts coroutines
 * tied to the view lifecycle that collect the view model's flows and push each value into the
 * views. The status bar icon style is set when the view is created and set again in onDestroyView,
 * so the two calls must stay paired.
 */
package com.selrerio.android.view.nftCollectionProfile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import b4.PageChangeCallback
import b4.SocialButtonCallback
import com.selrerio.android.R
import com.selrerio.android.view.rarityFilter.RarityFilterBSFragment
import com.selrerio.android.widget.AliensCollapsingToolbarLayout
import com.selrerio.android.widget.CopyableTextView
import com.selrerio.android.widget.PlaceholderImageView
import com.selrerio.android.widget.ReadMoreTextView
import com.selrerio.android.widget.SocialButtonHorizontalStack
import app.util.CommonUtils
import app.util.setViewPagerTouchSlop
import logging.LogHelper
import app.component.GlobalEvents
import app.component.SwitchCallback
import screen.statusBarIconLight
import com.google.android.material.tabs.TabLayoutMediator
import q.ColorResolver
import q.ScreenUtils
import app.databinding.NftCollectionProfileBinding
import app.databinding.StatsGridBinding
import app.ui.insets.applyInsetsListener
import app.giveaway.participation.AppBarOffsetListener
import app.view.tabs.ProfileTabBinder
import app.common.FontHelper
import app.common.NumberFormatter
import app.common.loadBlurredBackground
import app.common.loadImage
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.util.getActionBarHeight
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.selrerio.android.util.viewBinding

/**
 * Hilt injects through the generated Hilt_NftCollectionProfileFragment base, which also receives
 * the layout resource used to inflate the view.
 */
@AndroidEntryPoint(Fragment::class)
class NftCollectionProfileFragment : Hilt_NftCollectionProfileFragment(R.layout.nft_collection_profile) {

    /**
     * The binding is read only from onViewCreated and from coroutines launched on
     * viewLifecycleOwner, so it is never used once the view is gone.
     */
    val binding: NftCollectionProfileBinding by viewBinding(NftCollectionProfileBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so it outlives a view that is destroyed
     * and recreated.
     */
    val viewModel: NftCollectionProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView passes a value based on the isNight resource to the same call.
        requireActivity().statusBarIconLight(false)
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        binding.toolBar.inflateMenu(R.menu.share)
        binding.toolBar.setOnMenuItemClickListener(SwitchCallback(this))
        // The lambda runs again on each inset change, so every margin is set in full from the
        // current insets rather than added to.
        applyInsetsListener(binding.root) { root, insets, _ ->
            LogHelper.log("inset change")
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusHeight = inset.top
            // This is the toolbar height plus the status bar inset; for example, a 56 px action
            // bar under a 24 px status bar gives 80 px, which pushes the header content below the
            // toolbar.
            val headerVerticalPadding: Int = root.getActionBarHeight() + statusHeight
            val toolbarPadding: Int = ColorResolver.toolbarMargin(requireContext()).toInt()
            binding.toolBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The top margin keeps the toolbar clear of the status bar; its bottom margin
                // comes from ColorResolver.toolbarMargin.
                setMargins(leftMargin, statusHeight, rightMargin, toolbarPadding)
            }
            binding.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The title gets the same top offset so that it lines up with the toolbar.
                setMargins(leftMargin, statusHeight, rightMargin, bottomMargin)
            }
            (binding.headerContent.root as ConstraintLayout).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, headerVerticalPadding, rightMargin, bottomMargin)
            }
        }

        // Pages are built with the child fragment manager and the view's lifecycle, so they are
        // tied to this view and not to the fragment instance.
        val adapter = NftCollectionProfilePagerAdapter(
            requireContext(),
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            viewModel.nav
        )
        with (binding.viewPager) {
            setViewPagerTouchSlop()
            this.adapter = adapter
            registerOnPageChangeCallback(PageChangeCallback(this@NftCollectionProfileFragment))
        }
        // attach() needs the ViewPager2 to have an adapter already, which is why the mediator is
        // created after the adapter is assigned.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            ProfileTabBinder(this, adapter)
        ).attach()

        (binding.headerContent.socialButtons as SocialButtonHorizontalStack).callback = SocialButtonCallback(this)
        (binding.headerContent.addressTv as CopyableTextView).callback = CopyCallback(this)

        // This flow is collected only while RESUMED. Collection stops on pause and starts again on
        // resume, and each event calls onFilterClick.
        val dismissRequests = GlobalEvents.dismissRequests
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dismissRequests.collect {
                    viewModel.onFilterClick()
                }
            }
        }
        // launchWhenStarted pauses this collector below STARTED instead of cancelling it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filterFlow.collect {
                // Each emission shows a new bottom sheet in the activity's fragment manager, with
                // no tag.
                RarityFilterBSFragment().show(requireActivity().supportFragmentManager, null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.copiedFlow.collect {
                with (binding.headerContent.addressTv as CopyableTextView) {
                    // true moves the switcher to its next child and false moves it back.
                    if (it) binding.switcher.showNext() else binding.switcher.showPrevious()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.socialLinksFlow.collect {
                when (it) {
                    // A null value leaves the buttons from the last non-null value in place.
                    null -> {}
                    else -> {
                        (binding.headerContent.socialButtons as SocialButtonHorizontalStack).setSocialButtonData(it)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.collectionFlow.collect {
                when (it) {
                    // A null collection leaves the header unchanged; a non-null one rewrites every
                    // field below.
                    null -> {}
                    else -> {
                        (binding.headerContent.avatarImgv as PlaceholderImageView).apply {
                            visibility = View.VISIBLE
                            loadImage(ColorResolver.with(this@NftCollectionProfileFragment), it.imageUrl)
                        }
                        // One capitalized name fills both the expanded header and the collapsed
                        // toolbar title.
                        val title = CommonUtils.capitalizeFirst(it.name)
                        binding.headerContent.nameTv.setText(title)
                        binding.title.setText(title)
                        (binding.headerContent.descriptionTv as ReadMoreTextView).setText(it.description)
                        (binding.headerContent.root as ConstraintLayout).setPadding(
                            binding.headerContent.root.paddingLeft,
                            binding.headerContent.root.paddingTop,
                            binding.headerContent.root.paddingRight,
                            (ScreenUtils.density(this@NftCollectionProfileFragment) * 32).toInt()
                        )
                        // The left and top padding of the name are cleared, while the right and
                        // bottom padding are kept.
                        binding.headerContent.nameTv.apply {
                            setPadding(
                                0,
                                0,
                                this.paddingRight,
                                this.paddingBottom,
                            )
                        }
                        (binding.collapsingToolbar as AliensCollapsingToolbarLayout).loadBlurredBackground(
                            ColorResolver.with(this@NftCollectionProfileFragment),
                            it.bannerImageUrl
                        )
                        // Shortened address: first and last four characters
                        (binding.headerContent.addressTv as CopyableTextView).setText(
                            try {
                                "${it.address.take(4)}...${it.address.takeLast(4)}"
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                ""
                            }
                        )
                        // The color is picked from the formatted text and not from the number: any
                        // text containing a minus sign is shown in torch_red, and everything else,
                        // zero included, is shown in gray_green.
                        val percent24Hr = "${NumberFormatter.formatTwoDecimals(it.stats.sevenDayChange)}%"
                        val percentTv = (binding.headerContent.statsGrid as StatsGridBinding).sevenDayVolumePercentage
                        percentTv.text = percent24Hr
                        if (percent24Hr.contains("-")) {
                            FontHelper.setTextColorRes(percentTv, R.color.torch_red)
                        } else  {
                            FontHelper.setTextColorRes(percentTv, R.color.gray_green)
                        }
                        (binding.headerContent.statsGrid as StatsGridBinding).apply {
                            // The volume and price values get the CommonUtils marker prefix; the
                            // owner and supply counts are compact numbers with no prefix.
                            sevenDayVolumeTv.setText(CommonUtils.prefixWithMarker(NumberFormatter.formatCompactNumber(it.stats.sevenDayVolume)))
                            ownersTv.text = NumberFormatter.formatCompactNumber(it.stats.numOfOwners)
                            totalSupplyTv.text = NumberFormatter.formatCompactNumber(it.assetCount)
                            totalVolumeTv.text = CommonUtils.prefixWithMarker(NumberFormatter.formatCompactNumber(it.stats.totalVolume))
                            floorPriceTv.text = CommonUtils.prefixWithMarker(NumberFormatter.formatTwoDecimals(it.stats.floorPrice))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The icon style is restored before super so that the activity is still reachable; the
        // value passed is false when the isNight resource is true and true when it is false.
        requireActivity().statusBarIconLight(!resources.getBoolean(R.bool.isNight))
        super.onDestroyView()
    }

}
