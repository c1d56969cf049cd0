/*
 * Adapts one object to five listener interfaces: a storage-permission result, a tab configurator,
 * a LiveData observer of lifecycle owners, a Firebase auth completion listener and a toolbar menu
 * handler. Each secondary constructor stores a screen, view model or delegate as `target` together
 * with a numeric `kind`. Each overridden method then switches on `kind` to cast `target` and
 * forward the event to that object's view model, adapter or delegate fields. The class holds no
 * mutable state of its own. An instance must be registered only with the listener types its kind
 * is meant for.
 */
package app.component

import android.net.Uri
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.common.FragmentDialogDelegate
import com.selrerio.android.MainViewModel
import com.selrerio.android.R
import com.selrerio.android.model.Share
import com.selrerio.android.util.FragmentViewBindingDelegate
import com.selrerio.android.view.articledetail.ArticleDetailFragment
import com.selrerio.android.view.editCategory.EditCategoryFragment
import com.selrerio.android.view.feed.FeedPagerFragment
import com.selrerio.android.view.home.HomeFragment
import com.selrerio.android.view.miteVel.MiteVelPagerFragment
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileFragment
import com.selrerio.android.view.velveDex.VelveDexFragment
import com.selrerio.android.view.nordaVo.NordaVoFragment
import com.selrerio.android.view.publisher.PublisherDetailFragment
import com.selrerio.android.view.share.ShareActivity
import com.selrerio.model.Category
import com.selrerio.model.MiteVelCategory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.launch

