/*
 * Task step that builds an ad web view for a native ad, wires its client listeners and JavaScript
 * handlers, and starts loading HTML. Its result is a ResultHolder wrapping that web view. Which
 * constructor ran decides the branch: a NativeAdFactory owner sets stage 1 and takes the default
 * branch, and a NativeAdSource owner sets stage 0. In both branches the load listener gets the
 * holder before loading starts.
 */
package ads2;

import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzcmw;

import adclient.ClientInfo;

public final class NativeAdTask implements TaskFunction {
    /**
     * Fixed by the constructor, 1 for a factory owner and 0 for a source owner; call relies on it
     * to cast owner correctly.
     */
    public final int stage;
    public final Object owner;
    public final zzbdl request;
    public final AdRequest adRequest;
    public final AdOptions options;
    public final String htmlBaseUrl;
    public final String htmlContent;

    public NativeAdTask(NativeAdFactory nativeAdFactory, zzbdl request, AdRequest adRequest,
                        AdOptions options, String htmlBaseUrl, String htmlContent) {
        this.stage = 1;
        this.owner = nativeAdFactory;
        this.request = request;
        this.adRequest = adRequest;
        this.options = options;
        this.htmlBaseUrl = htmlBaseUrl;
        this.htmlContent = htmlContent;
    }

    public NativeAdTask(NativeAdSource nativeAdSource, zzbdl request, AdRequest adRequest,
                        AdOptions options, String htmlBaseUrl, String htmlContent) {
        this.stage = 0;
        this.owner = nativeAdSource;
        this.request = request;
        this.adRequest = adRequest;
        this.options = options;
        this.htmlBaseUrl = htmlBaseUrl;
        this.htmlContent = htmlContent;
    }

    @Override
    public final TaskResult call(Object prev) throws zzcmw {
        // Any stage other than 0 takes the default branch, so a mismatch between stage and owner
        // type would raise ClassCastException.
        switch (this.stage) {
            default: {
                final NativeAdFactory nativeAdFactory = (NativeAdFactory) this.owner;
                zzbdl zzbdl = this.request;
                final AdRequest adRequest = this.adRequest;
                AdOptions adOptions = this.options;
                String str = this.htmlBaseUrl;
                String str2 = this.htmlContent;
                final AdWebView adWebView = nativeAdFactory.webViewFactory.create(zzbdl, adRequest, adOptions);
                // The holder exists before loading starts, so the ResponseHandler assigned below
                // can be handed it.
                ResultHolder resultHolder = new ResultHolder(adWebView);
                // With a custom layout the factory does its own web view setup and a fixed AdSize
                // is applied; otherwise the client is initialized from the shared delegate.
                if (nativeAdFactory.config.customLayout != null) {
                    nativeAdFactory.setUpWebView(adWebView);
                    ((AdWebViewImpl) adWebView).webView.setAdSize(new AdSize(5, 0, 0, 1));
                } else {
                    // The one delegate fills every listener slot of the client initializer, as
                    // AdListenerDelegate implements all those listener types.
                    AdListenerDelegate delegate = nativeAdFactory.listeners.delegate;
                    ((AdWebViewClient) ((AdWebViewImpl) adWebView).getWebViewClient()).initialize(
                            delegate, delegate, delegate, delegate, delegate, false, null,
                            new ClientInfo(nativeAdFactory.context, null),
                            null, null, nativeAdFactory.clickTracker, nativeAdFactory.impressionTracker,
                            nativeAdFactory.eventReporter, nativeAdFactory.signalProvider, null, delegate);
                    NativeAdFactory.configureWebView(adWebView);
                }
                ((AdWebViewClient) ((AdWebViewImpl) adWebView).getWebViewClient()).loadListener =
                        new ResponseHandler(nativeAdFactory, adWebView, resultHolder);
                ((AdWebViewImpl) adWebView).webView.loadHtml(str, str2, null);
                // The holder is returned right after loadHtml is called, not after the page
                // finishes.
                return resultHolder;
            }
            case 0: {
                final NativeAdSource nativeAdSource = (NativeAdSource) this.owner;
                zzbdl zzbdl = this.request;
                final AdRequest adRequest = this.adRequest;
                AdOptions adOptions = this.options;
                String str = this.htmlBaseUrl;
                String str2 = this.htmlContent;

                final AdWebView adWebView = nativeAdSource.webViewFactory.create(zzbdl, adRequest, adOptions);
                final ResultHolder resultHolder = new ResultHolder(adWebView);
                final AdListenerDelegate delegate = nativeAdSource.listeners.delegate;
                AdWebViewImpl adWebViewImpl = (AdWebViewImpl) adWebView;
                ((AdWebViewClient) adWebViewImpl.getWebViewClient()).initialize(
                        delegate, delegate, delegate, delegate, delegate, false, null,
                        new ClientInfo(nativeAdSource.context, null),
                        null, null, nativeAdSource.clickTracker, nativeAdSource.impressionTracker,
                        nativeAdSource.eventReporter, nativeAdSource.signalProvider, null, delegate);

                // The view-signals handler is registered only when its flag is on; the click-meta
                // handler below is always registered.
                if (ClientRuntime.instance.flagStore.get(Flags.nativeAdViewSignalsEnabled)) {
                    adWebViewImpl.webView.registerHandler("/getNativeAdViewSignals", JsHandlers.nativeAdViewSignals);
                }
                adWebViewImpl.webView.registerHandler("/getNativeClickMeta", JsHandlers.nativeClickMeta);
                ((AdWebViewClient) adWebViewImpl.getWebViewClient()).loadListener = new AdWebViewCallback(resultHolder);

                // Loading starts only after the handlers and load listener are in place, so
                // callbacks raised during the load have somewhere to go.
                adWebViewImpl.webView.loadHtml(str, str2, null);
                return resultHolder;
            }
        }
    }
}
