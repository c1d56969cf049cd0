/*
 * Serves asset getters from a NativeAdAssets object and routes listener, impression, click and
 * destroy calls to the NativeAdPresenter's tracker. Some getters read fields or string assets
 * while holding the assets object's lock; the others call the assets' own methods. Every presenter
 * call runs while holding the presenter's lock, so these calls are serialized with any other code
 * that locks the same presenter.
 */
package ads2;

import java.util.Collections;
import java.util.List;

import logging.AdLogger;
import tasks.CustomClickTask;
import wrapper.WrappedObject;

/**
 * Exposes a native ad's assets and forwards listener and event calls to its presenter.
 */
public final class NativeAdAdapter extends NativeAdStub {

  public final NativeAdAssets adData;
  public final String adUnitId;
  public final NativeAdPresenter adView;

  public NativeAdAdapter(
          String adUnitId,
          NativeAdPresenter adView,
          NativeAdAssets adData) {
    this.adUnitId = adUnitId;
    this.adView = adView;
    this.adData = adData;
  }

  @Override
  public final WrappedObject getAdChoicesContent() {
    return this.adData.getAdChoicesContent();
  }

  @Override
  public final String getBody() {
    return this.adData.getBody();
  }

  @Override
  public final List<?> getImages() {
    return this.adData.getImages();
  }

  @Override
  public final VideoControllerProxy getVideoController() {
    NativeAdAssets assets = this.adData;
    VideoControllerProxy videoController;
    // The field is read under the assets' lock, so it sees any write made under that same lock.
    synchronized (assets) {
      videoController = assets.videoController;
    }
    return videoController;
  }

  @Override
  public final String getCallToAction() {
    return this.adData.getCallToAction();
  }

  @Override
  public final String getHeadline() {
    return this.adData.getHeadline();
  }

  @Override
  public final String getAdvertiser() {
    NativeAdAssets assets = this.adData;
    String advertiser;
    synchronized (assets) {
      // Advertiser, price and store are each looked up by a string key through getStringAsset,
      // under the same lock.
      advertiser = assets.getStringAsset("advertiser");
    }
    return advertiser;
  }

  @Override
  public final double getStarRating() {
    NativeAdAssets assets = this.adData;
    double starRating;
    synchronized (assets) {
      starRating = assets.starRating;
    }
    return starRating;
  }

  @Override
  public final String getPrice() {
    NativeAdAssets assets = this.adData;
    String price;
    synchronized (assets) {
      price = assets.getStringAsset("price");
    }
    return price;
  }

  @Override
  public final String getStore() {
    NativeAdAssets assets = this.adData;
    String store;
    synchronized (assets) {
      store = assets.getStringAsset("store");
    }
    return store;
  }

  @Override
  public final MediaContentSource getMediaContent() {
    return this.adData.getMediaContent();
  }

  @Override
  public final IconImage getIcon() {
    return this.adData.getIcon();
  }

  /**
   * This is true only when the visible image list is non-empty and its holder is also set.
   */
  public final boolean hasValidAssets() {
    return !adData.getVisibleImages().isEmpty() && adData.getVisibleImagesHolder() != null;
  }

  public final void setAdListener(AdListenerBinder adListener) {
    NativeAdPresenter presenter = this.adView;
    synchronized (presenter) {
      presenter.tracker.setAdListener(adListener);
    }
  }

  public final void setAppEventListener(AppEventListenerBinder appEventListener) {
    NativeAdPresenter presenter = this.adView;
    synchronized (presenter) {
      presenter.tracker.setAppEventListener(appEventListener);
    }
  }

  @Override
  public final List<?> getVisibleImages() {
    // When the check fails, this returns the immutable Collections.emptyList instead of the asset
    // list.
    return hasValidAssets() ? adData.getVisibleImages() : Collections.emptyList();
  }

  public final void recordImpression() {
    NativeAdPresenter presenter = this.adView;
    synchronized (presenter) {
      presenter.tracker.recordImpression();
    }
  }

  public final void recordCustomClickGesture2() {
    NativeAdPresenter presenter = this.adView;
    synchronized (presenter) {
      AdViewBinding binding = presenter.adViewBinding;
      // With no ad view binding, no click task is queued and only a log line is written.
      if (binding == null) {
        AdLogger.log("Ad should be associated with an ad view before calling recordCustomClickGesture()");
      } else {
        // The task is told whether the binding is an AttachedAdViewBinding. Because it is handed
        // to the presenter's executor, when it runs depends on that executor.
        boolean attached = binding instanceof AttachedAdViewBinding;
        presenter.executor.execute(new CustomClickTask(presenter, attached));
      }
    }
  }

  public final boolean isDestroyed() {
    NativeAdPresenter presenter = this.adView;
    boolean destroyed;
    synchronized (presenter) {
      destroyed = presenter.tracker.isDestroyed();
    }
    return destroyed;
  }

  public final void setPaidEventListener(PaidEventListenerBinder paidEventListener) {
    NativeAdPresenter presenter = this.adView;
    synchronized (presenter) {
      // Unlike the other listeners, the paid event listener goes into the presenter's
      // paidEventHolder reference, not to the tracker.
      presenter.paidEventHolder.listener.set(paidEventListener);
    }
  }

  public final void setNativeAdListenerRef(NativeAdListenerBinder nativeAdListener) {
    NativeAdPresenter presenter = this.adView;
    synchronized (presenter) {
      presenter.tracker.setNativeAdListener(nativeAdListener);
    }
  }

  public final void destroy() {
    NativeAdPresenter presenter = this.adView;
    synchronized (presenter) {
      // Destroy goes through the tracker, the same object that isDestroyed queries.
      presenter.tracker.destroy();
    }
  }
}
