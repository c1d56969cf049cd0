/*
 * Drives MainActivity with ACTION_VIEW intents, first as the launch intent and then through
 * newIntent, and reads what it starts from Robolectric's shadow application. Article and publisher
 * links are checked by the Parcelable the started screen receives. Tab links are checked by the
 * bottom navigation's selection and the NFT pager's page. The sign-in link is checked by the
 * screen that follows and by the signed-in user's name.
 */
package com.selrerio.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import app.common.BundleSerializer
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.util.PublisherNav
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.view.article.fragments
import com.selrerio.android.view.articledetail.ArticleDetailActivity
import com.selrerio.android.view.nft.NftFragment
import com.selrerio.android.view.talvoVia.TalvoViaFragment
import com.selrerio.android.view.personalize.PersonalizeActivity
import com.selrerio.android.view.publisher.PublisherDetailActivity
import com.selrerio.android.view.signIn.EmailSignInActivity
import com.selrerio.android.view.signIn.emailInput.EmailInputFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links MainViewModel.handleAppLink routes: one opening the app, then each delivered to the running app. */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {
    @get:Rule
    val backend = AppBackend()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun linksOpenTheirScreensAtTheStartAndInTheRunningApp() {
        val main = Robolectric.buildActivity(MainActivity::class.java, view("https://app.example/read/first-article")).setup()
        // started pops the next started intent, so each check consumes one launch and later checks
        // see only later ones.
        assertEquals("first-article", started<ArticleNav.Slug>(ArticleDetailActivity::class.java).slug)

        // A link without its slug opens nothing.
        main.newIntent(view("https://app.example/read/"))
        // The slug-less link above started nothing, so the next started activity is the publisher
        // screen that this link opens.
        main.newIntent(view("https://app.example/publisher?publisher=42"))
        assertEquals("42", started<PublisherNav.PublisherId>(PublisherDetailActivity::class.java).id)
        // A dev subdomain routes as well; its tag link opens the publisher screen for that tag.
        main.newIntent(view("https://dev.app.example/tag/defi"))
        assertEquals("defi", started<PublisherNav.Tag>(PublisherDetailActivity::class.java).tag)

        val nav = main.get().findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Tab links start no activity and only switch the bottom navigation, so the main looper is
        // idled before the selection is read.
        main.newIntent(view("https://app.example/giveaways"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.action_profile, nav.selectedItemId)
        main.newIntent(view("https://portal.example/nft/upcoming-projects"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.action_nft, nav.selectedItemId)
        upcomingShown(main.get())

        // The sign-in link completes the sign-in begun on the e-mail screen.
        val email = Robolectric.buildActivity(EmailSignInActivity::class.java).setup()
        email.get().findViewById<EditText>(R.id.email_input).setText("reader@mail.example")
        email.get().findViewById<View>(R.id.next_button).performClick()
        // The e-mail step counts as done once the input fragment has left the fragment manager;
        // only then is the screen torn down and the link delivered.
        await { email.get().supportFragmentManager.fragments.none { it is EmailInputFragment } }
        email.pause().stop().destroy()
        main.newIntent(view("https://app.example/__/auth/links?mode=signIn&oobCode=1"))
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(PersonalizeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("reader", Firebase.auth.currentUser!!.displayName)
        // The personalize screen is the only activity that the sign-in link starts.
        assertNull(shadowOf(app).nextStartedActivity)
        // At the start too (MainActivity is single-task): the NFT tab opens on its Upcoming projects page.
        main.pause().stop().destroy()
        // Destroying the first instance lets a new MainActivity take the NFT link as its launch
        // intent.
        upcomingShown(Robolectric.buildActivity(MainActivity::class.java, view("https://portal.example/nft/upcoming-projects")).setup().get())
    }

    /** The NFT tab's pager on Upcoming projects (page 1), its list showing rows. */
    private fun upcomingShown(main: MainActivity) = await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Rows appear only after the list's data loads, so both conditions are rechecked after
        // each 300 ms idle until both hold.
        main.fragments().any { it is NftFragment && it.binding.vPager.currentItem == 1 } &&
            main.fragments().any { it is TalvoViaFragment && it.view?.allViews?.any { v -> v is RecyclerView && v.isShown && v.childCount > 0 } == true }
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /**
     * Waits for the next started intent, checks that it targets the given activity, and returns
     * the Parcelable stored under BundleSerializer.key(0) in its data bundle; a missing bundle or
     * value fails at the non-null assertions.
     */
    private fun <T : Parcelable> started(activity: Class<*>): T {
        await { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(activity.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        return intent.getBundleExtra("data")!!.getParcelable<T>(BundleSerializer.key(0))!!
    }
}
