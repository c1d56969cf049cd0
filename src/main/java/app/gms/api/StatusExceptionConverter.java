package app.gms.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/** A {@link StatusExceptionMapper} that converts a {@link Status} into an exception. */
public class StatusExceptionConverter implements StatusExceptionMapper {
  /**
   * Delegates to ApiExceptionUtil.fromStatus and does no mapping of its own.
   */
  @Override
  public final @RecentlyNonNull Exception getException(@RecentlyNonNull Status status) {
    return ApiExceptionUtil.fromStatus(status);
  }
}
