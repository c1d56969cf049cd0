package app.giveaway.participation;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationFragment;

/**
 * The object returned by HiltBaseFragment.generatedComponent() is cast to this type by inject().
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GiveawayFragmentInjector {
    void inject(GiveawayParticipationFragment fragment);
}
