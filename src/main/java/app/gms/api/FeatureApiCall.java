package app.gms.api;

import com.google.android.gms.common.Feature;

/**
 * Base class for an API call that declares the features it requires.
 */
public abstract class FeatureApiCall extends ApiCall {

    /**
     * apiKey is passed unchanged to the ApiCall constructor.
     */
    public FeatureApiCall(final int apiKey) {
        super(apiKey);
    }

    /**
     * Returns the features this call requires.
     *
     * @param manager the manager the call runs on
     */
    public abstract Feature[] getRequiredFeatures(com.google.android.gms.common.api.internal.e_2<?> manager);

    /**
     * Returns whether this call is supported by the given manager.
     *
     * @param manager the manager the call runs on
     */
    public abstract boolean isSupported(com.google.android.gms.common.api.internal.e_2<?> manager);
}
