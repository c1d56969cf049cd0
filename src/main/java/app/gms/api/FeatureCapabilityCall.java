/*
 * A FeatureRequest that also carries a FeatureRequest.Callback; the features, plan-only flag and
 * availability plan result code pass unchanged to the FeatureRequest constructor.
 */
package app.gms.api;

import com.google.android.gms.common.Feature;

public final class FeatureCapabilityCall extends FeatureRequest {
  public final FeatureRequest.Callback callback;

  public FeatureCapabilityCall(
      FeatureRequest.Callback callback, Feature[] requiredFeatures, boolean getPlanOnly, int availabilityPlanResultCode) {
    super(requiredFeatures, getPlanOnly, availabilityPlanResultCode);
    this.callback = callback;
  }
}
