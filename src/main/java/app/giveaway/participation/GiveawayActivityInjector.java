package app.giveaway.participation;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationActivity;

/**
 * The object returned by HiltBaseActivity.c() is cast to this type by ActivityContextListener.
 */
public interface GiveawayActivityInjector {
    void inject(GiveawayParticipationActivity activity);
}
