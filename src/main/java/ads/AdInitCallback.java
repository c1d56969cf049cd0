package ads;

import adsinit.InitCompleteListener;
import adsinit.InitStatus;
import logging.LogHelper;

/**
 * Stateless listener; the shared instance only logs that ad initialization finished.
 */
public final class AdInitCallback implements InitCompleteListener {
    public static final AdInitCallback instance = new AdInitCallback();

    @Override
    public final void onAdInitComplete(InitStatus result) {
        LogHelper.log("init ad complete");
    }
}
