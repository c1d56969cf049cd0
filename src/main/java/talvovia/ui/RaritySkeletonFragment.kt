/*
 * Shows only the skeleton_rarity layout and adds no behaviour of its own.
 */
package talvovia.ui

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class RaritySkeletonFragment : Fragment(R.layout.skeleton_rarity) {
}
