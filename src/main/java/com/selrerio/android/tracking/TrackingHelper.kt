package com.selrerio.android.tracking

import adsapi.AdLoadError

import adsinternal.AdConfiguration
import adsinternal.AdEventDispatcher
import adsinternal.AdEventListener
import adsinternal.AdExecutors
import adsinternal.AdFlags
import adsinternal.AdFuture
import adsinternal.AdJsonParser
import adsinternal.AdListenerImpl
import adsinternal.AdMetadataListener
import adsinternal.AdRequestInfo
import adsinternal.AdResponseBatch
import ads2.AdWebView
import adsinternal.AdWebViewClient
import adsinternal.ByteArrayRequestBody
import adsinternal.ByteArraySources
import adsinternal.ByteHolder
import adsinternal.CacheDirectorySupplier
import adsinternal.CachingSource
import adsinternal.ClickPayload
import adsinternal.DataSource
import adsinternal.EmptyResultRunnable
import adsinternal.EngineCallback
import adsinternal.EngineFuture
import adsinternal.EngineLoader
import adsinternal.FailureRelay
import adsinternal.FlagDefinition
import adsinternal.FlagStore
import adsinternal.ListenerHandle
import adsinternal.ListenerPair
import adsinternal.LoadSession
import adsinternal.LoadStateListener
import adsinternal.MediaHost
import adsinternal.MediationAdapterWrapper
import adsinternal.MediationCallback
import adsinternal.ParsableBits
import adsinternal.ParsableBytes
import adsinternal.ProgramMapReader
import adsinternal.RenderTracker
import adsinternal.RequestBody
import adsinternal.RequestBodyFactory
import adsinternal.ResponseMetadata
import adsinternal.ResultCallback
import adsinternal.ResultConsumer
import adsinternal.RewardPayload
import adsinternal.SectionPayloadHandler
import adsinternal.SectionReader
import adsinternal.SequentialLoader
import adsinternal.SignalLatencyLogger
import adsinternal.SignalMerger
import adsinternal.SignalRequest
import adsinternal.SignalSource
import adsinternal.SourceFactory
import adsinternal.SourceListener
import adsinternal.TimeOffsetAdjuster
import adsinternal.TrackIdAllocator
import adsinternal.TrackOutputSink
import adsinternal.TsStreamExtractor
import adsinternal.UriListCallback
import adsinternal.UrlLoadErrorListener
import adsinternal.ValueProvider
import adsinternal.VideoPayload
import adsinternal.WebViewLoader

import adtasks.ClickUrlProcessor
import adtasks.NextItemLoader

import adutil.AdLog
import adutil.LoadCompletion

import analytics.TrackerHolder

import android.content.Context
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.widget.Toast

import androidx.appcompat.widget.w_2

import com.apptentive.android.sdk.Apptentive
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.internal.ads.a0_2
import com.google.android.gms.internal.ads.zzbtv
import com.google.android.gms.internal.ads.zzwl

import core.AdServices

import customevent.CustomEventListener

import execution.ExecutionContext

import futures.FutureCallbackRunnable

import js.JsValue
import js.RequestFactory

import logging.LogHelper

import measurement.MeasurementService

import mediation.BannerAdListener
import mediation.MediationLoadCallback

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor

import org.json.JSONObject

/**
 * One class serves many callback roles. The constructor fixes kind, and kind decides how target
 * and value must be cast. Calling a method meant for another kind fails with a ClassCastException.
 */
