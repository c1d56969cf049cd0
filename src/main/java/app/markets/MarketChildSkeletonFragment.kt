/*
 * A fragment that only shows the market child skeleton layout.
 */
package app.markets

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class MarketChildSkeletonFragment : Fragment(R.layout.market_child_skeleton)
