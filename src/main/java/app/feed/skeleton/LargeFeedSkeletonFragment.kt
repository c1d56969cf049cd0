/*
 * Empty fragment that only inflates the large_feed_skeleton layout as its view.
 */
package app.feed.skeleton

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class LargeFeedSkeletonFragment : Fragment(R.layout.large_feed_skeleton)
