package app.giveaway.participation;

import android.content.Context;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationActivity;

// Injects the activity once, when its context becomes available.
public class ActivityContextListener implements b.b_2 {
    public final HiltBaseActivity activity;

    public ActivityContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override // b.b_2
    public void a(Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before inject runs, so a later context callback is a no-op. The cast
        // requires the activity to be a GiveawayParticipationActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((GiveawayActivityInjector) activity.c()).inject((GiveawayParticipationActivity) this.activity);
        }
    }
}
