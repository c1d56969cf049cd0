package app.gms.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

import common.ApiExceptions;

/** A {@link BubbleListBinding} that converts a {@link Status} into an exception. */
public class StatusExceptionConverter implements BubbleListBinding {
  /**
   * Delegates to ApiExceptions.fromStatus and does no mapping of its own.
   */
  @Override
  public final @RecentlyNonNull Exception toException(@RecentlyNonNull Status status) {
    return ApiExceptions.fromStatus(status);
  }
}
