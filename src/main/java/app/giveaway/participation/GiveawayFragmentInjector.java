package app.giveaway.participation;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationFragment;

/**
 * The object returned by HiltBaseFragment.c() is cast to this type by inject().
 */
public interface GiveawayFragmentInjector {
    void inject(GiveawayParticipationFragment fragment);
}
