/*
 * Tags a feed list item as header, content or footer. Each subclass only passes the item to the
 * base, so the subtype alone marks its role.
 */
package app.ui.item

import com.selrerio.app_base.model.FeedItemUI

sealed class ListItemWrapper(
    val item: FeedItemUI.ListItem,
) {
    class HeaderWrapper(
        item: FeedItemUI.ListItem,
    ) : ListItemWrapper(
        item,
    )

    class ContentWrapper(
        item: FeedItemUI.ListItem,
    ) : ListItemWrapper(
        item,
    )

    class FooterWrapper(
        item: FeedItemUI.ListItem,
    ) : ListItemWrapper(
        item,
    )
}
