package app.category.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import com.selrerio.android.view.personalize.PersonalizeActivity;

/**
 * The object from generatedComponent() is cast to this in PersonalizeActivityInjectListener.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PersonalizeActivityInjector {
  void injectActivity(PersonalizeActivity activity);
}
