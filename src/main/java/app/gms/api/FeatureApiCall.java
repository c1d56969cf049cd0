package app.gms.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zai;

/**
 * Base class for an API call that declares the features it requires.
 */
public abstract class FeatureApiCall extends zai {

    /**
     * apiKey is passed unchanged to the zai (ApiCall) constructor.
     */
    public FeatureApiCall(final int apiKey) {
        super(apiKey);
    }

    /**
     * Returns the features this call requires.
     *
     * @param manager the manager the call runs on
     */
    public abstract Feature[] getRequiredFeatures(zabk manager);

    /**
     * Returns whether this call is supported by the given manager.
     *
     * @param manager the manager the call runs on
     */
    public abstract boolean isSupported(zabk manager);
}
