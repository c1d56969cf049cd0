/*
 * Immutable holder pairing a zai call with a client id and the GoogleApi it belongs to; all fields
 * are fixed in the constructor.
 */
package app.gms.api;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zai;

public final class ApiRegistration {

  public final GoogleApi<?> api;
  public final int clientId;
  public final zai apiCall;

  public ApiRegistration(zai apiCall, int clientId, GoogleApi<?> api) {
    this.apiCall = apiCall;
    this.clientId = clientId;
    this.api = api;
  }
}
