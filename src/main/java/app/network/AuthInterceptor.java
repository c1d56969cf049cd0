package app.network;

import datasource.LocalUserDataSource;

import com.selrerio.data.di.CurrentTokenFetcher;
import com.selrerio.data.di.NewTokenFetcher;

import java.io.IOException;
import java.io.InterruptedIOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import logging.LogHelper;

/**
 * Adds a Bearer token to each request. On a 401 it fetches a new token and retries exactly once.
 */
public final class AuthInterceptor implements Interceptor {
    public final LocalUserDataSource localUserDataSource;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        final LocalUserDataSource localUserDataSource = this.localUserDataSource;
        Request originRequest = chain.request();

        // Copy the original request so its headers can be replaced
        Request.Builder builder = originRequest.newBuilder();

        // Waits on the calling thread for the stored token. A null token leaves the request's
        // headers as they were.
        String token = runBlocking(
                (scope, continuation) -> new CurrentTokenFetcher(localUserDataSource).invoke(continuation));
        if (token != null) {
            String value = "Bearer " + token;
            // header() leaves exactly one Authorization header, replacing any the caller set.
            builder.header("Authorization", value);
        }
        Response response = chain.proceed(builder.build());

        // Logs every response code, not only failures.
        LogHelper.log("response code " + response.code());

        // Check for 401 response (Unauthorized)
        if (response.code() == 401) {
            // The 401 response must be closed before proceed is called again on the same chain.
            response.close(); // Close the previous response

            // Obtain a new token
            String newToken = runBlocking(
                    (scope, continuation) -> new NewTokenFetcher(localUserDataSource).invoke(continuation));

            LogHelper.log("calling the new API with refresh token");

            // Modify the original request with the new token
            Request previousRequest = response.request();
            // The retry is rebuilt from the request that received the 401. Its URL, method, body,
            // other headers and tags carry over, and only Authorization changes.
            Request.Builder retryBuilder = previousRequest.newBuilder();
            String newValue = "Bearer " + newToken;
            retryBuilder.header("Authorization", newValue);

            // Retry the request with the new token
            response = chain.proceed(retryBuilder.build());
        }
        // No second retry is made. The retry's response is returned whatever its code, including
        // another 401.
        return response;
    }

    // The token fetchers suspend; OkHttp calls interceptors on its own threads, so they are waited for.
    private static String runBlocking(
            Function2<CoroutineScope, Continuation<? super String>, Object> fetch) throws IOException {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, fetch);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    public AuthInterceptor(LocalUserDataSource localUserDataSource) {
        this.localUserDataSource = localUserDataSource;
    }
}
