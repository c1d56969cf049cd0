/*
 * A fragment that only inflates the home_feed_skeleton layout, with no logic of its own.
 */
package app.feed.ui

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class FeedSkeletonFragment : Fragment(R.layout.home_feed_skeleton)
