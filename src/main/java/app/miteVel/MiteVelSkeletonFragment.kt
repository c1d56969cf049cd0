/*
 * A fragment that only inflates the live_news_skeleton layout and has no logic of its own.
 */
package app.miteVel

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class MiteVelSkeletonFragment: Fragment(R.layout.live_news_skeleton) {
}
