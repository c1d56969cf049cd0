package app.velvedex;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import com.selrerio.android.view.velveDex.VelveDexActivity;

/**
 * The generated component is cast to this interface to inject VelveDexActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface VelveDexActivityInjector {
	void inject(VelveDexActivity activity);
}
