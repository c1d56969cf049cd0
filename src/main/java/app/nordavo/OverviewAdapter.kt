/*
 * Renders the overview feed as rows of HomeListState sections. getItemViewType maps each state
 * subtype to a layout id. onCreateViewHolder inflates that layout, looks up its child views into a
 * binding and attaches click and time-selector listeners once per holder. onBindViewHolder casts
 * the row back to its state to fill the holder: horizontal sections hand their item lists to the
 * holder's own adapter, the three time headers push the current duration into their TimeSelector,
 * and collection rows set text, colors and expansion. User actions leave through OverviewListener,
 * either directly or via the adapter passed to the listener classes.
 */
package app.nordavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.AdapterClickListener
import app.adapter.ClickHandler
import app.adapter.ItemClickListener
import app.resources.ColorResolver
import app.common.loadImage
import app.databinding.CardBinding
import app.databinding.EmptyResultItemBinding
import app.databinding.FullWidthAdBinding
import app.databinding.NestedHostBinding
import app.databinding.RetryBannerBinding
import app.databinding.ScrollableListBinding
import app.databinding.ViewRootBinding
import app.ext.setPriceText
import app.common.setTextColorRes
import app.list.ListCommitCallback
import app.ui.diff.SectionDiffCallback
import app.util.hide
import app.util.show
import app.view.holders.ListItemViewHolder
import com.selrerio.android.R
import app.ui.item.FeedCardItem
import app.ui.item.HomeListState
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.model.TopTraderItemUI
import com.selrerio.android.widget.NestedScrollableHost
import com.selrerio.android.widget.PlaceholderImageView
import com.selrerio.android.widget.SelectableTimeDuration
import com.selrerio.android.widget.TimeSelector
import com.bumptech.glide.RequestManager

/**
 * Top-level adapter for the NFT overview screen. Each row is a HomeListState section;
 * horizontal sections host their own nested adapters. Diffing goes through SectionDiffCallback.
 */
