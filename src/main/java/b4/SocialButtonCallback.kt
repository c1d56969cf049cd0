package b4

import com.selrerio.android.util.NavigationUtil.openLinkInDedicatedApps
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileFragment
import com.selrerio.android.widget.SocialButtonHorizontalStack

/**
 * A tap on one of the collection header's social buttons opens its link in the app made for it
 * (Twitter, Discord, ...), else in a custom tab.
 */
class SocialButtonCallback(private val fragment: NftCollectionProfileFragment) : SocialButtonHorizontalStack.Callback {
    override fun onLinkClick(url: String) {
        fragment.requireActivity().openLinkInDedicatedApps(url)
    }
}
