/*
 * Builds an article detail screen as one RecyclerView whose ConcatAdapter stacks the article body,
 * a tag row, an ad slot, a section header and related news, with a load-more footer appended
 * later. onViewCreated creates each adapter and wires its clicks to publisher navigation, the view
 * model or analytics. It then starts one collector per view-model flow, each pushing new values
 * into its matching adapter while the view is started. The footer is added only after the article
 * adapter receives a non-empty list, through AdapterAttachRunnable.
 */
package com.selrerio.android.view.articledetail.warp

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.adapter.AdAdapter
import app.adapter.HozListAdapter
import app.adapter.LoadMoreAdapter
import app.adapter.SectionAdapter
import app.article2.ArticleAdapter
import article.ArticleScrollListener
import androidx.fragment.app.Fragment
import app.common.BundleSerializer
import app.decoration.ArticleSpacingDecoration
import app.decoration.LargeBannerDecoration
import com.selrerio.android.util.viewBinding
import app.ui.item.ContentItem
import app.ui.item.ListItemWrapper
import analytics.ConfigHolder
import ads.AdFlows
import com.selrerio.android.R
import com.selrerio.android.databinding.ArticleDetailWarpBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.util.PublisherNav
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.android.view.feed.page.FeedAdapterCallback
import com.selrerio.android.view.publisher.PublisherDetailActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class ArticleDetailWarpFragment : Hilt_ArticleDetailWarpFragment(R.layout.article_detail_warp) {

    val binding by viewBinding(ArticleDetailWarpBinding::bind)
    val viewModel: ArticleDetailWarpViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val requestManager = Glide.with(this)

        val articleAdapter = ArticleAdapter(requestManager)

        articleAdapter.listener = object : ArticleAdapter.ArticleListener {
            override fun onFollowClick(v: View, position: Int, item: ContentItem.PublisherItem) {
                val context = requireActivity()
                // The publisher is wrapped as PublisherNav.Publisher and serialized under the
                // "data" extra, the same key the tag click uses for PublisherNav.Tag.
                val publisher = PublisherNav.Publisher(item.publisher)
                context.startActivity(
                    Intent(context, PublisherDetailActivity::class.java)
                        .putExtra("data", BundleSerializer<PublisherNav>().toBundle(publisher))
                )
            }

            override fun onUnfollowClick(v: View, position: Int, item: ContentItem.PublisherItem) {
                // Unlike the follow click, this does not navigate; it passes the view model's
                // current list item to onClickFollow.
                viewModel.onClickFollow(viewModel.listItem)
            }
        }
        val loadMoreAdapter = LoadMoreAdapter(viewModel)
        val tagAdapter = HozListAdapter(
            object : HozListAdapter.HozItemListener {
                override fun onItemClick(tag: String?) {
                    // A chip without a tag opens nothing.
                    if (tag == null) return
                    val context = requireActivity()
                    context.startActivity(
                        Intent(context, PublisherDetailActivity::class.java)
                            .putExtra("data", BundleSerializer<PublisherNav>().toBundle(
                                PublisherNav.Tag(tag)
                            ))
                    )

                    val listItem = viewModel.listItem
                    // Navigation above runs regardless; the analytics event is logged only when
                    // ConfigHolder.config is non-null, and tags is logged in its collection
                    // toString form.
                    ConfigHolder.config?.let { analytics ->
                        val bundle = Bundle()
                        bundle.putString("article_name", listItem.feed.title)
                        bundle.putString("publisher", listItem.feed.publisher.name)
                        bundle.putString("published_time", listItem.feed.publishedDate.toString())
                        bundle.putString("tag", listItem.feed.tags.toString())
                        bundle.putString("selected_tag", tag)
                        analytics.logEvent("article_tag_select", bundle)
                    }
                }
            }
        )
        val adapter = FeedAdapter(
            requestManager,
            FeedAdapterCallback { list: ListItemWrapper -> viewModel.onFeedOptionClick(list) },
            null
        )
        val sectionAdapter = SectionAdapter()
        val adAdapter = AdAdapter()
        // The argument order is the on-screen order. With isolated view types off, the child
        // adapters share one view-type space so holders can be reused across them, which means two
        // children must not use the same view-type number for different layouts.
        val concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().apply {
                setIsolateViewTypes(false)
                setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
            }.build(),
            articleAdapter,
            tagAdapter,
            adAdapter,
            sectionAdapter,
            adapter
        )

        binding.list.handleLoadMore(viewModel)
        binding.list.binding.rcv.run {
            this.adapter = concatAdapter
            addItemDecoration(ArticleSpacingDecoration(requireContext()))
            addItemDecoration(LargeBannerDecoration(requireContext()))
            // The listener receives both the RecyclerView and this fragment.
            setOnScrollChangeListener(ArticleScrollListener(
                this,
                this@ArticleDetailWarpFragment
            ))

            // Disable item animations
            itemAnimator = null
        }

        val items = viewModel.items
        // launchWhenStarted pauses collection below STARTED, and collectLatest cancels a
        // still-running block when a newer value arrives; the other four collectors below follow
        // the same pattern.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            items.collectLatest {
                // A fresh runnable is created per emission with that emission's list, so each
                // submission is checked on its own for attaching the footer.
                articleAdapter.submitList(it, AdapterAttachRunnable(it, concatAdapter, loadMoreAdapter))
            }
        }

        val loadStateFlow = viewModel.loadStateFlow
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loadStateFlow.collectLatest {
                // One load state drives both the footer row and the list view's own state display.
                loadMoreAdapter.setLoadState(it)
                binding.list.setLoadState(it)
            }
        }

        val categories = viewModel.categories
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            categories.collectLatest {
                // The categories value is wrapped as a single element, so the tag row always holds
                // exactly one item per emission.
                tagAdapter.submitList(listOf(it))
            }
        }

        val filteredRelatedNews = viewModel.filteredRelatedNews
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            filteredRelatedNews.collectLatest {
                // The header is submitted with every related-news emission, so it first appears
                // only once that flow emits, even when the emitted list is empty.
                sectionAdapter.submitList(listOf(getString(R.string.article_more_news)))
                adapter.setItems(it)
            }
        }

        val adFlow = AdFlows.getAd(this, getString(R.string.home_ad_unit))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adFlow.collectLatest {
                // A null ad empties the ad adapter, so no ad row takes space between the tags and
                // the header.
                if (it != null) {
                    adAdapter.submitList(listOf(it))
                } else {
                    adAdapter.submitList(emptyList())
                }
            }
        }
    }

    // Adds the load-more adapter once the article content is not empty.
    private class AdapterAttachRunnable(
        private val list: List<ContentItem>,
        private val concatAdapter: ConcatAdapter,
        private val loadMoreAdapter: LoadMoreAdapter
    ) : Runnable {
        /**
         * Because the runnable is created for every article emission, the contains check keeps the
         * footer from being added twice; an empty list leaves it detached, and nothing here
         * removes it once it is added.
         */
        override fun run() {
            if (
                list.isNotEmpty() &&
                !concatAdapter.adapters.contains(loadMoreAdapter)
            ) {
                concatAdapter.addAdapter(loadMoreAdapter)
            }
        }
    }
}
