/*
 * Writes a log line when the Mobile Ads SDK reports that initialization has finished. The static
 * instance lets callers pass one shared listener instead of creating new ones.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import logging.LogHelper;

public final class AdInitCallback implements OnInitializationCompleteListener {
    public static final AdInitCallback instance = new AdInitCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus result) {
        LogHelper.log("init ad complete");
    }
}
