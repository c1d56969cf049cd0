package app.gms.api;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

import results.ApiResult;

import text.Strings;

/** An {@link ApiCall} that delegates execution to an API method. */
public final class ApiMethodRunner<A extends com.google.android.gms.common.api.internal.b_2<? extends ApiResult, com.google.android.gms.common.api.a_2.b_2>>
        extends ApiCall {
    public final A apiMethod;

    /**
     * Creates a new instance that runs the given API method.
     *
     * @param method an object that represents an API method
     */
    public ApiMethodRunner(int apiKey, A method) {
        super(apiKey);
        com.google.android.gms.common.internal.c_2.i(method, "Null methods are not runnable.");
        apiMethod = method;
    }

    /**
     * Runs the API method on the client of the given manager.
     *
     * @param manager the manager that receives the method
     */
    @Override
    public final void run(com.google.android.gms.common.api.internal.e_2<?> manager) throws DeadObjectException {
        // Any RuntimeException in here, including the NullPointerException from requireNonNull,
        // goes to onException rather than to the caller.
        try {
            A method = apiMethod;
            com.google.android.gms.common.api.a_2.f_2 client = manager.b;
            Objects.requireNonNull(method);
            try {
                method.i(client);
            } catch (DeadObjectException e) {
                // Both remote failures report status 8. Only the dead-object case is rethrown, and
                // its catch must precede RemoteException, its superclass.
                method.j(new Status(8, e.getLocalizedMessage(), null));
                throw e;
            } catch (RemoteException e) {
                method.j(new Status(8, e.getLocalizedMessage(), null));
            }
        } catch (RuntimeException e) {
            onException(e);
        }
    }

    /**
     * Passes the given failure status to the API method.
     */
    @Override
    public final void onFailure(Status status) {
        // An IllegalStateException while reporting is logged and dropped, not rethrown.
        try {
            apiMethod.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    /**
     * Passes a failure status built from the exception to the API method.
     */
    @Override
    public final void onException(Exception exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        // Presized for "Name: message", where String.valueOf counts a null message as "null".
        // Example: IOException with "timeout" needs 11 + 2 + 7 = 20 chars.
        StringBuilder sb =
                new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        Status status = new Status(10, Strings.concat(sb, simpleName, ": ", localizedMessage));
        try {
            apiMethod.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void track(PendingResultTracker taskCompletionSource, boolean triggerListener) {
        // The result goes into the tracker's map before a PendingResultListener is passed to it,
        // so the entry already exists when that listener is built.
        BasePendingResult basePendingResult = this.apiMethod;
        taskCompletionSource.results.put(basePendingResult, triggerListener);
        basePendingResult.a(new PendingResultListener(taskCompletionSource, basePendingResult));
    }
}
