package app.category.ui;

import com.selrerio.android.view.personalize.PersonalizeActivity;

/**
 * The object from c() is cast to this in PersonalizeActivityInjectListener.
 */
public interface PersonalizeActivityInjector {
  void injectActivity(PersonalizeActivity activity);
}
