package app.component

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.FragmentDialogDelegate
import com.selrerio.android.MainViewModel
import com.selrerio.android.`MainViewModel$handleSignInLink$2$1$1`
import com.selrerio.android.`MainViewModel$handleSignInLink$2$1$2$1`
import com.selrerio.android.`MainViewModel$handleSignInLink$2$1$3$1`
import com.selrerio.android.R
import com.selrerio.android.model.Share
import com.selrerio.android.util.FragmentViewBindingDelegate
import com.selrerio.android.util.`FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`
import com.selrerio.android.util.`LoadingDialogDelegate$1$1`
import com.selrerio.android.view.articledetail.ArticleDetailFragment
import com.selrerio.android.view.articledetail.`ArticleDetailViewModel$onClickBookmark$1`
import com.selrerio.android.view.articledetail.`ArticleDetailViewModel$onClickShare$1`
import com.selrerio.android.view.editCategory.EditCategoryFragment
import com.selrerio.android.view.feed.FeedPagerFragment
import com.selrerio.android.view.home.HomeFragment
import com.selrerio.android.view.miteVel.MiteVelPagerFragment
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileFragment
import com.selrerio.android.view.velveDex.VelveDexFragment
import com.selrerio.android.view.nordaVo.NordaVoFragment
import com.selrerio.android.view.publisher.PublisherDetailFragment
import com.selrerio.android.view.publisher.`PublisherDetailViewModel$onClickShare$1`
import com.selrerio.android.view.share.ShareActivity
import com.selrerio.android.view.share.`ShareActivity$processToSaveImage$1`
import com.selrerio.model.Category
import com.selrerio.model.MiteVelCategory
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.encoders.EncodingException
import td.j0_2
import u0.DataStoreFile
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One callback object for many listeners; [kind] selects which target and behaviour apply.
class SwitchCallback private constructor(
    val kind: Int,
    val target: Any?,
) : pb.c_2, SwipeRefreshLayout.h_2, androidx.lifecycle.v_2, Toolbar.f_2, pc.f_2.b_2,
    p0_2.a_2, NavigationBarView.b_2, androidx.activity.result.a_2,
    i9.a_2.a_3, h9.m_2.d_2, h9.m_2.b_2,
    ne.a_2.a_3, pb.a_2, pb.f_2 {

    /**
     * Kind 15 sends one upload request through target's backend and maps every outcome to a
     * status-code result. Every other kind groups cursor rows into target's map.
     */
    override fun a(obj: Any?): Any? = when (kind) {
        15 -> run {
            val backend = target as y8.c_2
            val request = obj as y8.c_2.a_2
            d.b_2.a("CctTransportBackend", "Making request to: %s", request.a)
            val httpURLConnection = request.a.openConnection() as HttpURLConnection
            // Connect timeout is 30 000 ms, or 30 s. The read timeout comes from the backend's
            // `g`.
            httpURLConnection.setConnectTimeout(30000)
            httpURLConnection.setReadTimeout(backend.g)
            httpURLConnection.setDoOutput(true)
            // Redirects are not followed here. A 301, 302 or 307 is returned below with its
            // Location as a URL, so the caller decides whether to resend.
            httpURLConnection.setInstanceFollowRedirects(false)
            httpURLConnection.setRequestMethod("POST")
            httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s %s", "3.1.0", "android/"))
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
            httpURLConnection.setRequestProperty("Content-Type", "application/json")
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")

            val apiKey = request.c
            if (apiKey != null) {
                // The API-key header is sent only when the request carries a key.
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
            }
            try {
                val outputStream = httpURLConnection.getOutputStream()
                try {
                    val gZIPOutputStream = GZIPOutputStream(outputStream)
                    try {
                        val encoder = backend.a
                        val requestBody = request.b
                        val bufferedWriter = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                        (encoder as ie.d_2).a(requestBody, bufferedWriter)
                    } catch (error: Throwable) {
                        // The stream is closed even when encoding fails. A close error is attached
                        // as suppressed, so the encoding error is the one rethrown.
                        try {
                            gZIPOutputStream.close()
                        } catch (closeError: Throwable) {
                            error.addSuppressed(closeError)
                        }
                        throw error
                    }
                    // Closing the gzip stream writes the gzip trailer. It must finish before
                    // getResponseCode, or the server receives a truncated body.
                    gZIPOutputStream.close()
                } catch (failure: Throwable) {
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (closeError: Throwable) {
                            failure.addSuppressed(closeError)
                        }
                    }
                    throw failure
                }
                outputStream?.close()
            } catch (e: ConnectException) {
                d.b_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                return@run y8.c_2.b_2(500, null, 0L)
            } catch (e: UnknownHostException) {
                d.b_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                return@run y8.c_2.b_2(500, null, 0L)
            } catch (e: EncodingException) {
                d.b_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return@run y8.c_2.b_2(400, null, 0L)
            } catch (e: IOException) {
                d.b_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return@run y8.c_2.b_2(400, null, 0L)
            }

            val responseCode = httpURLConnection.getResponseCode()
            d.b_2.h("CctTransportBackend", "Status Code: $responseCode")
            d.b_2.h("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"))
            d.b_2.h("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"))
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                val headerField = httpURLConnection.getHeaderField("Location")
                return@run y8.c_2.b_2(responseCode, URL(headerField), 0L)
            }
            // Any status other than 200 or the three redirects is returned with no URL, a
            // next-request time of 0, and no response body read.
            if (responseCode != 200) {
                return@run y8.c_2.b_2(responseCode, null, 0L)
            }

            val inputStream = httpURLConnection.inputStream
            inputStream.use {
                // The response is decompressed only when the server labels it gzip. Otherwise the
                // raw stream is parsed. `use` closes both streams.
                val gZIPInputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                gZIPInputStream.use {
                    // Only field `a` of the parsed response is kept, and it becomes the result's
                    // next-request time in milliseconds.
                    val nextRequestMillis = (com.google.android.datatransport.cct.internal.j_2.a(BufferedReader(InputStreamReader(gZIPInputStream))) as z8.h_2).a
                    y8.c_2.b_2(responseCode, null, nextRequestMillis)
                }
            }
        }

        else -> run {
            // Column 0 is the event id; columns 1 and 2 become one entry in that id's set. The set
            // is created on the first row for an id. The result is the mutated map, and null is
            // returned. An empty cursor leaves the map unchanged.
            @Suppress("UNCHECKED_CAST")
            val metadataByEventId = target as MutableMap<Long, MutableSet<h9.m_2.c_2>>
            val cursor = obj as Cursor
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var set = metadataByEventId[eventId]
                if (set == null) {
                    set = HashSet()
                    metadataByEventId[eventId] = set
                }
                set.add(h9.m_2.c_2(cursor.getString(1), cursor.getString(2), null))
            }
            null
        }
    }

    /**
     * Receives the storage-permission result. Granted starts saving the image in the activity's
     * scope. Denied shows a dialog whose OK and Cancel buttons only dismiss it.
     */
    override fun b(obj: Any?) {
        val activity = target as ShareActivity
        val granted = obj as Boolean

        if (granted) {
            val scope = p.c_2.b(activity)
            DataStoreFile.k(scope, null, null, `ShareActivity$processToSaveImage$1`(activity, null), 3, null)
        } else {
            val builder = cc.b_2(activity)
            val string = activity.getString(R.string.no_storage_permission)
            builder.a.f = string
            builder.d(activity.getString(R.string.ok), null)
            builder.c(activity.getString(R.string.cancel), null)
            builder.b()
        }
    }

    /**
     * `obj` is ignored; the returned task is built from the response captured at construction.
     */
    override fun c(obj: Any?): pb.g_2 {
        val fetchResponse = target as com.google.firebase.remoteconfig.internal.a_2.a_3
        return pb.j_2.e(fetchResponse)
    }

    /**
     * Kinds 16 and 17 delegate to their target. The remaining kind calls `uploader.c.b` for every
     * context returned by `uploader.b.z()`, then returns null.
     */
    override fun d(): Any? = when (kind) {
        16 -> (target as h9.d_2).h()

        17 -> (target as h9.c_2).a()

        else -> run {
            val uploader = target as g9.i_2
            for (transportContext in uploader.b.z()) {
                uploader.c.b(transportContext, 1)
            }
            null
        }
    }

    override fun e(provider: ne.b_2) {
        val component = target as qd.b_2
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // Stores the provided native component in `component.b` once it becomes available.
        component.b.set(provider.get() as qd.a_2)
    }

    /**
     * `position` indexes the adapter's items, so the tab count must match the adapter. The root of
     * custom_tab must be a TextView. `tab.b()` applies the custom view set in `e`.
     */
    override fun f(tab: pc.d_2.g_2, position: Int) {
        when (kind) {
            6 -> {
                val fragment = target as FeedPagerFragment
                val inflate = fragment.getLayoutInflater().inflate(R.layout.custom_tab, null)
                val textView = inflate as TextView
                textView.setText(fragment.getString((fragment.feedPagerAdapter.getItems().get(position) as Category).stringResId))
                tab.e = inflate
                tab.b()
            }

            else -> {
                val fragment = target as MiteVelPagerFragment
                val inflate = fragment.getLayoutInflater().inflate(R.layout.custom_tab, null)
                val textView = inflate as TextView
                textView.setText(fragment.getString((fragment.miteVelPagerAdapter.getItems().get(position) as MiteVelCategory).titleRes))
                tab.e = inflate
                tab.b()
            }
        }
    }

    /**
     * Kind 2 accepts a null owner and then registers nothing. Kind 3 expects a non-null owner.
     */
    override fun g(obj: Any?) {
        when (kind) {
            2 -> run {
                val delegate = target as FragmentViewBindingDelegate
                (obj as androidx.lifecycle.o_2?)?.getLifecycle()?.a(`FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`(delegate))
            }

            else -> run {
                val delegate = target as FragmentDialogDelegate
                (obj as androidx.lifecycle.o_2).getLifecycle().a(`LoadingDialogDelegate$1$1`(delegate))
            }
        }
    }

    /**
     * Kind 23 deletes the report's session files only after the task succeeds, then returns true.
     * On failure the files stay and false is returned. Other kinds count the latch down whatever
     * the outcome, so a waiter is released on failure too.
     */
    override fun j(task: pb.g_2): Any? = when (kind) {
        23 -> run {
            val coordinator = target as j0_2
            var enqueued = false
            if (task.q()) {
                val report = task.m() as com.google.firebase.crashlytics.internal.common.a_2
                val message = "Crashlytics report successfully enqueued to DataTransport: " + report.b()
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                val fileStore = coordinator.b
                val sessionId = report.b()
                val filter = yd.b_2(sessionId)
                // Matching files are gathered from three directories of the file store, all
                // filtered by the same session id.
                for (file in yd.g_2.a(yd.g_2.e(fileStore.c, filter), yd.g_2.e(fileStore.e, filter), yd.g_2.e(fileStore.d, filter))) {
                    file.delete()
                }
                enqueued = true
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l())
            }
            enqueued
        }

        else -> run {
            val latch = target as CountDownLatch
            latch.countDown()
            null
        }
    }

    /**
     * On success the sign-in continuation runs. A failure with an exception runs the error
     * coroutine. The third coroutine runs when there is no exception, or when launching the error
     * coroutine yields null.
     */
    override fun o(task: pb.g_2) {
        val viewModel = target as MainViewModel
        if (task.q()) {
            val scope = q.c_2.f(viewModel)
            DataStoreFile.k(scope, null, null, `MainViewModel$handleSignInLink$2$1$1`(viewModel, null), 3, null)
        } else {
            val e = task.l()
            if (e == null || DataStoreFile.k(q.c_2.f(viewModel), null, null, `MainViewModel$handleSignInLink$2$1$2$1`(e, viewModel, null), 3, null) == null) {
                DataStoreFile.k(q.c_2.f(viewModel), null, null, `MainViewModel$handleSignInLink$2$1$3$1`(viewModel, null), 3, null)
            }
        }
    }

    /**
     * Returns true only when the item matches an action this kind handles. Other items fall
     * through to the toolbar's default handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var handled = false
        when (kind) {
            4 -> {
                val fragment = target as ArticleDetailFragment
                when (item.itemId) {
                    R.id.action_bookmark -> {
                        val viewModel = fragment.viewModel
                        DataStoreFile.k(q.c_2.f(viewModel), null, null, `ArticleDetailViewModel$onClickBookmark$1`(viewModel, null), 3, null)
                        handled = true
                    }

                    R.id.action_share -> {
                        val viewModel = fragment.viewModel
                        DataStoreFile.k(q.c_2.f(viewModel), null, null, `ArticleDetailViewModel$onClickShare$1`(viewModel, null), 3, null)
                        handled = true
                    }
                }
            }

            5 -> {
                val fragment = target as EditCategoryFragment
                if (item.itemId == R.id.action_close) {
                    // Closing goes back through the activity's back handling rather than popping a
                    // fragment directly.
                    fragment.requireActivity().onBackPressed()
                    handled = true
                }
            }

            10 -> {
                val fragment = target as NftCollectionProfileFragment
                if (item.itemId == R.id.action_share) {
                    val viewModel = fragment.viewModel
                    handled = viewModel.nav.slug.length > 0
                    val builder = if (handled) {
                        // Production host unless the build flavor is "dev".
                        Uri.Builder().scheme("https").authority(
                            if ("prod" != "dev") {
                                "portal.example"
                            } else {
                                "dev.portal.example"
                            }
                        ).appendPath("nft").appendPath("rarity").appendPath(viewModel.nav.slug)
                            .appendQueryParameter("slug", viewModel.nav.slug)
                    } else {
                        null
                    }

                    val string = builder?.build()?.toString()
                    if (string != null) {
                        viewModel.shareEvent.G(
                            Share(
                                link = string,
                            ),
                        )
                    }
                    // The share item counts as handled even when the slug is empty and no share
                    // event is emitted.
                    handled = true
                }
            }

            11 -> {
                val fragment = target as VelveDexFragment
                if (item.itemId == R.id.action_share) {
                    val viewModel = fragment.viewModel
                    val ownerAddress = viewModel.ownerAddress
                    val isEmpty = ownerAddress == null || ownerAddress.length == 0
                    // A link needs both a non-empty owner address and a non-null slug. The address
                    // fills the last path segment and the `slug` parameter; the slug goes in
                    // `activeItemId`.
                    val builder = if (isEmpty || viewModel.nftSlug == null) {
                        null
                    } else {
                        // Production host unless the build flavor is "dev".
                        Uri.Builder().scheme("https").authority(
                            if ("prod" != "dev") {
                                "portal.example"
                            } else {
                                "dev.portal.example"
                            }
                        ).appendPath("nft").appendPath("rarity").appendPath(viewModel.ownerAddress)
                            .appendQueryParameter("slug", viewModel.ownerAddress)
                            .appendQueryParameter("activeItemId", viewModel.nftSlug.toString())
                    }

                    val string2 = builder?.build()?.toString()
                    if (string2 != null) {
                        viewModel.shareEvent.G(
                            Share(
                                link = string2,
                            ),
                        )
                    }
                    handled = true
                }
            }

            else -> {
                val fragment = target as PublisherDetailFragment
                if (item.itemId == R.id.action_share) {
                    val viewModel = fragment.viewModel
                    DataStoreFile.k(q.c_2.f(viewModel), null, null, `PublisherDetailViewModel$onClickShare$1`(viewModel, null), 3, null)
                    handled = true
                }
            }
        }

        return handled
    }

    /**
     * Each constructor fixes `kind`, and every method casts `target` by that code. A method must
     * be called only for the kinds it handles. For example, `f` treats every kind other than 6 as
     * a MiteVelPagerFragment.
     */
    constructor(database: SQLiteDatabase) : this(20, database)

    constructor(viewModel: MainViewModel) : this(0, viewModel)

    constructor(delegate: FragmentViewBindingDelegate) : this(2, delegate)

    constructor(fragment: ArticleDetailFragment) : this(4, fragment)

    constructor(fragment: EditCategoryFragment) : this(5, fragment)

    constructor(fragment: FeedPagerFragment) : this(6, fragment)

    constructor(fragment: HomeFragment) : this(8, fragment)

    constructor(fragment: MiteVelPagerFragment) : this(9, fragment)

    constructor(fragment: NftCollectionProfileFragment) : this(10, fragment)

    constructor(fragment: VelveDexFragment) : this(11, fragment)

    constructor(fragment: NordaVoFragment) : this(12, fragment)

    constructor(fragment: PublisherDetailFragment) : this(13, fragment)

    constructor(activity: ShareActivity) : this(14, activity)

    constructor(fetchResponse: com.google.firebase.remoteconfig.internal.a_2.a_3) : this(25, fetchResponse)

    constructor(uploader: g9.i_2) : this(18, uploader)

    constructor(source: h9.c_2) : this(17, source)

    constructor(source: h9.d_2) : this(16, source)

    constructor(source: h9.s_2) : this(19, source)

    constructor(map: Map<*, *>) : this(21, map)

    constructor(latch: CountDownLatch) : this(24, latch)

    constructor(source: l3.h_2) : this(1, source)

    constructor(source: og.a_2) : this(7, source)

    constructor(component: qd.b_2) : this(22, component)

    constructor(coordinator: j0_2) : this(23, coordinator)

    constructor(delegate: FragmentDialogDelegate) : this(3, delegate)

    constructor(backend: y8.c_2) : this(15, backend)
}
