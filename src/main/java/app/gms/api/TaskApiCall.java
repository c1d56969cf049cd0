package app.gms.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

/**
 * {@link ApiCall} that reports its outcome to a {@link TaskSource}: failures and exceptions
 * thrown by {@link #doExecute} are passed to it.
 *
 * @param <ResultT> the type returned from a successful operation
 */
public abstract class TaskApiCall<ResultT> extends FeatureApiCall {
  public final TaskSource<ResultT> completionSource;

  public TaskApiCall(int apiKey, TaskSource<ResultT> completionSource) {
    super(apiKey);
    this.completionSource = completionSource;
  }

  /**
   * Runs the call on the given manager.
   *
   * @param client the manager to use.
   */
  public abstract void doExecute(com.google.android.gms.common.api.internal.e_2<?> client);

  @Override
  public final void onFailure(Status status) {
    // Wraps the status in an ApiException so the task fails with it.
    completionSource.setException(new ApiException(status));
  }

  @Override
  public final void onException(Exception exception) {
    completionSource.setException(exception);
  }

  /**
   * Every failure of doExecute ends the task. A RuntimeException goes to onException, and a
   * RemoteException goes to onFailure.
   */
  @Override
  public final void run(com.google.android.gms.common.api.internal.e_2<?> pendingManager) throws DeadObjectException {
    try {
      if (false) {
        throw (DeadObjectException) null;
      }
      doExecute(pendingManager);
    } catch (DeadObjectException e) {
      // DeadObjectException extends RemoteException, so this catch must stay first. It is also
      // rethrown so the caller sees the dead binder.
      onFailure(ApiCall.toStatus(e));
      throw e;
    } catch (RemoteException e) {
      onFailure(ApiCall.toStatus(e));
    } catch (RuntimeException e) {
      onException(e);
    }
  }
}
