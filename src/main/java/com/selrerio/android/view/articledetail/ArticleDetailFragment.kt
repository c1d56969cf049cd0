/*
 * Shows one article as a two-page ViewPager2 with a custom tab strip above it, and keeps the tabs
 * and the pager in step in both directions. The view model supplies four flows, all collected only
 * while the view is resumed. Article emissions rebuild the pager pages, state emissions drive the
 * loading overlay, bookmark emissions swap the toolbar icon, and list-item emissions send
 * analytics events. A back press goes from the second page to the first, and from the first page
 * it finishes the activity.
 */
package com.selrerio.android.view.articledetail

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import analytics.ConfigHolder
import analytics.TrackerHolder
import com.selrerio.android.R
import com.selrerio.android.databinding.ArticleDetailBinding
import com.selrerio.android.tracking.ArticleTracker
import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment
import app.common.BundleSerializer
import app.component.SwitchCallback
import com.selrerio.android.util.viewBinding
import app.ui.insets.applyInsetsListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import app.resources.ColorResolver
import state.render
import ui.ArticlePagerAdapterHolder
import androidx.fragment.app.Fragment
import app.util.setViewPagerTouchSlop
import app.util.show

@AndroidEntryPoint(Fragment::class)
class ArticleDetailFragment : Hilt_ArticleDetailFragment(R.layout.article_detail) {

    private val binding by viewBinding(ArticleDetailBinding::bind)

    internal val viewModel: ArticleDetailViewModel by viewModels()

    // Last selected page, so that each page change is tracked only once
    private var currentPage = -1

    /**
     * Restores the tab strip through defaultTab, then smooth-scrolls to page 0. onPageSelected
     * also calls this, so a swipe and a tab tap end in the same styling.
     */
    private fun activateFirstTab() {
        binding.tabLayout.defaultTab()
        binding.viewPager.setCurrentItem(0, true)
    }

    /**
     * Marks the second tab as selected by hand: the article label gets the normal typeface, and
     * the similar tab gets the selected typeface with its background removed. It then
     * smooth-scrolls to page 1.
     */
    private fun activateSecondTab() {
        val tabLayout = binding.tabLayout
        tabLayout.binding.articleTabText.typeface = tabLayout.normalTypeface
        tabLayout.binding.similarTab.apply {
            typeface = tabLayout.selectedTypeface
            background = null
        }
        binding.viewPager.setCurrentItem(1, true)
    }

    /**
     * Overrides the back button press event to close if the first tab is selected, else go back to the first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from creation. It is registered with this fragment as lifecycle
        // owner, so the dispatcher only uses it while the fragment is started and drops it when
        // the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.viewPager.currentItem == 0) {
                    requireActivity().finish()
                } else {
                    binding.viewPager.setCurrentItem(0, true)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.defaultTab()
        binding.tabLayout.binding.articleTab.setOnClickListener {
            activateFirstTab()
        }
        binding.tabLayout.binding.similarTab.setOnClickListener {
            activateSecondTab()
        }
        binding.toolbar.inflateMenu(R.menu.article_detail)
        // Both icons are resolved once, and each bookmark emission reuses them: the solid icon
        // tinted saffron for true, the outline icon for false.
        val bookmarkColorIcon = ColorResolver.getDrawable(requireContext(), R.drawable.ic_bookmark_solid).apply {
            setTint(ColorResolver.getColor(requireContext(), R.color.saffron))
        }
        val bookmarkIcon = ColorResolver.getDrawable(requireContext(), R.drawable.ic_bookmark)

        binding.toolbar.menu.findItem(R.id.action_bookmark)?.apply {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                viewModel.bookmark.collectLatest {
                    if (it) {
                        setIcon(bookmarkColorIcon)
                    } else {
                        setIcon(bookmarkIcon)
                    }
                }
            }
        }
        binding.toolbar.setOnMenuItemClickListener(SwitchCallback(this))

        // Only the top padding follows the system-bar inset, and the other three paddings keep
        // their current values.
        applyInsetsListener(binding.root) { _, insets, _ ->
            val topStatusBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            binding.root.setPadding(
                binding.root.paddingLeft,
                topStatusBarInset,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }

        // The click action lets the web page move the pager to page 1 without holding a reference
        // to the pager.
        val adapter = ArticlePagerAdapterHolder(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            object : ArticleDetailWebFragment.ClickAction {
                override fun perform() {
                    binding.viewPager.setCurrentItem(1, true)
                }
            }
        )
        binding.viewPager.apply {
            setViewPagerTouchSlop(4)
            // With two pages and a limit of 1, the page not on screen stays created as well.
            offscreenPageLimit = 1
            activateFirstTab()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // An offset strictly between 0 and 1 is passed as it is, and a settled pager
                    // passes its position. For example, resting on page 1 gives 1.0, and dragging
                    // from page 1 back toward page 0 reports position 0 with an offset such as
                    // 0.7, so 0.7 is passed.
                    if (positionOffset > 0.0f && positionOffset < 1f) {
                        binding.tabLayout.setOffset(positionOffset)
                    } else {
                        binding.tabLayout.setOffset(position.toFloat())
                    }
                }

                override fun onPageSelected(position: Int) {
                    if (position == 0) activateFirstTab() else activateSecondTab()
                }
            })
            // The adapter is set after the styling callback is registered and before the tracking
            // callback.
            this.adapter = adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // currentPage starts at -1, so the first selection of page 0 is tracked. A
                    // later selection of the same page is not tracked again.
                    if (currentPage != position) {
                        currentPage = position
                        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                            // Suspends until the first list item is available. The second argument
                            // is true only for page 0.
                            ArticleTracker.trackArticleViewed(viewModel.listItem.first(), position == 0)
                        }
                    }
                }
            })
        }
        (binding.loading.retryBanner.retryButton as View).setOnClickListener {
            // After a retry the pager goes back to the first page, so the reloaded article opens
            // there.
            viewModel.retry()
            activateFirstTab()
        }
        binding.loading.emptyResult.actionButton.setOnClickListener {
            activateFirstTab()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Each article emission serializes the article to a bundle once and gives it to both
            // page factories. It replaces the whole pages map with keys 0 and 1, and only page 0's
            // factory also gets the adapter. notifyDataSetChanged then rebuilds both pages.
            viewModel.article.collectLatest { articleDetails ->
                binding.tabLayout.show()
                val articleDetailBundle = BundleSerializer<ArticleDetail>(0).serialize(articleDetails)
                adapter.pages.clear()
                adapter.pages.putAll(
                    mapOf(
                        0 to ArticleDetailWebFactory(articleDetailBundle, adapter),
                        1 to ArticleDetailWarpFactory(articleDetailBundle)
                    )
                )
                adapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectLatest { loadState ->
                binding.loading.render(loadState)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.listItem.collectLatest { listItem ->
                TrackerHolder.tracker?.trackEvent("ArticleDisplayed")
                ConfigHolder.config?.logEvent("article_view", Bundle().apply {
                    putString("article_name", listItem.feed.title)
                    putString("publisher", listItem.feed.publisher.name)
                    putString("published_time", listItem.feed.publishedDate.toString())
                    putString("tag", listItem.feed.tags.toString())
                })
            }
        }
    }
}
