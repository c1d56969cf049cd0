/*
 * Logs message followed by warningCode as a warning under tag; length only presizes the builder.
 */
package app.gms.api;

import android.util.Log;

public final class LogUtil {

  public static void logWarning(int length, String message, int warningCode, String tag) {
    Log.w(tag, new StringBuilder(length).append(message).append(warningCode).toString());
  }

}
