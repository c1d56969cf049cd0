package app.gms.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callback for when a connection attempt fails.
 */
public interface ConnectionFailedListener {
  /**
   * Called when a connection attempt fails.
   *
   * @param connectionResult Contains information about the failure.
   */
  void onConnectionFailed(@RecentlyNonNull ConnectionResult connectionResult);
}
