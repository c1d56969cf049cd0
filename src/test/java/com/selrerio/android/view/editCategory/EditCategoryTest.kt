/*
 * Drives the category editor that the feed pager's category button starts, then checks the pager's
 * tabs, in three tests: reorder, remove and add; remove the shown tab; and the red dot. The editor
 * is one RecyclerView where position 0 is the Edit/Done title and category rows follow. clickAt
 * and text address rows by adapter position, and drag calls the ItemTouchHelper callback directly
 * instead of simulating touches. Saved categories and the red dot choice live in the app's
 * DataStore, which @Before clears, so each test starts from eight tabs.
 */
package com.selrerio.android.view.editCategory

import android.view.View
import androidx.core.view.allViews
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.editcategory.EditCategoryViewHolder
import app.network.AppDataStore.dataStore
import com.google.android.material.tabs.TabLayout
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.AppBackend
import com.selrerio.android.await
import com.selrerio.android.tabTexts
import data.network.PreferenceKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The feed pager's category button opens the editor; what it saves is what the pager's tabs show. */
@RunWith(RobolectricTestRunner::class)
class EditCategoryTest {
    @get:Rule
    val backend = AppBackend()

    @Before
    fun start() {
        // The store outlives a test: start each from no saved categories and no red dot choice.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    @Test
    fun editingCategoriesChangesThePagerTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab)
        // Eight tabs means the categories are loaded; the editor's list then has ten rows.
        await { tabs.tabCount == 8 }
        main.findViewById<View>(R.id.categoryImgv).performClick()
        var intent: android.content.Intent? = null
        await { intent = shadowOf(main).nextStartedActivity; intent != null }
        assertEquals(EditCategoryActivity::class.java.name, intent!!.component!!.className)

        val edit = Robolectric.buildActivity(EditCategoryActivity::class.java, intent).setup().get()
        val rcv = recyclerIn(edit.window.decorView)!!
        await { rcv.adapter!!.itemCount == 10 }
        // "Edit", then remove "policy": it moves down to the categories to add.
        clickAt(rcv, 0) { (it as EditCategoryViewHolder.TitleViewHolder).binding.title }
        // Position 7 is Policy. In edit mode its close button removes it, and the list keeps ten
        // rows because Policy reappears at position 9.
        clickAt(rcv, 7) { (it as EditCategoryViewHolder.CategoryViewHolder).binding.closeImgv }
        await { rcv.adapter!!.itemCount == 10 && text(rcv, 9) == "Policy" }
        // Drag "ethereum" onto "NFTs", then add "policy" back: it comes after the last channel.
        assertTrue(drag(rcv, 3, 4))
        await { text(rcv, 4) == "Ethereum" }
        // A tap on Policy at position 9 in edit mode adds it back.
        clickAt(rcv, 9) { (it as EditCategoryViewHolder.CategoryViewHolder).binding.categoryContainer }

        // Each tab is one less than its list position: Ethereum at 4 is tab 3, and Policy, now at
        // 8, is tab 7.
        await { tabTexts(tabs) == listOf("Latest", "Bitcoin", "NFTs", "Ethereum", "Gaming", "Altcoins", "Blockchain", "Policy") }

