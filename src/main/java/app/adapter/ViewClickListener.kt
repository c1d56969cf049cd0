/*
 * Routes clicks from many screens, adapters, holders and widgets through one View.OnClickListener
 * class. Each constructor stores its owner as Any together with an integer tag from 0 to 20.
 * onClick switches on that tag, casts owner back to the matching type and runs that owner's
 * action: a callback, a performClick on another button, a view model call, a dismiss, an intent or
 * a search-bar reset. The tag and the cast must agree, so a new owner type needs both a new
 * constructor value and a matching branch.
 */
package app.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.coininfo.ui.CoinInfoAdapter
import app.collection.TraitAdapter
import app.dialog.ImageViewDialog
import app.editcategory.EditCategoryViewHolder
import app.util.withBindingPosition
import app.ui.item.FeedCardItem
import app.nordavo.OverviewAdapter
import app.section.SectionRows
import app.view.holders.ItemViewHolder
import com.selrerio.android.view.adapter.TagItemAdapter
import com.selrerio.android.view.feed.FeedPagerFragment
import com.selrerio.android.view.miteVel.MiteVelPagerFragment
import com.selrerio.android.view.login.LoginBSFragment
import com.selrerio.android.view.nftCollectionProfile.page.rarity.RarityFragment
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter
import com.selrerio.android.view.talvoVia.TalvoViaAdapter
import com.selrerio.android.view.signIn.ConfirmEmailFragment
import com.selrerio.android.view.signIn.emailInput.EmailInputFragment
import com.selrerio.android.widget.CopyableTextView
import com.selrerio.android.widget.ReadMoreTextView
import com.selrerio.android.widget.SearchBar

// One click listener shared by many owners; the constructor used picks the action that runs
class ViewClickListener : View.OnClickListener {
    /**
     * Set by the constructor; each constructor sets a distinct value, and onClick uses it to pick
     * both the cast and the action.
     */
    val constructor: Int
    /**
     * Typed as Any so one field can hold every owner type; the listener keeps a strong reference
     * to its owner for as long as it is attached.
     */
    val owner: Any

    constructor(owner: FeedPagerFragment) {
        this.constructor = 6
        this.owner = owner
    }

    constructor(owner: TagItemAdapter.ViewHolder) {
        this.constructor = 0
        this.owner = owner
    }

    constructor(owner: MiteVelPagerFragment) {
        this.constructor = 7
        this.owner = owner
    }

    constructor(owner: LoginBSFragment) {
        this.constructor = 8
        this.owner = owner
    }

    constructor(owner: ItemViewHolder.FollowedItemHolder) {
        this.constructor = 1
        this.owner = owner
    }

    constructor(owner: SectionRows.HeaderHolder) {
        this.constructor = 2
        this.owner = owner
    }

    constructor(owner: SectionRows.FooterHolder) {
        this.constructor = 3
        this.owner = owner
    }


    constructor(owner: CoinInfoAdapter.LinkViewHolder) {
        this.constructor = 4
        this.owner = owner
    }

    constructor(owner: EditCategoryViewHolder.TitleViewHolder) {
        this.constructor = 5
        this.owner = owner
    }

    constructor(owner: TraitAdapter) {
        this.constructor = 9
        this.owner = owner
    }

    constructor(owner: RarityFragment) {
        this.constructor = 10
        this.owner = owner
    }

    constructor(owner: NftGiveawayAdapter.GiveawayViewHolder) {
        this.constructor = 11
        this.owner = owner
    }

    constructor(owner: NftGiveawayAdapter.SectionGiveawayViewHolder) {
        this.constructor = 12
        this.owner = owner
    }

    constructor(owner: OverviewAdapter) {
        this.constructor = 13
        this.owner = owner
    }

    constructor(owner: TalvoViaAdapter) {
        this.constructor = 14
        this.owner = owner
    }

    constructor(owner: ConfirmEmailFragment) {
        this.constructor = 15
        this.owner = owner
    }

    constructor(owner: EmailInputFragment) {
        this.constructor = 16
        this.owner = owner
    }

    constructor(owner: CopyableTextView) {
        this.constructor = 17
        this.owner = owner
    }

    constructor(owner: ImageViewDialog) {
        this.constructor = 18
        this.owner = owner
    }

    constructor(owner: ReadMoreTextView) {
        this.constructor = 19
        this.owner = owner
    }

    constructor(owner: SearchBar) {
        this.constructor = 20
        this.owner = owner
    }

