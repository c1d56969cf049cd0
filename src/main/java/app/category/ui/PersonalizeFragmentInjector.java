package app.category.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.selrerio.android.view.personalize.PersonalizeFragment;

/**
 * The object from generatedComponent() is cast to this in PersonalizeFragmentBase.inject.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PersonalizeFragmentInjector {
  void injectFragment(PersonalizeFragment fragment);
}
