package app.velvedex;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.velveDex.VelveDexFragment;

/**
 * The generated component is cast to this interface to inject VelveDexFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface VelveDexFragmentInjector {
	void inject(VelveDexFragment fragment);
}
