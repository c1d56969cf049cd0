/*
 * Exercises five NFT screens of MainActivity under Robolectric on a fixed 411×891 dp screen,
 * entered either through the NFT bottom tab or through an ACTION_VIEW link. Each test taps views
 * and compares what is shown with JSON fetched straight from the backend rule's server through
 * fetch() and names(). Navigation is checked on the intents that next() takes from the shadow's
 * started-activity queue. nav() and iabUrl() read the navigation object out of those intents, and
 * open() builds the started screen so a flow can go on into it. tap() finds a shown text and
 * clicks its nearest clickable ancestor.
 */
package com.selrerio.android.view.nft

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.nordavo.OverviewAdapter
import app.widget.ImageDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.view.article.fragments
import com.selrerio.android.await
import com.selrerio.android.util.IABNav
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileActivity
import com.selrerio.android.view.rarityFilter.RarityFilterBSFragment
import com.selrerio.android.view.raritySearch.RaritySearchFragment
import com.selrerio.android.view.share.ShareActivity
import com.selrerio.android.view.talvoVia.TalvoViaAdapter
import com.selrerio.android.view.talvoVia.TalvoViaFragment
import com.selrerio.model.TalvoViaProjectCategory
import com.selrerio.android.view.velveDex.VelveDexActivity
import com.selrerio.android.widget.TimeSelector
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The NFT tab's five screens, from MainActivity's start (or a tapped link), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NftTabTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun overviewShowsItsSectionsFollowsPeriodsAndOpensItsRows() {
        val main = nftTab()
        // The overview list is looked up by its adapter type, so the test waits until it is
        // attached before taking it.
        await { main.window.decorView.allViews.any { it is RecyclerView && it.adapter is OverviewAdapter } }
        val list = main.window.decorView.allViews.filterIsInstance<RecyclerView>().first { it.adapter is OverviewAdapter }
        // The overview's first view is expected to match the 1h top sales.
        val sales = names("nft/top-sales?duration=1h", "top_sales")
        await { sales[0] in texts(list) && "Top buyers" in texts(list) && "Discover" in texts(list) }

        // Top sales for 24 hours
        val daySales = names("nft/top-sales?duration=24h", "top_sales")
        // Clicking "24h" in the period selector should reload the top sales for that period.
        tap(list.allViews.filterIsInstance<TimeSelector>().first(), "24h")
        await { daySales[0] in texts(list) && daySales[1] in texts(list) }

        // A top buyer opens its OpenSea page
        val buyer = fetch("nft/top-buyers?duration=1h&limit=8", "top_buyers")[0]
        // The first shown address is expected to belong to the backend's first 1h top buyer.
        list.allViews.first { it.id == R.id.address && it.isShown }.performClick()
        assertEquals(buyer["opensea_url"]!!.jsonPrimitive.content, iabUrl(next(main)))

        // A top sale opens its detail
        list.allViews.filterIsInstance<RecyclerView>().first { it.id == R.id.top_sale_list }.getChildAt(0).performClick()
        val detail = next(main)
        assertEquals(VelveDexActivity::class.java.name, detail.component!!.className)

        // More expands a top collection; its name opens the profile
        val collections = fetch("nft/top-collections?duration=24h", "top_collections").map { it["collection"]!!.jsonObject }
        // Top collections are expected to be the last rows of the list: with 30 items and 10
        // collections, this scrolls to position 20.
        list.scrollToPosition(list.adapter!!.itemCount - collections.size)
        await { collections[0]["name"]!!.jsonPrimitive.content in texts(list) }
        list.allViews.first { it.id == R.id.more && it.isShown }.performClick()
        // Expanded, the row shows its extra view and the toggle reads "less".
        await { list.allViews.any { it.id == R.id.more_view && it.isShown } && main.getString(R.string.less) in texts(list) }
        tap(list, collections[0]["name"]!!.jsonPrimitive.content)
        val profile = next(main)
        // The profile intent has to carry the collection's slug, not its name.
        assertEquals(collections[0]["slug"]!!.jsonPrimitive.content, nav<NftCollectionNav>(profile).slug)
    }

    @Test
    fun upcomingListsProjectsPerChainExpandsAndOpensLinksAndImages() {
        val main = nftTab()
        await { main.window.decorView.allViews.any { it.id == R.id.see_all && it.isShown } }
        main.window.decorView.allViews.first { it.id == R.id.see_all }.performClick()
        val all = names("nft/upcoming-projects?offset=0&limit=60&blockchain_technology=", "data")
        // Returns null until a page for that chain has been created and holds a list, so awaits
        // can poll it.
        val page = { c: TalvoViaProjectCategory ->
            main.fragments().filterIsInstance<TalvoViaFragment>().firstOrNull { it.viewModel.category == c }?.view
                ?.allViews?.filterIsInstance<RecyclerView>()?.firstOrNull()
        }
        val list = { page(TalvoViaProjectCategory.All)!! }
        await { page(TalvoViaProjectCategory.All)?.let { all[0] in texts(it) } == true }

        // Expand the first project, open its website and its first image
        val projects = list().adapter!!.let { (it as androidx.recyclerview.widget.ConcatAdapter).adapters[0] as TalvoViaAdapter }
        list().allViews.first { it.id == R.id.descriptionTv && it.isShown }.performClick()
        // Expansion is read from the adapter's current list, not from the view.
        await { projects.currentList.filterIsInstance<app.ui.item.FeedCardItem.NftProjectItem>().first().isExpanded }
        list().allViews.first { it.id == R.id.webBtn && it.isShown }.performClick()
        assertEquals("https://${all[0].lowercase().replace(' ', '-')}.example", iabUrl(next(main)))
        val images = list().allViews.first { it.id == R.id.rcvContainer && it.isShown }.allViews.filterIsInstance<RecyclerView>().first()
        await { images.childCount > 0 }
        images.getChildAt(0).performClick()
        await { main.fragments().any { it is ImageDialogFragment } }

        // Solana tab
        val solana = names("nft/upcoming-projects?offset=0&limit=60&blockchain_technology=Solana", "data")
        tap(main.window.decorView, "Solana")
        await { page(TalvoViaProjectCategory.Solana)?.let { solana[0] in texts(it) } == true }
        val rv = page(TalvoViaProjectCategory.Solana)!!
        // The Solana page must not show the All page's first project.
        assertFalse(texts(rv).contains(all[0]))

        // Scrolling to the end asks for the next page
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        // offset=60 is the second page of 60 for the same chain.
        await { backend.server.requests.any { "offset=60" in it && "blockchain_technology=Solana" in it } }
    }

    @Test
    fun raritySearchFindsCollectionsAndSaysWhenNoneMatch() {
        val main = nftTab()
        tap(main.window.decorView, "Rarity")
        await { main.fragments().any { it is RaritySearchFragment && it.view != null } }
        val page = main.fragments().first { it is RaritySearchFragment }.requireView()
        await { "Pixel Punks" in texts(page) }
        val search = page.allViews.filterIsInstance<EditText>().first()
        search.setText("moon")
        // debounce() runs inside the check, so each poll advances the clock 300 ms and a delayed
        // search gets to run.
        await { debounce(); "Moon Birds" in texts(page) && "Pixel Punks" !in texts(page) }
        search.setText("pal")
        await { debounce(); "Polygon Pals" in texts(page) && "Moon Birds" !in texts(page) }
        search.setText("zzz")
        // The empty state's text holds the query itself.
        await { debounce(); main.getString(R.string.no_result_found, "zzz") in texts(page) }
        // Searching "pal" again checks that results come back after the empty state.
        search.setText("pal")
        await { debounce(); "Polygon Pals" in texts(page) }
        tap(page, "Polygon Pals")
        assertEquals("polygon-pals", nav<NftCollectionNav>(next(main)).slug)
    }

    @Test
    fun collectionProfileListsSearchesSortsAndFiltersByTrait() {
        // The link opens the bored-primates collection profile.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/nft/rarity/bored-primates"))).setup().get()
        val profile = open(next(main)) as FragmentActivity
        val root = profile.window.decorView
        // Before any filter, the profile is expected to list items by rarity score, highest first.
        val rarest = names("nft/collections/bored-primates/items?sort_by=rarity_score&sort_order=desc&offset=0&limit=20", "data")
        await { "Bored Primates" in texts(root) && rarest[0] in texts(root) }

        // Sort by rarity, low to high
        val common = names("nft/collections/bored-primates/items?sort_by=rarity_score&sort_order=asc&offset=0&limit=20", "data")
        root.allViews.first { it.id == R.id.filter }.performClick()
        val sheet = { profile.supportFragmentManager.fragments.filterIsInstance<RarityFilterBSFragment>().single().requireView() }
        await { "Background" in texts(sheet()) }
        // The reordered list, scrolled back up
        val grid = root.allViews.filterIsInstance<RecyclerView>().first { it.adapter is app.collection.RarityAdapter }
        // Each poll scrolls the grid to the top and checks the ascending order; while it does not
        // hold, the right side of the || taps "low to high" in the sheet again. && binds tighter,
        // so the tap stops once the order is right.
        await { grid.scrollToPosition(0); debounce(); common[0] in texts(root) && rarest[0] !in texts(root) || tapped(sheet(), profile.getString(R.string.rarity_low_to_high)) }

        // A Background of Blue
        val blue = names("nft/collections/bored-primates/items?traits%5BBackground%5D=Blue&sort_by=rarity_score&sort_order=asc&offset=0&limit=20", "data")
        // Taps "Background" until its options show, labelled like "Blue (n)".
        await { texts(sheet()).any { it.startsWith("Blue (") } || tapped(sheet(), "Background") }
        tap(sheet(), texts(sheet()).first { it.startsWith("Blue (") })
        sheet().allViews.first { it.id == R.id.apply }.performClick()
        // The first two Blue items must be shown and every shown item row must be a Blue one.
        await { grid.scrollToPosition(0); debounce(); texts(root).containsAll(blue.take(2)) && texts(root).filter { it.startsWith("Bored Primates #") }.all { it in blue } }

        // Search by token id
        val search = root.allViews.first { it.id == R.id.searchText } as EditText
        search.setText("12")
        // Every shown item must end in "#12", so a partial match such as #120 fails.
        await { debounce(); "Bored Primates #12" in texts(root) && texts(root).filter { it.startsWith("Bored Primates #") }.all { it.endsWith("#12") } }

        // #12 opened from the list and shared: its link opens the same NFT
        tap(root, "Bored Primates #12")
        val detail = open(next(profile)) as FragmentActivity
        // name (the list's first row), rank, owner
        val shown = { a: Activity -> (listOf(a.window.decorView.allViews.filterIsInstance<RecyclerView>().first().getChildAt(0)) +
            listOf(R.id.rarity_rank, R.id.owner_address).map { id -> a.window.decorView.allViews.firstOrNull { it.id == id } }).map { (it as? TextView)?.text?.toString() } }
        // Waits until the name, rank and owner all have text; a missing or non-text view gives
        // null.
        await { shown(detail).none { it.isNullOrEmpty() } }
        // performIdentifierAction runs the share item as if it were tapped in the toolbar's menu.
        detail.window.decorView.allViews.filterIsInstance<androidx.appcompat.widget.Toolbar>().first().menu.performIdentifierAction(R.id.action_share, 0)
        // The share sheet's object sits directly in the extras under "bundle_key", unlike nav(),
        // which reads it inside the "data" bundle.
        @Suppress("DEPRECATION")
        val link = (next(detail).extras!!.get("bundle_key") as com.selrerio.android.util.ShareNav).share.link
        // The shared link starts a new MainActivity, and the screen that activity starts is built
        // so its texts can be compared.
        val linked = open(next(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()))
        // The linked screen must show the same name, rank and owner as the screen that shared it.
        await(message = { "${shown(linked)} for $link, not ${shown(detail)}" }) { shown(linked) == shown(detail) }
    }

    @Test
    fun nftDetailShowsTraitsAndOwnerAndOpensOpenSeaAndShares() {
        // activeItemId in the link opens item 12 straight away.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/nft/rarity/bored-primates?activeItemId=12"))).setup().get()
        val detail = open(next(main)) as FragmentActivity
        val root = detail.window.decorView
        val item = fetch("nft/collections/bored-primates/items?token_id=12&offset=0&limit=1", "data")[0]
        await { "Bored Primates #12" in texts(root) && "Background" in texts(root) }
        val owner = item["owner_address"]!!.jsonPrimitive.content
        val list = root.allViews.filterIsInstance<RecyclerView>().first()
        // Waits until adapter changes are applied, so the views clicked below are the final ones.
        await { !list.hasPendingAdapterUpdates() }
        root.allViews.first { it.id == R.id.owner_address }.performClick()
        // The owner's page URL ends in the owner's address.
        assertTrue(iabUrl(next(detail)).endsWith(owner))
        // The OpenSea button is expected in the list's last row, so the list is scrolled to it
        // first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(root, detail.getString(R.string.view_on_open_sea))
        assertEquals(item["opensea_url"]!!.jsonPrimitive.content, iabUrl(next(detail)))
        root.allViews.filterIsInstance<androidx.appcompat.widget.Toolbar>().first().menu.performIdentifierAction(R.id.action_share, 0)
        val share = next(detail)
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
    }

    private fun nftTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_nft
        return main
    }


    /**
     * Only shown TextViews count, so hidden pages and collapsed views are left out.
     */
    private fun texts(root: View) = root.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * Waits for the text, then climbs from its view to the first clickable ancestor; if none is
     * clickable, nothing is clicked.
     */
    private fun tap(root: View, text: String) {
        await(message = { "no $text in ${texts(root)}" }) { texts(root).contains(text) }
        var view: View? = root.allViews.first { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view?.performClick()
    }

    /** Taps the view showing [text] if there is one; false, for an await that taps until its condition holds. */
    private fun tapped(root: View, text: String): Boolean {
        // Always returns false, so it can go on the right of an || in an await and tap again on
        // each poll.
        if (text in texts(root)) tap(root, text)
        return false
    }

    /**
     * Advances the main looper clock 300 ms, letting work delayed that long run.
     */
    private fun debounce() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))

    /**
     * Throws if the response lacks [key] or it is not an array of objects.
     */
    private fun fetch(path: String, key: String): List<JsonObject> =
        Json.parseToJsonElement(URL(backend.server.baseUrl + path).readText()).jsonObject[key]!!.jsonArray.map { it.jsonObject }

    private fun names(path: String, key: String) = fetch(path, key).map { it["name"]!!.jsonPrimitive.content }

    /**
     * Each call takes the next intent off the queue, so two calls in a row return two different
     * starts.
     */
    private fun next(activity: Activity): Intent {
        var intent: Intent? = null
        await { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * The activity class comes from the intent's component, so any started screen can be built.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * The cast is unchecked; the type is fixed by the caller.
     */
    @Suppress("DEPRECATION")
    private fun <T> nav(intent: Intent): T = intent.getBundleExtra("data")!!.get("bundle_key") as T

    private fun iabUrl(intent: Intent) = nav<IABNav>(intent).url
}
