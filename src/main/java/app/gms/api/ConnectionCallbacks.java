package app.gms.api;

import android.os.Bundle;

/**
 * Callbacks for when a client connects or is suspended.
 */
public interface ConnectionCallbacks {
  /**
   * Called when the connection is suspended.
   *
   * @param cause The reason for the suspension.
   */
  void onConnectionSuspended(int cause);

  /**
   * Called when the client is connected.
   *
   * @param bundle Bundle of data provided to the client.
   */
  void onConnected(Bundle bundle);
}
