/*
 * Hooked up in HiltBaseActivity's constructor, this listener performs member injection of the
 * activity through GiveawayActivityInjector when a context first becomes available.
 */
package app.giveaway.participation;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationActivity;

// Injects the activity once, when its context becomes available.
public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The activity's flag is set before injecting, so any later context callback skips
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            ((GiveawayActivityInjector) activity.generatedComponent()).inject((GiveawayParticipationActivity) this.activity);
        }
    }
}