        // "Done", then a tap on a category shows it: the editor closes on the pager's page for it.
        clickAt(rcv, 0) { (it as EditCategoryViewHolder.TitleViewHolder).binding.title }
        // Out of edit mode, a tap on a category opens it, so Policy at position 8 shows pager item
        // 7.
        clickAt(rcv, 8) { (it as EditCategoryViewHolder.CategoryViewHolder).binding.categoryContainer }
        await { edit.isFinishing && main.findViewById<ViewPager2>(R.id.vPager).currentItem == 7 }
    }

    @Test
    fun latestStaysFirstAndRemovingTheShownCategoryShowsLatest() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab)
        val pager = main.findViewById<ViewPager2>(R.id.vPager)
        await { tabs.tabCount == 8 }
        // Tab 4 is list position 5, the row removed below.
        tabs.getTabAt(4)!!.select()
        await { pager.currentItem == 4 }
        main.findViewById<View>(R.id.categoryImgv).performClick()
        var intent: android.content.Intent? = null
        await { intent = shadowOf(main).nextStartedActivity; intent != null }

        val rcv = recyclerIn(Robolectric.buildActivity(EditCategoryActivity::class.java, intent).setup().get().window.decorView)!!
        await { rcv.adapter!!.itemCount == 10 }
        clickAt(rcv, 0) { (it as EditCategoryViewHolder.TitleViewHolder).binding.title }
        // In edit mode "latest" has no remove button, is not dragged and takes no other row's place.
        await { (rcv.findViewHolderForAdapterPosition(2) as EditCategoryViewHolder.CategoryViewHolder).binding.closeImgv.isVisible }
        assertFalse((rcv.findViewHolderForAdapterPosition(1) as EditCategoryViewHolder.CategoryViewHolder).binding.closeImgv.isVisible)
        // A drag from Latest at position 1, and one onto it below, must both be refused.
        assertFalse(drag(rcv, 1, 2))
        assertFalse(drag(rcv, 2, 1))

        clickAt(rcv, 5) { (it as EditCategoryViewHolder.CategoryViewHolder).binding.closeImgv }
        // Removing the shown category drops its tab, and the pager falls back to item 0, Latest.
        await { tabTexts(tabs) == listOf("Latest", "Bitcoin", "Ethereum", "NFTs", "Altcoins", "Policy", "Blockchain") && pager.currentItem == 0 }
    }

    @Test
    fun theRedDotStaysClearedOnceTheEditorWasOpened() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val redDot = first.get().findViewById<View>(R.id.redDot)
        await { first.get().findViewById<TabLayout>(R.id.tab).tabCount == 8 }
        // The dot shows because @Before cleared any earlier choice.
        assertEquals(View.VISIBLE, redDot.visibility)
        first.get().findViewById<View>(R.id.categoryImgv).performClick()
        await { redDot.visibility == View.GONE }
        // Building a second activity after destroying the first shows the cleared dot comes from
        // the store, not from the old view.
        first.pause().stop().destroy()

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { next.findViewById<TabLayout>(R.id.tab).tabCount == 8 && next.findViewById<View>(R.id.redDot).visibility == View.GONE }
    }

    /**
     * The editor screen has one RecyclerView, so the first one found is its list.
     */
    private fun recyclerIn(view: View): RecyclerView? = view.allViews.filterIsInstance<RecyclerView>().firstOrNull()

    /**
     * Null for positions not laid out or not category rows, so awaits keep polling.
     */
    private fun text(rcv: RecyclerView, position: Int) =
        (rcv.findViewHolderForAdapterPosition(position) as? EditCategoryViewHolder.CategoryViewHolder)?.binding?.category?.text?.toString()

    private fun clickAt(rcv: RecyclerView, position: Int, view: (RecyclerView.ViewHolder) -> View) {
        // Waits until the row is laid out; idling afterwards lets the click's effects run before
        // the next step.
        await { rcv.findViewHolderForAdapterPosition(position) != null }
        view(rcv.findViewHolderForAdapterPosition(position)!!).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** What the editor's drag helper does for a finger that drags one row onto another and lets go. */
    private fun drag(rcv: RecyclerView, from: Int, to: Int): Boolean {
        // attachToRecyclerView registers the helper as an item decoration, which is how the test
        // finds it.
        val helper = (0 until rcv.itemDecorationCount).map { rcv.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // The callback is a private field of ItemTouchHelper, so reflection reads mCallback.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        val dragged = rcv.findViewHolderForAdapterPosition(from)!!
        val moved = callback.onMove(rcv, dragged, rcv.findViewHolderForAdapterPosition(to)!!)
        // clearView is what ItemTouchHelper calls when a drag ends, so the callback sees a
        // complete drag, not only the move.
        callback.clearView(rcv, dragged)
        ShadowLooper.idleMainLooper()
        return moved
    }
}
