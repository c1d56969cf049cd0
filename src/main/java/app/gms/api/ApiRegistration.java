package app.gms.api;

/**
 * All fields are final and are set once in the constructor.
 */
public final class ApiRegistration {

  public final com.google.android.gms.common.api.b_2<?> api;
  public final int clientId;
  public final ApiCall apiCall;

  public ApiRegistration(ApiCall apiCall, int clientId, com.google.android.gms.common.api.b_2<?> api) {
    this.apiCall = apiCall;
    this.clientId = clientId;
    this.api = api;
  }
}
