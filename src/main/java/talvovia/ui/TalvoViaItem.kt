/*
 * Tags a project feed item with the role it plays in a list. Every subtype wraps the same
 * NftProjectItem, so the only thing that tells them apart is their type.
 */
package talvovia.ui

import app.ui.item.FeedCardItem

sealed class TalvoViaItem(val item: FeedCardItem.NftProjectItem) {
    class ProjectItem(item: FeedCardItem.NftProjectItem) : TalvoViaItem(item)
    class HeaderItem(item: FeedCardItem.NftProjectItem) : TalvoViaItem(item)
    class EmptyItem(item: FeedCardItem.NftProjectItem) : TalvoViaItem(item)
    class FooterItem(item: FeedCardItem.NftProjectItem) : TalvoViaItem(item)
    class LoadingItem(item: FeedCardItem.NftProjectItem) : TalvoViaItem(item)
}
