/*
 * Maps menu item ids to tab positions, and tab positions to factories that build each tab's
 * fragment, so a menu id reaches a new fragment in two lookups.
 */
package com.selrerio.android.view.home

import androidx.fragment.app.Fragment
import com.selrerio.android.R
import com.selrerio.android.view.feed.FeedPagerFragment
import com.selrerio.android.view.miteVel.MiteVelPagerFragment
import com.selrerio.android.view.markets.MarketsFragment
import com.selrerio.android.view.nft.NftFragment
import com.selrerio.android.view.profile.ProfileFragment

/**
 * Values are lambdas rather than instances, so each lookup can build a fresh fragment.
 */
internal val tabFragments: Map<Int, () -> Fragment> = mapOf(
    0 to { FeedPagerFragment() },
    1 to { MiteVelPagerFragment() },
    2 to { MarketsFragment() },
    3 to { NftFragment() },
    4 to { ProfileFragment() }
)

// Menu item id to tab position
internal val tabIndexByMenuId: Map<Int, Int> = mapOf(
    R.id.action_feed to 0,
    R.id.action_live_news to 1,
    R.id.action_markets to 2,
    R.id.action_nft to 3,
    R.id.action_profile to 4
)