class TrackingHelper : ResultConsumer, CustomEventListener, ResultCallback, UrlLoadErrorListener, LoadStateListener,
    EngineCallback, MediationLoadCallback, RequestBodyFactory, SourceFactory, ValueProvider, SectionPayloadHandler,
    CacheDirectorySupplier, RequestFactory {
    // Selects which of the combined roles this instance plays; set by each constructor.
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null
    @JvmField
    var value: Any? = null

    /**
     * The processor is kept in value and the callback in target, the reverse of most constructors.
     */
    constructor(processor: ClickUrlProcessor?, callback: UriListCallback?) {
        kind = 3
        value = processor
        target = callback
    }

    constructor(context: Context?) {
        kind = 27
        target = context
        value = null
    }

    constructor(target: Context?, flavor: String) {
        kind = 0
        this.target = target
        this.value = flavor
    }

    constructor(adapter: CustomEventAdapter?, listener: BannerAdListener?) {
        kind = 2
        target = adapter
        value = listener
    }

    constructor(context: ExecutionContext?, name: String?) {
        kind = 28
        target = context
        value = name
    }

    /**
     * Name goes into value and version into target. Unlike create, this does no checks.
     */
    constructor(name: String?, version: String?) {
        kind = 22
        value = name
        target = version
    }

    constructor(url: String?, completion: LoadCompletion?) {
        kind = 1
        value = url
        target = completion
    }

    constructor(executor: Executor?, sources: Set<*>?) {
        kind = 20
        value = executor
        target = sources
    }

    constructor(service: MeasurementService?) {
        kind = 29
        value = service
    }

    constructor(json: JSONObject?, parser: AdJsonParser?) {
        kind = 17
        target = json
        value = parser
    }

    constructor(factory: RequestBodyFactory?, prefix: ByteArray?) {
        kind = 12
        target = factory
        value = prefix
    }

    constructor(adapter: MediationAdapterWrapper?, callback: MediationCallback?) {
        kind = 9
        value = adapter
        target = callback
    }

    constructor(future: EngineFuture?, loader: EngineLoader?) {
        kind = 8
        target = future
        value = loader
    }

    constructor(host: MediaHost?, upstream: SourceFactory?) {
        kind = 13
        target = host
        value = upstream
    }

    constructor(session: LoadSession?, request: AdRequestInfo?) {
        kind = 21
        value = session
        target = request
    }

    constructor(loader: SequentialLoader?, callback: ResultCallback?) {
        kind = 15
        value = loader
        target = callback
    }

    constructor(dispatcher: AdEventDispatcher?, name: String?) {
        kind = 14
        target = dispatcher
        value = name
    }

    constructor(dispatcher: AdEventDispatcher?, payload: ClickPayload?) {
        kind = 10
        target = dispatcher
        value = payload
    }

    constructor(dispatcher: AdEventDispatcher?, payload: VideoPayload?) {
        kind = 11
        target = dispatcher
        value = payload
    }

    constructor(dispatcher: AdEventDispatcher?, payload: RewardPayload?) {
        kind = 7
        target = dispatcher
        value = payload
    }

    constructor(loader: WebViewLoader?, webView: AdWebView?) {
        kind = 16
        target = loader
        value = webView
    }

    constructor(tracker: RenderTracker?, webView: AdWebView?) {
        kind = 19
        target = tracker
        value = webView
    }

    constructor(request: SignalRequest?) {
        kind = 23
        value = request
    }

    constructor(configuration: AdConfiguration?, metadata: ResponseMetadata?) {
        kind = 18
        target = configuration
        value = metadata
    }

    constructor(first: LongArray?, second: LongArray?) {
        kind = 25
        target = first
        value = second
    }

    /**
     * value wraps target, so bytes written through the data stream collect in the 512-byte-initial
     * buffer.
     */
    constructor() {
        kind = 4
        target = ByteArrayOutputStream(512)
        value = DataOutputStream(target as ByteArrayOutputStream)
    }

    /**
     * The 4-byte scratch buffer holds exactly one association-table entry.
     */
    constructor(extractor: TsStreamExtractor?) {
        kind = 26
        value = extractor
        target = ParsableBits(ByteArray(4), 4, 0)
    }

    /**
     * Apptentive is always engaged. The log line is written only in the "QC" and "dev" flavors,
     * and the toast appears only there when tracking is enabled.
     */
    fun trackEvent(event: String?) {
        Apptentive.engage(target as Context, event)

        val flavor = value as String
        if (flavor == "QC" || flavor == "dev") {
            val message = "track Analytics with event=$event"
            LogHelper.log(message)
            if (TrackerHolder.trackingEnabled) {
                Toast.makeText(target as Context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun createRequest(jsValue: JsValue?): ExecutionContext {
        // The binding is set on the object returned by copy(), not on target.
        val context = (target as ExecutionContext).copy()
        context.set(value as String?, jsValue)
        return context
    }

    override fun onDispatch(result: Any?) {
        // The result is not used.
    }

    /**
     * The completion receives null on failure, so its caller sees no result instead of an
     * exception.
     */
    override fun onErrorResponse(error: zzwl) {
        val url = value as String?
        val details = error.toString()
        AdLog.warn("Failed to load URL: $url\n$details")
        (target as LoadCompletion).complete(null)
    }

    /**
     * Parses an MPEG-TS program association table. A table id other than 0 is not a PAT, so it is
     * ignored.
     */
    override fun parseTable(data: ParsableBytes) {
        if (data.readUnsignedByte() != 0) {
            return
        }
        // Bit 0x80 of the second byte is the section syntax indicator. Without it the section has
        // no standard header, so it is dropped.
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the header: the low length byte, the two-byte stream id, the version
        // byte and the two section-number bytes.
        data.skipBytes(6)
        // Each entry is 4 bytes, so 12 bytes left gives 3 entries.
        val entryCount = data.bytesLeft() / 4
        for (i in 0 until entryCount) {
            // Copies one entry into the 4-byte scratch buffer. For example, bytes 00 01 E1 00 give
            // program 1, three reserved bits, then PID 0x100.
            data.readBytesInto(target as ParsableBits, 4)
            val programNumber = (target as ParsableBits).readBits(16)
            (target as ParsableBits).skipBits(3)
            // Program number 0 points to network information, not a program map, so its PID is
            // skipped.
            if (programNumber == 0) {
                (target as ParsableBits).skipBits(13)
            } else {
                val pid = (target as ParsableBits).readBits(13)
                // A reader is added only for a PID seen for the first time. Repeated tables
                // therefore neither replace readers nor raise pendingTables twice.
                if ((value as TsStreamExtractor).readers.get(pid) == null) {
                    val extractor = value as TsStreamExtractor
                    extractor.readers.put(pid, SectionReader(ProgramMapReader(extractor, pid)))
                    (value as TsStreamExtractor).pendingTables++
                }
            }
        }
        (value as TsStreamExtractor).readers.remove(0)
    }

    /**
     * Order matters here. The tracker is marked done before the web view finishes and its client
     * is reset.
     */
    override fun onStop(result: Boolean) {
        val tracker = target as RenderTracker
        val webView = value as AdWebView
        tracker.markDone()
        webView.onLoadFinished()
        (webView.getClient() as AdWebViewClient).reset()
    }

    /**
     * The result is routed by kind. Any kind other than 3, 15 or 18 is treated as a LoadSession
     * with an AdRequestInfo.
     */
    override fun onCallback(result: Any?) {
        when (kind) {
            3 -> {
                val list = result as ArrayList<*>?
                try {
                    (target as UriListCallback).onUrisReady(list)
                    // The callback is told first. If it throws RemoteException, the click pings
                    // below are skipped.
                    if ((value as ClickUrlProcessor).rewriteEnabled) {
                        for (uri in list as ArrayList<Uri>) {
                            if (ClickUrlProcessor.isClickUrl(uri)) {
                                // Each click URL gets the processor's click parameter set to "1"
                                // before it is pinged.
                                val tagged = ClickUrlProcessor.withQueryParameter(
                                    uri, (value as ClickUrlProcessor).clickParamName, "1"
                                )
                                (value as ClickUrlProcessor).urlPinger.ping(tagged.toString())
                            }
                        }
                    }
                } catch (e: RemoteException) {
                    AdLog.error("", e)
                }
            }
            15 -> {
                val batch = result as AdResponseBatch
                val loader = value as SequentialLoader
                val items = batch.items
                val callback = target as ResultCallback
                // Each item is chained onto the future built so far, so items run in list order on
                // the loader's executor.
                if (items != null && !items.isEmpty()) {
                    var future: AdFuture = a0_2.b(null)
                    for (item in items as List<AdFuture>) {
                        future = a0_2.o(
                            a0_2.m(future, Throwable::class.java, FailureRelay(callback), loader.executor),
                            NextItemLoader(loader, callback, item),
                            loader.executor
                        )
                    }
                    val onDone = w_2(loader, callback)
                    val executor = loader.executor
                    future.addListener(FutureCallbackRunnable(future, onDone), executor)
                } else {
                    // A null or empty batch skips the chain, and the callback is still called on
                    // the loader's executor.
                    loader.executor.execute(EmptyResultRunnable(callback))
                }
            }
            18 -> (result as AdWebView).configure(target as AdConfiguration?, value as ResponseMetadata?)
            else -> ((value as LoadSession).handle as ListenerHandle).listener.onLoaded(target as AdRequestInfo?)
        }
    }

    /**
     * Requests one signal per source, then merges them all on the executor held in value.
     */
    fun collectSignals(input: Any?): AdFuture {
        val futures = ArrayList<AdFuture>((target as Set<*>).size)
        for (source in target as Set<SignalSource>) {
            val future = source.getSignal()
            if (AdFlags.signalLatencyLogging.get() as Boolean) {
                // The start time is taken after getSignal returns, and only while the latency flag
                // is on.
                val startTime = AdServices.instance.clock.now()
                future.addListener(SignalLatencyLogger(source, startTime), AdExecutors.background)
            }
            futures.add(future)
        }
        return a0_2.r(futures).g(SignalMerger(futures, input), value as Executor)
    }

    override fun onAdFailedToLoad(error: AdLoadError) {
        try {
            val adapterName = (value as MediationAdapterWrapper).adapter.javaClass.canonicalName
            val code = error.code
            val message = error.message
            val domain = error.domain
            // The adapter name is joined straight onto the message text, with no separator.
            AdLog.debug(
                "${adapterName}failed to load mediation ad: ErrorCode = $code. ErrorMessage = $message. ErrorDomain = $domain"
            )
            (target as MediationCallback).onAdFailedToLoadWithError(error.toInternalError())
            (target as MediationCallback).onAdFailedToLoadWithMessage(error.code, error.message)
            (target as MediationCallback).onAdFailedToLoadWithCode(error.code)
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    /**
     * Returns a single listener registered on the background executor.
     */
    fun eventListeners(listener: AdListenerImpl?): Set<ListenerPair<AdEventListener>> {
        val executor = AdExecutors.background
        return Collections.singleton(ListenerPair<AdEventListener>(listener, executor))
    }

    fun metadataListeners(listener: AdListenerImpl?): Set<ListenerPair<AdMetadataListener>> {
        val executor = AdExecutors.background
        return Collections.singleton(ListenerPair<AdMetadataListener>(listener, executor))
    }

    override fun onFailure(error: Throwable?) {
        when (kind) {
            3 -> try {
                val callback = target as UriListCallback
                callback.onError("Internal error: ${error!!.message}")
            } catch (e: RemoteException) {
                AdLog.error("", e)
            }
            // The callback hears of the failure before the loader is marked finished.
            15 -> {
                (target as ResultCallback).onFailure(error)
                SequentialLoader.onFinished(value as SequentialLoader?)
            }
            // Failures are ignored for kind 18.
            18 -> return
            else -> ((value as LoadSession).handle as ListenerHandle).listener.onFailed(target as AdRequestInfo?, error)
        }
    }

    /**
     * The "volley" directory under the cache dir is built on first call and kept in value.
     */
    override fun getCacheFile(): File {
        if (value as File? == null) {
            value = File((target as Context).cacheDir, "volley")
        }
        return value as File
    }

    override fun provide(): Any? {
        val flag = target as FlagDefinition
        return (value as FlagStore).read(flag.key)
    }

    /**
     * Each call builds a new upstream source wrapped in its own caching source.
     */
    override fun createSource(): DataSource {
        val host = target as MediaHost
        val upstream = value as SourceFactory
        return CachingSource(host.context, upstream.createSource(), host.options, host.extras, host, SourceListener(host))
    }

    override fun getRequestBody(): RequestBody {
        val factory = target as RequestBodyFactory
        val prefix = value as ByteArray
        val mode = ByteArraySources.MODE
        val body = factory.getRequestBody()
        val holder = ByteHolder(prefix)
        // The prefix length is passed with the holder and the body from the wrapped factory.
        return ByteArrayRequestBody(holder, prefix.size, body)
    }

    /**
     * The waiting future is failed before the loader is released.
     */
    override fun onEngineUnavailable() {
        (target as EngineFuture).fail(zzbtv("Unable to obtain a JavascriptEngine."))
        (value as EngineLoader).release()
    }

    override fun onUpdate(adjuster: TimeOffsetAdjuster?, output: TrackOutputSink?, idAllocator: TrackIdAllocator?) {
        // Nothing to set up.
    }

    companion object {
        /**
         * Rejects a null or empty name or version before building a kind 22 instance.
         */
        @JvmStatic
        fun create(name: String?, version: String?): TrackingHelper {
            if (TextUtils.isEmpty(name)) {
                throw IllegalArgumentException("Name is null or empty")
            }
            if (TextUtils.isEmpty(version)) {
                throw IllegalArgumentException("Version is null or empty")
            }
            return TrackingHelper(name, version)
        }
    }
}