// One callback object for many listeners; [kind] selects which target and behaviour apply.
class SwitchCallback private constructor(
    val kind: Int,
    val target: Any?,
) : Observer<LifecycleOwner?>, Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Boolean>, OnCompleteListener<AuthResult> {
    // Kinds 1, 7 and 15-25 are library code R8 merged in (datatransport, Crashlytics, remote config): taken out; kinds 8, 12 had no method.

    override fun onActivityResult(result: Boolean) {
        // This method does not branch on kind, so `target` is always cast to ShareActivity and
        // only the kind 14 constructor fits it.
        val activity = target as ShareActivity
        val granted = result

        // A true result means the permission was granted; the save then runs through the activity,
        // which is passed as both receiver and argument.
        if (granted) {
            activity.processToSaveImage(activity)
        } else {
            // On denial a dialog explains the missing storage permission; both buttons pass a null
            // listener, so either one only dismisses it.
            val builder = MaterialAlertDialogBuilder(activity)
            val string = activity.getString(R.string.no_storage_permission)
            builder.setMessage(string)
            builder.setPositiveButton(activity.getString(R.string.ok), null)
            builder.setNegativeButton(activity.getString(R.string.cancel), null)
            builder.show()
        }
    }

    /**
     * `position` indexes the adapter's items, so the tab count must match the adapter. The root of
     * custom_tab must be a TextView. Setting `tab.customView` also applies it to the tab's view.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 6 labels tabs from the feed adapter's Category list; every other kind is read as a
        // MiteVel pager.
        when (kind) {
            6 -> {
                val fragment = target as FeedPagerFragment
                // With a null parent, the root attributes of custom_tab are not turned into layout
                // params.
                val inflate = fragment.getLayoutInflater().inflate(R.layout.custom_tab, null)
                val textView = inflate as TextView
                // For example, position 2 reads the third Category, resolves its stringResId and
                // shows that text; a position past the list's end throws
                // IndexOutOfBoundsException.
                textView.setText(fragment.getString((fragment.feedPagerAdapter.getCategories().get(position) as Category).stringResId))
                tab.customView = inflate
            }

            else -> {
                val fragment = target as MiteVelPagerFragment
                val inflate = fragment.getLayoutInflater().inflate(R.layout.custom_tab, null)
                val textView = inflate as TextView
                textView.setText(fragment.getString((fragment.miteVelPagerAdapter.getCategories().get(position) as MiteVelCategory).titleRes))
                tab.customView = inflate
            }
        }
    }

    override fun onChanged(value: LifecycleOwner?) {
        // Both branches hook the destroy event of the emitted owner: kind 2 clears a view binding,
        // and any other kind dismisses a dialog.
        when (kind) {
            2 -> run {
                val delegate = target as FragmentViewBindingDelegate<*>
                // A null owner is skipped here, and each non-null emission adds its own observer,
                // so a later owner is covered as well.
                value?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // Clearing on destroy means the delegate holds no binding past its owner's
                        // life.
                        delegate.binding = null
                    }
                })
            }

            else -> run {
                val delegate = target as FragmentDialogDelegate
                // Unlike kind 2, a null owner here throws NullPointerException.
                value!!.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // The dialog is dismissed before the reference is cleared, so a showing
                        // dialog is closed rather than only forgotten.
                        delegate.dialog?.dismiss()
                        delegate.dialog = null
                    }
                })
            }
        }
    }

    /**
     * On success the sign-in continuation runs. A failure with an exception runs the error
     * coroutine. The third coroutine runs when there is no exception.
     */
    override fun onComplete(task: Task<AuthResult>) {
        // Cast without checking kind; only the kind 0 constructor supplies a MainViewModel.
        val viewModel = target as MainViewModel
        // Every branch launches in viewModelScope, so the suspend handlers are cancelled when the
        // view model is cleared.
        if (task.isSuccessful) {
            val scope = viewModel.viewModelScope
            scope.launch { viewModel.onSignInLinkSucceeded() }
        } else {
            val e = task.exception
            if (e != null) {
                viewModel.viewModelScope.launch { viewModel.onSignInLinkFailed(e) }
            } else {
                viewModel.viewModelScope.launch { viewModel.onSignInFailedWithoutMessage() }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Stays false for any item id the chosen branch does not match, which reports the click as
        // unhandled.
        var handled = false
        when (kind) {
            4 -> {
                val fragment = target as ArticleDetailFragment
                // Article detail handles both bookmark and share, each forwarded to its view model
                // with no arguments.
                when (item.itemId) {
                    R.id.action_bookmark -> {
                        val viewModel = fragment.viewModel
                        viewModel.onClickBookmark()
                        handled = true
                    }

                    R.id.action_share -> {
                        val viewModel = fragment.viewModel
                        viewModel.onClickShare()
                        handled = true
                    }
                }
            }

            5 -> {
                val fragment = target as EditCategoryFragment
                if (item.itemId == R.id.action_close) {
                    // Close behaves like the back button, leaving the navigation to the activity's
                    // back handling.
                    fragment.requireActivity().onBackPressed()
                    handled = true
                }
            }

            10 -> {
                val fragment = target as NftCollectionProfileFragment
                if (item.itemId == R.id.action_share) {
                    val viewModel = fragment.viewModel
                    // Here handled first records whether the slug is non-empty; an empty slug
                    // builds no link, yet the click is still reported as handled below.
                    handled = viewModel.nav.slug.length > 0
                    // Example: slug "apes" yields an https link with path /nft/rarity/apes and
                    // query slug=apes.
                    val builder = if (handled) {
                        // Production host unless the build flavor is "dev".
                        Uri.Builder().scheme("https").authority(
                            if ("prod" != "dev") {
                                "portal.example"
                            } else {
                                "dev.portal.example"
                            }
                        ).appendPath("nft").appendPath("rarity").appendPath(viewModel.nav.slug)
                            .appendQueryParameter("slug", viewModel.nav.slug)
                    } else {
                        null
                    }

                    // The string is null only when no builder was made, and then no share is sent.
                    val string = builder?.build()?.toString()
                    if (string != null) {
                        viewModel.onShareClick(
                            Share(
                                link = string,
                            ),
                        )
                    }
                    handled = true
                }
            }

            11 -> {
                val fragment = target as VelveDexFragment
                if (item.itemId == R.id.action_share) {
                    val viewModel = fragment.viewModel
                    val ownerAddress = viewModel.ownerAddress
                    // A null owner address and an empty one are both treated as missing.
                    val isEmpty = ownerAddress == null || ownerAddress.length == 0
                    // A link needs both an owner address and a non-null nftSlug; for example,
                    // "owner1" with nftSlug 7 gives /nft/rarity/owner1?slug=owner1&activeItemId=7.
                    val builder = if (isEmpty || viewModel.nftSlug == null) {
                        null
                    } else {
                        // Production host unless the build flavor is "dev".
                        Uri.Builder().scheme("https").authority(
                            if ("prod" != "dev") {
                                "portal.example"
                            } else {
                                "dev.portal.example"
                            }
                        ).appendPath("nft").appendPath("rarity").appendPath(viewModel.ownerAddress)
                            .appendQueryParameter("slug", viewModel.ownerAddress)
                            .appendQueryParameter("activeItemId", viewModel.nftSlug.toString())
                    }

                    val string2 = builder?.build()?.toString()
                    if (string2 != null) {
                        viewModel.onShareClick(
                            Share(
                                link = string2,
                            ),
                        )
                    }
                    // As with kind 10, the share click counts as handled even when no link was
                    // built.
                    handled = true
                }
            }

            else -> {
                // Every kind not matched above, including 0, 2 and 6, reaches this cast to
                // PublisherDetailFragment.
                val fragment = target as PublisherDetailFragment
                if (item.itemId == R.id.action_share) {
                    val viewModel = fragment.viewModel
                    viewModel.onClickShare()
                    handled = true
                }
            }
        }

        return handled
    }

    /**
     * Each constructor fixes `kind`, and every method casts `target` by that code. A method must
     * be called only for the kinds it handles. For example, `onConfigureTab` treats every kind other than 6 as
     * a MiteVelPagerFragment.
     */
    constructor(viewModel: MainViewModel) : this(0, viewModel)

    /**
     * Kind 2 selects the binding-clearing branch of onChanged.
     */
    constructor(delegate: FragmentViewBindingDelegate<*>) : this(2, delegate)

    constructor(fragment: ArticleDetailFragment) : this(4, fragment)

    constructor(fragment: EditCategoryFragment) : this(5, fragment)

    constructor(fragment: FeedPagerFragment) : this(6, fragment)

    /**
     * Kind 8 has no branch of its own, so onChanged, onConfigureTab and onMenuItemClick each send
     * it to their else cases.
     */
    constructor(fragment: HomeFragment) : this(8, fragment)

    /**
     * Kind 9 reaches the else branch of onConfigureTab, which labels tabs from the MiteVel
     * adapter.
     */
    constructor(fragment: MiteVelPagerFragment) : this(9, fragment)

    constructor(fragment: NftCollectionProfileFragment) : this(10, fragment)

    constructor(fragment: VelveDexFragment) : this(11, fragment)

    /**
     * Like kind 8, kind 12 reaches only the else branches of the methods that switch on kind.
     */
    constructor(fragment: NordaVoFragment) : this(12, fragment)

    constructor(fragment: PublisherDetailFragment) : this(13, fragment)

    /**
     * Kind 14 is the only kind whose target matches the cast in onActivityResult.
     */
    constructor(activity: ShareActivity) : this(14, activity)

    /**
     * Kind 3, like any kind other than 2, selects the dialog-dismissal branch in onChanged.
     */
    constructor(delegate: FragmentDialogDelegate) : this(3, delegate)
}
