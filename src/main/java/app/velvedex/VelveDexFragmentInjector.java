package app.velvedex;

import com.selrerio.android.view.velveDex.VelveDexFragment;

/**
 * The generated component is cast to this interface to inject VelveDexFragment.
 */
public interface VelveDexFragmentInjector {
	void inject(VelveDexFragment fragment);
}
