package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the annotation the Android SDK's android.jar carries for lint (android-all has none).
 */
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
