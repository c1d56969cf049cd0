package app.network;

import userdata.LocalUserDataSource;

import com.selrerio.data.di.DataModule$provideOkHttpClient$headerInterceptor$1$1$1;
import com.selrerio.data.di.DataModule$provideOkHttpClient$headerInterceptor$1$2$newToken$1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.EmptyMap;

import http.Headers;
import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;

import chain.RealInterceptorChain;

import datastore.DataStoreFile;

import logging.LogHelper;

import httputil.Util;

import collection.MapUtil;

/**
 * Adds a Bearer token to each request. On a 401 it fetches a new token and retries exactly once.
 */
public final class AuthInterceptor implements Interceptor {
    public final LocalUserDataSource localUserDataSource;

    @Override
    public final Response intercept(Chain chain) {
        final LocalUserDataSource localUserDataSource = this.localUserDataSource;

        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request originRequest = realInterceptorChain.request;

        // Copy the original request so its headers can be replaced
        new LinkedHashMap<>();
        HttpUrl url = originRequest.url;
        String method = originRequest.method;
        RequestBody body = originRequest.body;
        Map tags;
        if (originRequest.tags.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapUtil.toMutableMap(originRequest.tags);
        }
        Headers.Builder builder = originRequest.headers.newBuilder();

        // Waits on the calling thread for the stored token. A null token leaves the request's
        // headers as they were.
        String token = (String) DataStoreFile.runBlocking$default(null,
                new DataModule$provideOkHttpClient$headerInterceptor$1$1$1(localUserDataSource, null), 1, null);
        if (token != null) {
            String value = "Bearer " + token;
            Headers.Companion companion = Headers.Companion;
            companion.checkName("Authorization");
            companion.checkValue(value, "Authorization");
            // removeAll before addLenient leaves exactly one Authorization header, replacing any
            // the caller set.
            builder.removeAll("Authorization");
            builder.addLenient("Authorization", value);
        }
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = builder.build();
        byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // Empty tags use the shared EmptyMap. Otherwise a frozen copy is used, so later edits to
        // tags don't reach the sent request.
        if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        Response response = realInterceptorChain.proceed(new Request(url, method, headers, body, immutableTags));

        // Logs every response code, not only failures.
        LogHelper.log("response code " + response.code);

        // Check for 401 response (Unauthorized)
        if (response.code == 401) {
            // The 401 response must be closed before proceed is called again on the same chain.
            response.close(); // Close the previous response

            // Obtain a new token
            String newToken = (String) DataStoreFile.runBlocking$default(null,
                    new DataModule$provideOkHttpClient$headerInterceptor$1$2$newToken$1(localUserDataSource, null), 1, null);

            LogHelper.log("calling the new API with refresh token");

            // Modify the original request with the new token
            Request previousRequest = response.request;
            new LinkedHashMap<>();
            // The retry is rebuilt from the request that received the 401. Its URL, method, body,
            // other headers and tags carry over, and only Authorization changes.
            HttpUrl retryUrl = previousRequest.url;
            String retryMethod = previousRequest.method;
            RequestBody retryBody = previousRequest.body;
            Map retryTags;
            if (previousRequest.tags.isEmpty()) {
                retryTags = new LinkedHashMap<>();
            } else {
                retryTags = MapUtil.toMutableMap(previousRequest.tags);
            }
            Headers.Builder retryBuilder = previousRequest.headers.newBuilder();
            String newValue = "Bearer " + newToken;
            Headers.Companion retryCompanion = Headers.Companion;
            retryCompanion.checkName("Authorization");
            retryCompanion.checkValue(newValue, "Authorization");
            retryBuilder.removeAll("Authorization");
            retryBuilder.addLenient("Authorization", newValue);
            if (retryUrl == null) {
                throw new IllegalStateException("url == null");
            }
            Headers retryHeaders = retryBuilder.build();
            Map retryImmutableTags;
            if (retryTags.isEmpty()) {
                retryImmutableTags = EmptyMap.INSTANCE;
            } else {
                retryImmutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(retryTags));
            }

            // Retry the request with the new token
            response = realInterceptorChain.proceed(new Request(retryUrl, retryMethod, retryHeaders, retryBody, retryImmutableTags));
        }
        // No second retry is made. The retry's response is returned whatever its code, including
        // another 401.
        return response;
    }

    public AuthInterceptor(LocalUserDataSource localUserDataSource) {
        this.localUserDataSource = localUserDataSource;
    }
}
