package app.giveaway.participation;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationActivity;

/**
 * The object returned by HiltBaseActivity.generatedComponent() is cast to this type by ActivityContextListener.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface GiveawayActivityInjector {
    void inject(GiveawayParticipationActivity activity);
}
