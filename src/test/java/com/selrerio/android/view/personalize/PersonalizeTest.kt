/*
 * Drives the personalize screen against the AppBackend rule and checks what the category picks do
 * to the feed tabs and to the stored category list. The first test starts the main screen, emits
 * an upgrade request, follows the intent it starts into the personalize screen, picks two
 * categories and presses Next, then waits for the tabs to change. The second test runs once for
 * Next and once for Skip, each time with nothing picked, and compares the stored list with the
 * full one. The data store is cleared before each test and before each loop pass, and both tests
 * select rows through the shared tap helper.
 */
package com.selrerio.android.view.personalize

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.component.GlobalEvents
import app.network.AppDataStore.dataStore
import com.google.android.material.tabs.TabLayout
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.AppBackend
import com.selrerio.android.await
import com.selrerio.android.tabTexts
import data.network.PreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

/** Personalize, opened when a sign-in completes: the picked categories become the feed pager's tabs. */
@RunWith(RobolectricTestRunner::class)
class PersonalizeTest {
    /**
     * The same application whose dataStore the activities read, so clearing it here resets what
     * they load.
     */
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = AppBackend()

    @Before
    fun start() {
        // Clears saved preferences so categories saved by an earlier test cannot decide the tab
        // count.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @Test
    fun signInOpensPersonalizeAndThePickedCategoriesBecomeTheTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab)
        // Eight default tabs must be present before the emit, so any later tab change comes from
        // the picks.
        await { tabs.tabCount == 8 }
        // What a completed sign-in sends (MainViewModel, FirebaseAuthenticateFragment).
        main.lifecycleScope.launch { GlobalEvents.upgradeRequests.emit(Unit) }
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so it is polled until the
        // launch shows up.
        await { intent = shadowOf(main).nextStartedActivity; intent != null }
        assertEquals(PersonalizeActivity::class.java.name, intent!!.component!!.className)

        // Built from the captured intent, so the screen receives whatever extras the main screen
        // sent.
        val personalize = Robolectric.buildActivity(PersonalizeActivity::class.java, intent).setup().get()
        tap(personalize, "Bitcoin")
        tap(personalize, "Gaming")
        personalize.findViewById<View>(R.id.nextButton).performClick()
        // Once the screen is finishing, Next has been handled and the main screen's tabs must
        // update with no further action.
        await { personalize.isFinishing }

        // Latest stays ahead of the two picks even though it was never tapped.
        await { tabTexts(tabs) == listOf("Latest", "Bitcoin", "Gaming") }
    }

    @Test
    fun nothingPickedOrSkipSavesEveryCategory() {
        // Compared as an exact string, so the order, the case (as in "NFTs") and the spacing must
        // all match what is saved.
        val all = """[{"category":"latest","isMyChannel":true},{"category":"bitcoin","isMyChannel":true},""" +
            """{"category":"ethereum","isMyChannel":true},{"category":"NFTs","isMyChannel":true},""" +
            """{"category":"gaming","isMyChannel":true},{"category":"altcoin","isMyChannel":true},""" +
            """{"category":"policy","isMyChannel":true},{"category":"blockchain","isMyChannel":true}]"""
        for (button in listOf(R.id.nextButton, R.id.skipButton)) {
            // Cleared on each pass so the Skip pass cannot succeed on what the Next pass saved.
            runBlocking { app.dataStore.edit { it.clear() } }
            // Started with a plain intent that carries no extras, unlike the first test.
            val personalize = Robolectric.buildActivity(PersonalizeActivity::class.java, Intent(app, PersonalizeActivity::class.java)).setup().get()
            // A second tap takes a pick back.
            assertTrue(tap(personalize, "Policy").isSelected)
            // With the only pick taken back, nothing is selected, so the full list must be saved.
            assertFalse(tap(personalize, "Policy").isSelected)
            personalize.findViewById<View>(button).performClick()
            await { personalize.isFinishing }
            assertEquals(all, runBlocking { app.dataStore.data.first()[PreferenceKeys.categories] })
        }
    }

    /**
     * Clicks the row labelled text, waits for its selection to flip, and returns the row as it is
     * after the flip.
     */
    private fun tap(activity: PersonalizeActivity, text: String): TextView {
        val list = activity.findViewById<RecyclerView>(R.id.categoryList)
        // The rows are found again on each call because the list may rebind its views after a
        // click. Every child is cast to TextView.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text == text }
        await { row() != null }
        // The state before the click is recorded, so the same helper waits correctly whether a row
        // is being selected or cleared.
        val selected = row()!!.isSelected
        row()!!.performClick()
        await { row()?.isSelected == !selected }
        return row()!!
    }
}
