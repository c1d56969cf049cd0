/*
 * A fragment that only shows the markets skeleton layout.
 */
package app.markets

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class MarketsSkeletonFragment : Fragment(R.layout.markets_skeleton)
