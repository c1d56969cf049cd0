/*
 * Empty fragment that only inflates the feed_list_skeleton layout as its view.
 */
package app.feed.skeleton

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class FeedListSkeletonFragment : Fragment(R.layout.feed_list_skeleton)
