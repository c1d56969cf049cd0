package app.view.tabs

import android.widget.TextView
import com.selrerio.android.R
import com.selrerio.android.view.home.HomeFragment
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileFragment
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfilePagerAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.material.navigation.NavigationBarView

/**
 * Shared callback object: each constructor stores the pair of values
 * that one of the implemented callbacks below works on.
 */
class ProfileTabBinder : NavigationBarView.c_2, pc.f_2.b_2, i9.a_2.a_3<Any?>, ne.a_2.a_3<Any> {
    /**
     * These hold whichever pair a constructor received. Each callback casts them back, so calling
     * a callback on an instance built by another constructor throws ClassCastException.
     */
    val owner: Any
    val adapter: Any

    constructor(owner: HomeFragment, adapter: HomePagerAdapter) {
        this.owner = owner
        this.adapter = adapter
    }

    constructor(owner: NftCollectionProfileFragment, adapter: NftCollectionProfilePagerAdapter) {
        this.owner = owner
        this.adapter = adapter
    }

    constructor(owner: g9.g_2, adapter: Map<*, *>) {
        this.owner = owner
        this.adapter = adapter
    }

    constructor(owner: ne.a_2.a_3<*>, adapter: ne.a_2.a_3<*>) {
        this.owner = owner
        this.adapter = adapter
    }

    // Forwards the value to both stored handlers, first one first.
    override fun e(provider: ne.b_2<Any>) {
        val first = owner as ne.a_2.a_3<Any>
        val second = adapter as ne.a_2.a_3<Any>
        // The first handler always receives the value before the second.
        first.e(provider)
        second.e(provider)
    }

    // Records every stored count as dropped with reason INVALID_PAYLOD under its key.
    override fun d(): Any? {
        val uploader = owner as g9.g_2
        val droppedCounts = adapter as Map<*, *>
        for (entry in droppedCounts.entries) {
            // Every value must be an Int and every key a String, or the cast throws. An empty map
            // records nothing.
            uploader.i.d(entry.value as Int, LogEventDropped.Reason.INVALID_PAYLOD, entry.key as String)
        }
        return null
    }

    override fun f(tab: pc.d_2.g_2, i: Int) {
        val fragment = owner as NftCollectionProfileFragment
        val pagerAdapter = adapter as NftCollectionProfilePagerAdapter
        // The root of custom_tab must be a TextView, or the cast below throws.
        val view = fragment.layoutInflater.inflate(R.layout.custom_tab, null)
        val textView = view as TextView
        // Only position 0 has a label. Any other position throws, so this fits a single-tab pager
        // only.
        when (i) {
            0 -> textView.text = pagerAdapter.context.getString(R.string.rarity)
            else -> throw IllegalStateException()
        }
        // The view is assigned before b() is called.
        tab.e = view
        tab.b()
    }
}