    override fun onClick(view: View) {
        when (this.constructor) {
            0 -> {
                val viewHolder = owner as TagItemAdapter.ViewHolder
                // The listener is called inside withBindingPosition with the holder's current
                // item; if the listener is null, the click does nothing.
                viewHolder.withBindingPosition { position ->
                    viewHolder.listener?.onItemClick(viewHolder.item)
                }
            }
            1 -> {
                val followedItemHolder = owner as ItemViewHolder.FollowedItemHolder
                // Passes the click on to followButton, so both views share whatever handler that
                // button has.
                followedItemHolder.binding.followButton.performClick()

            }

            2 -> {
                val headerHolder = owner as SectionRows.HeaderHolder
                headerHolder.listener.onHeaderClick()
            }

            3 -> {
                val footerHolder = owner as SectionRows.FooterHolder
                footerHolder.listener.onFooterClick()
            }

            4 -> {
                val linkViewHolder = owner as CoinInfoAdapter.LinkViewHolder
                // Nothing happens while the holder has no item bound.
                linkViewHolder.item?.let { linkViewHolder.callback.onLinkClick(it.link) }
            }

            5 -> {
                val titleViewHolder = owner as EditCategoryViewHolder.TitleViewHolder
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is
                // detached or its data is pending, so this check drops such clicks instead of
                // passing an invalid index.
                val position = titleViewHolder.bindingAdapterPosition
                if (position >= 0) {
                    titleViewHolder.callback.onTitleActionClick(view, position, titleViewHolder.title)
                }
            }
            6 -> {
                val feedPagerFragment = owner as FeedPagerFragment
                feedPagerFragment.viewModel.onClickCategory()
            }

            7 -> {
                val miteVelFragment = owner as MiteVelPagerFragment
                miteVelFragment.viewModel.onUpdateClick()
            }

            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved.
            8 -> {
                (owner as LoginBSFragment).dismissAllowingStateLoss()
            }

            9 -> {
                (owner as TraitAdapter).listener.onClearAllClick()
            }

            10 -> {
                (owner as RarityFragment).viewModel.onFilterClick()
            }

            // Like branch 1, this clicks actionButton so that button's own handler runs.
            11 -> {
                (owner as NftGiveawayAdapter.GiveawayViewHolder).binding.actionButton.performClick()
            }

            12 -> {
                (owner as NftGiveawayAdapter.SectionGiveawayViewHolder).callback.onSectionInfoClick()
            }

            13 -> {
                (owner as OverviewAdapter).listener.onSeeAllClicked()
            }

            // The clicked view's tag must hold a NftProjectItem; any other tag, or no tag at all,
            // makes the cast throw.
            14 -> {
                (owner as TalvoViaAdapter).listener.onProjectClick(view.tag as FeedCardItem.NftProjectItem)
            }
            15 -> {
                val confirmEmailFragment = owner as ConfirmEmailFragment
                val context = confirmEmailFragment.viewModel.context
                // Open the user's e-mail app in a new task
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity, which a view model's context may not be.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No e-mail app is installed; the click does nothing.
                }
            }
            16 -> {
                val emailInputFragment = owner as EmailInputFragment
                val model = emailInputFragment.viewModel
                // The address is read from the input at click time and passed to the view model
                // exactly as typed.
                val email = emailInputFragment.binding.emailInput.text.toString()
                model.onNextClick(email)
            }
            17 -> {
                (owner as CopyableTextView).callback?.onCopy()
            }
            18 -> {
                (owner as ImageViewDialog).dismiss()
            }
            19 -> {
                // The toggle logic lives in a function on ReadMoreTextView that receives both the
                // widget and the clicked view.
                ReadMoreTextView.onToggleClick(owner as ReadMoreTextView, view)
            }
            else -> {
                val searchBar = owner as SearchBar
                val cancelButton: View = searchBar.binding.cancelButton
                cancelButton.visibility = View.GONE
                searchBar.binding.searchEditText.clearFocus()
                // The system service is cast to a nullable type, so a missing InputMethodManager
                // skips hiding the keyboard instead of crashing.
                val inputMethodManager =
                    searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(searchBar.binding.searchEditText.windowToken, 0)
                // The callback runs before the text is cleared, so it still sees the typed query
                // in searchEditText.
                searchBar.searchBarCallback?.onCancelClicked()
                searchBar.binding.searchEditText.text.clear()
            }
        }
    }
}
