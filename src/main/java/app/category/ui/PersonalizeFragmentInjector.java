package app.category.ui;

import com.selrerio.android.view.personalize.PersonalizeFragment;

/**
 * The object from c() is cast to this in PersonalizeFragmentBase.inject.
 */
public interface PersonalizeFragmentInjector {
  void injectFragment(PersonalizeFragment fragment);
}
