package app.velvedex;

import com.selrerio.android.view.velveDex.VelveDexActivity;

/**
 * The generated component is cast to this interface to inject VelveDexActivity.
 */
public interface VelveDexActivityInjector {
	void inject(VelveDexActivity activity);
}
