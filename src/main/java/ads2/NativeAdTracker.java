/*
 * Declares a native ad tracker's operations: registering and unregistering an ad view, reporting
 * touches and clicks, recording view and asset impressions, building JSON click and view info,
 * listener setup, and pause, resume, reset and destroy. Most view methods take two maps from
 * string keys to WeakReference views, one for asset views and one for other views.
 */
package ads2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles the views, clicks and impressions of a native ad.
 */
public interface NativeAdTracker {
  void reset();

  void setAdListener(AdListenerBinder listener);

  void performClickWithExtras(Bundle extras);

  void setAppEventListener(AppEventListenerBinder listener);

  void setNativeAdListener(NativeAdListenerBinder listener);

  /**
   * Map values are WeakReferences, so a view may already be collected; get() then returns null and
   * implementations must allow for that.
   */
  void performClick(View view, Map<String, WeakReference<View>> assetViews,
          Map<String, WeakReference<View>> otherViews, boolean confirmed);

  JSONObject getClickInfo(View view, Map<String, WeakReference<View>> assetViews,
          Map<String, WeakReference<View>> otherViews);

  void unregisterViews(View view, Map<String, WeakReference<View>> assetViews);

  /**
   * Takes both the clicked view and the ad's view, along with the same two weak view maps.
   */
  void performAssetClick(View clickedView, View view, Map<String, WeakReference<View>> assetViews,
          Map<String, WeakReference<View>> otherViews, boolean confirmed);

  void recordImpression();

  boolean isDestroyed();

  void reportTouchEvent(View view, MotionEvent event, View touchedView);

  void setClickConfirmingView(View view);

  void cancelClick();

  void destroy();

  void recordAssetClick(String assetName);

  void recordViewImpression(View view, Map<String, WeakReference<View>> assetViews,
          Map<String, WeakReference<View>> otherViews);

  JSONObject getViewInfo(View view, Map<String, WeakReference<View>> assetViews,
          Map<String, WeakReference<View>> otherViews);

  void reportTouchWithExtras(Bundle extras);

  void registerAdView(View view, Map<String, WeakReference<View>> assetViews,
          Map<String, WeakReference<View>> otherViews, View.OnTouchListener touchListener,
          View.OnClickListener clickListener);

  /**
   * Unlike recordImpression, this variant takes a Bundle of extras and returns a boolean.
   */
  boolean recordImpressionWithExtras(Bundle extras);

  void resume();

  void pause();
}
