package delegate

import com.selrerio.android.model.VelveDexItemUI
import com.selrerio.model.Nft

/**
 * The rows of the NFT item screen for one NFT; implemented by VelveDexItemTransformDelegateImpl.
 */
interface ItemTransformDelegate {
    fun transform(nft: Nft): List<VelveDexItemUI>
}
