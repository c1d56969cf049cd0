/*
 * Injects a PersonalizeActivityBase once its context is available, by casting its generated
 * component to PersonalizeActivityInjector.
 */
package app.category.ui;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.selrerio.android.view.personalize.PersonalizeActivity;

public class PersonalizeActivityInjectListener implements OnContextAvailableListener {
  public final PersonalizeActivityBase activity;

  public PersonalizeActivityInjectListener(PersonalizeActivityBase activity) {
      this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context){
    PersonalizeActivityBase activity = this.activity;
    // The flag is set before injecting, so a repeated callback skips the work. The concrete
    // activity must be a PersonalizeActivity, or the cast throws.
    if (!activity.injected) {
      activity.injected = true;
      ((PersonalizeActivityInjector) activity.generatedComponent()).injectActivity((PersonalizeActivity) activity);
    }
  }
}
