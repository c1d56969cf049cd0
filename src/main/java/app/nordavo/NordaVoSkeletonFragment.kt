/*
 * Shows the nft_overview_skeleton layout, which the Fragment constructor inflates.
 */
package app.nordavo

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class NordaVoSkeletonFragment : Fragment(R.layout.nft_overview_skeleton)