class OverviewAdapter(
    val requestManager: RequestManager,
    val listener: OverviewListener
) : ListAdapter<HomeListState,
        RecyclerView.ViewHolder>(SectionDiffCallback()) {


    /**
     * Outbound events from the feed. Each time-duration callback is fed by its own header and
     * listener class. onTimeDurationSelected comes from the ProgressTimeState header,
     * onTimeDurationChanged from the CountdownTimeState header, and onTimeDurationConfirmed from
     * the TimeState header. onSeeAllClicked comes from the LoadingState header. The other
     * callbacks are not called here directly: this listener is handed to the nested-list holders,
     * and the adapter is handed to the row click listeners.
     */
    interface OverviewListener {
        fun onItemSelected(item: FeedCardItem.NftProjectItem)
        fun onTimeDurationSelected(value: SelectableTimeDuration)
        fun onTimeDurationChanged(value: SelectableTimeDuration)
        fun onTimeDurationConfirmed(value: SelectableTimeDuration)
        fun onTopSaleItemClicked(card: TopSaleItemUI)
        fun onCollectionClicked(card: HomeListState.TopCollectionState)
        fun onCollectionDetailClicked(card: HomeListState.TopCollectionState)
        fun onTopTraderClicked(item: TopTraderItemUI)
        fun onSeeAllClicked()
    }

    /**
     * RecyclerView holds back restoring saved scroll state until the adapter has rows; lists
     * arrive through submitList, so restoring against an empty adapter would lose the saved
     * position.
     */
    init {
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }


    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): HomeListState = super.getItem(position)

    /**
     * Layout resource ids serve as view types, so each is unique and onCreateViewHolder can
     * inflate straight from the value it receives. Every layout returned here needs a matching
     * branch there, or creation ends in IllegalArgumentException. For example, a TopSaleListState
     * row yields R.layout.top_sale_list, which creates a HorizontalListViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is HomeListState.DiscoverListState -> R.layout.discover_list
            is HomeListState.LoadingState -> R.layout.nft_upcoming_header_item
            is HomeListState.UpcomingListState -> R.layout.overview_upcoming_list
            is HomeListState.TimeState -> R.layout.nft_top_sale_header_item
            is HomeListState.TopSaleListState -> R.layout.top_sale_list
            is HomeListState.ProgressTimeState -> R.layout.nft_discover_header_item
            is HomeListState.CountdownTimeState -> R.layout.nft_top_collection_header_item
            is HomeListState.TopCollectionState -> R.layout.nft_top_collection_item
            // A null entry is reported with its position instead of being mapped to a layout.
            null -> throw IllegalStateException("Invalid viewType at pos $position")
        }
    }

    /**
     * Dispatches on the holder class rather than the item, relying on getItemViewType having
     * paired each holder with one state type. Each branch casts currentList[position] to that
     * state, so a mismatch throws ClassCastException. Branches set every view they touch because
     * holders are recycled across rows. The EmptyItemViewHolder of a LoadingState row matches no
     * branch and keeps only what creation gave it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder built in onCreateViewHolder is a ListItemViewHolder subclass, so this cast
        // holds for rows created by this adapter.
        val viewHolder = holder as ListItemViewHolder


        if (viewHolder is ListItemViewHolder.NestedHorizontalViewHolder) {
            val item = currentList[position] as HomeListState.UpcomingListState
            val data = item.upcomingProjectItemUIs
            // The nested list is diffed by the holder's own adapter; a ListCommitCallback built
            // from the holder goes in as the second argument.
            viewHolder.adapter.submitList(data, ListCommitCallback(viewHolder))

        } else if (viewHolder is ListItemViewHolder.PlaceholderViewHolder) {
            // binding.content is the TimeSelector passed into EmptyResultItemBinding at creation.
            // Setting the duration from state on each bind keeps a recycled selector from showing
            // another row's choice.
            val item = currentList[position] as HomeListState.TimeState
            (viewHolder.binding.content as TimeSelector).setTimeDuration(item.currentTime)
        } else if (viewHolder is ListItemViewHolder.HorizontalListViewHolder) {
            val item = currentList[position] as HomeListState.TopSaleListState
            val data = item.topSaleItemUIs
            viewHolder.adapter.submitList(data, ListCommitCallback(viewHolder))
        } else if (viewHolder is ListItemViewHolder.HeaderViewHolder) {
            // binding.retryButton is the TimeSelector given to RetryBannerBinding at creation,
            // hence the cast.
            val item = currentList[position] as HomeListState.ProgressTimeState
            (viewHolder.binding.retryButton as TimeSelector).setTimeDuration(item.currentTime)
        } else if (viewHolder is ListItemViewHolder.RecyclerTabViewHolder) {
            val item = currentList[position] as HomeListState.DiscoverListState
            val data = item.discoverItemUIs
            // Unlike the upcoming and top-sale branches, this submit passes no commit callback.
            viewHolder.adapter.submitList(data)
        } else if (viewHolder is ListItemViewHolder.TextItemViewHolder) {
            // binding.content is the TimeSelector passed to ScrollableListBinding for the top
            // collection header.
            val item = currentList[position] as HomeListState.CountdownTimeState
            (viewHolder.binding.content as TimeSelector).setTimeDuration(item.currentTime)
        } else if (viewHolder is ListItemViewHolder.BannerViewHolder) {
            // Text fields such as rank, numOfOwners and totalSupply are shown as given; only
            // floorPrice and ethVolume go through setPriceText.
            val item = currentList[position] as HomeListState.TopCollectionState
            val binding = viewHolder.binding
            binding.rank.text = item.rank
            binding.collectionName.text = item.collection.name
            // Uses the Glide RequestManager the holder was created with, which is the one this
            // adapter received.
            binding.avatar.loadImage(
                viewHolder.requestManager,
                item.collection.imageUrl
            )
            binding.twentyFourHourChange.text = item.oneDayChange
            binding.floorPrice.setPriceText(item.floorPrice)
            binding.owners.text = item.numOfOwners
            binding.assets.text = item.totalSupply
            binding.ethPrice.setPriceText(item.ethVolume)
            // The same oneDayChange string feeds twentyFourHourChange and percentageChange, so the
            // two views always match.
            binding.percentageChange.text = item.oneDayChange
            // The sign is read from the text. Any "-" gives both change views the theme's
            // colorError, so "-3.2%" takes colorError while "4.1%" takes gray_green. The else
            // branch is needed because a recycled holder would otherwise keep the error color from
            // an earlier negative row.
            if (item.oneDayChange.contains("-")) {
                binding.twentyFourHourChange.setTextColor(
                    ColorResolver.resolveColor(
                        viewHolder.itemView.context,
                        R.attr.colorError
                    )
                )
                binding.percentageChange.setTextColor(
                    ColorResolver.resolveColor(
                        viewHolder.itemView.context,
                        R.attr.colorError
                    )
                )
            } else {
                binding.twentyFourHourChange.setTextColorRes(R.color.gray_green)
                binding.percentageChange.setTextColorRes(R.color.gray_green)
            }
            // Expansion follows only the state's expand flag. This bind shows or hides moreView
            // and swaps the toggle label, chevron and row background together. Both branches set
            // all of them, so a recycled holder keeps nothing from its previous row.
            if (item.expand) {
                binding.moreView.show()
                binding.more.apply {
                    text = context.getString(R.string.less)
                    // Drawable ids are given in left, top, right, bottom order, with 0 meaning
                    // none, so the chevron sits left of the label.
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_up, 0, 0, 0)
                }
                // An expanded row takes the theme's colorSurface; a collapsed one takes android's
                // colorBackground.
                viewHolder.itemView.setBackgroundColor(
                    ColorResolver.resolveColor(
                        viewHolder.itemView.context,
                        R.attr.colorSurface
                    )
                )
            } else {
                binding.moreView.hide()
                binding.more.apply {
                    text = context.getString(R.string.just_more)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_down, 0, 0, 0)
                }
                viewHolder.itemView.setBackgroundColor(
                    ColorResolver.resolveColor(
                        viewHolder.itemView.context,
                        android.R.attr.colorBackground
                    )
                )
            }
        }
    }

    /**
     * Builds bindings by hand: it inflates the layout named by viewType and finds each required
     * child with ViewBindings.findChildViewById. A NullPointerException names the first absent id;
     * otherwise the binding and holder are built. Listeners are attached here once per holder
     * rather than on every bind. They receive the holder or the adapter, so they read data only
     * when the event fires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.nft_upcoming_header_item -> {
                // Passing parent with attachToRoot false gives the row layout params from the
                // RecyclerView while leaving attachment to it.
                val view = inflater.inflate(R.layout.nft_upcoming_header_item, parent, false)
                val seeAll = ViewBindings.findChildViewById<TextView>(view, R.id.see_all)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.see_all)
                    )
                // The layout root must be a LinearLayout; any other root fails this cast.
                val binding = FullWidthAdBinding(view as LinearLayout, seeAll)
                // The see-all action carries no row data, so the click goes straight to the
                // listener.
                seeAll.setOnClickListener { listener.onSeeAllClicked() }
                ListItemViewHolder.EmptyItemViewHolder(binding)
            }
            R.layout.overview_upcoming_list -> {
                val view = inflater.inflate(R.layout.overview_upcoming_list, parent, false)
                val upcomingList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.upcoming_list)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.upcoming_list)
                    )
                val binding = ScrollableListBinding(view as NestedScrollableHost, upcomingList)
                // requestManager and listener are passed on to the holder for its nested list.
                ListItemViewHolder.NestedHorizontalViewHolder(binding, requestManager, listener)
            }
            R.layout.nft_top_collection_item -> {
                val view = inflater.inflate(R.layout.nft_top_collection_item, parent, false)
                // Id of the view that is looked up; reported when it is missing
                var missingId = R.id.assets
                // missingId is moved to each id just before that id is looked up. When a lookup
                // returns null, return@bind ends the block with null and the elvis below reports
                // exactly that id. For example, with assets present but avatar absent, missingId
                // is R.id.avatar when the block exits.
                run bind@{
                    // assets is looked up first, so the initial value of missingId already covers
                    // it.
                    val assets = ViewBindings.findChildViewById<TextView>(view, R.id.assets)
                        ?: return@bind null
                    missingId = R.id.avatar
                    val avatar = ViewBindings.findChildViewById<PlaceholderImageView>(view, R.id.avatar)
                        ?: return@bind null
                    missingId = R.id.collection_name
                    val collectionName = ViewBindings.findChildViewById<TextView>(view, R.id.collection_name)
                        ?: return@bind null
                    missingId = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                        ?: return@bind null
                    // CardBinding takes the divider wrapped in its own ViewRootBinding rather than
                    // as a bare View.
                    val dividerBinding = ViewRootBinding(divider)
                    missingId = R.id.eth_price
                    val ethPrice = ViewBindings.findChildViewById<TextView>(view, R.id.eth_price)
                        ?: return@bind null
                    missingId = R.id.floor_price
                    val floorPrice = ViewBindings.findChildViewById<TextView>(view, R.id.floor_price)
                        ?: return@bind null
                    missingId = R.id.group1
                    val group1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.group1)
                        ?: return@bind null
                    missingId = R.id.group2
                    val group2 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.group2)
                        ?: return@bind null
                    missingId = R.id.group3
                    val group3 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.group3)
                        ?: return@bind null
                    missingId = R.id.group4
                    val group4 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.group4)
                        ?: return@bind null
                    missingId = R.id.more
                    val more = ViewBindings.findChildViewById<TextView>(view, R.id.more)
                        ?: return@bind null
                    missingId = R.id.more_view
                    val moreView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.more_view)
                        ?: return@bind null
                    missingId = R.id.owners
                    val owners = ViewBindings.findChildViewById<TextView>(view, R.id.owners)
                        ?: return@bind null
                    missingId = R.id.percentage_change
                    val percentageChange = ViewBindings.findChildViewById<TextView>(view, R.id.percentage_change)
                        ?: return@bind null
                    missingId = R.id.rank
                    val rank = ViewBindings.findChildViewById<TextView>(view, R.id.rank)
                        ?: return@bind null
                    missingId = R.id.twenty_four_hour_change
                    val twentyFourHourChange =
                        ViewBindings.findChildViewById<TextView>(view, R.id.twenty_four_hour_change)
                            ?: return@bind null
                    // Arguments are positional and must follow CardBinding's constructor order;
                    // the root must be a ConstraintLayout.
                    val binding = CardBinding(
                        view as ConstraintLayout, assets, avatar, collectionName, dividerBinding,
                        ethPrice, floorPrice, group1, group2, group3, group4, more, moreView,
                        owners, percentageChange, rank, twentyFourHourChange
                    )
                    val holder = ListItemViewHolder.BannerViewHolder(binding, requestManager)
                    // The more toggle, the avatar and collectionName each get a different listener
                    // class built from the holder and the adapter. This run has no receiver, so
                    // this is still the adapter. What each click does is decided inside those
                    // classes.
                    holder.binding.more.setOnClickListener(
                        ItemClickListener(
                            holder,
                            this
                        )
                    )
                    holder.binding.avatar.setOnClickListener(
                        AdapterClickListener(
                            holder,
                            this
                        )
                    )
                    holder.binding.collectionName.setOnClickListener(
                        ClickHandler(
                            holder,
                            this
                        )
                    )
                    // The holder is the block's value on success, so the elvis throws only when a
                    // lookup failed.
                    holder
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            R.layout.nft_top_sale_header_item -> {
                val view = inflater.inflate(R.layout.nft_top_sale_header_item, parent, false)
                val selector = ViewBindings.findChildViewById<TimeSelector>(view, R.id.time_selector)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.time_selector)
                    )
                val binding = EmptyResultItemBinding(view as LinearLayout, selector)
                // Time picks in this header go out as onTimeDurationConfirmed through
                // TopSaleTimeListener.
                selector.setOnTimeSelectedCallback(
                    TopSaleTimeListener(
                        this
                    )
                )
                ListItemViewHolder.PlaceholderViewHolder(binding)
            }
            R.layout.top_sale_list -> {
                val view = inflater.inflate(R.layout.top_sale_list, parent, false)
                val topSaleList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.top_sale_list)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.top_sale_list)
                    )
                // Differs from the discover list binding only in its third argument, 1 here and 0
                // there.
                val binding = NestedHostBinding(view as NestedScrollableHost, topSaleList, 1)
                ListItemViewHolder.HorizontalListViewHolder(binding, requestManager, listener)
            }
            R.layout.discover_list -> {
                val view = inflater.inflate(R.layout.discover_list, parent, false)
                val discoverList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.discover_list)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.discover_list)
                    )
                val binding = NestedHostBinding(view as NestedScrollableHost, discoverList, 0)
                ListItemViewHolder.RecyclerTabViewHolder(binding, requestManager, listener)
            }
            R.layout.nft_discover_header_item -> {
                val view = inflater.inflate(R.layout.nft_discover_header_item, parent, false)
                val selector = ViewBindings.findChildViewById<TimeSelector>(view, R.id.time_selector)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.time_selector)
                    )
                val binding = RetryBannerBinding(view as LinearLayout, selector)
                // Time picks in this header go out as onTimeDurationSelected through
                // DiscoverTimeListener.
                selector.setOnTimeSelectedCallback(
                    DiscoverTimeListener(
                        this
                    )
                )
                ListItemViewHolder.HeaderViewHolder(binding)
            }
            R.layout.nft_top_collection_header_item -> {
                val view = inflater.inflate(R.layout.nft_top_collection_header_item, parent, false)
                val selector = ViewBindings.findChildViewById<TimeSelector>(view, R.id.time_selector)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.time_selector)
                    )
                // ScrollableListBinding is built here around a LinearLayout root and the selector,
                // not the NestedScrollableHost and list used for the upcoming section.
                val binding = ScrollableListBinding(view as LinearLayout, selector)
                // Time picks in this header go out as onTimeDurationChanged through
                // TopCollectionTimeListener.
                selector.setOnTimeSelectedCallback(
                    TopCollectionTimeListener(
                        this
                    )
                )
                ListItemViewHolder.TextItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }
}
