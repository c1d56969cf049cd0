/*
 * Builds a fresh auth API client each time call runs and returns it wrapped in an
 * AuthClientHandle. It first checks Google Play services availability, then builds new
 * KeyedClientOptions from the stored API key and pairs them with AuthApiHolder.API and main-looper
 * settings.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;

import errors.ExceptionMapper;
import services.AccountRetriever;

public final class ClientFactory implements Callable
{

    public final Context context;
    public final KeyedClientOptions options;

    public ClientFactory(KeyedClientOptions options, Context context)
    {
        this.options = options;
        this.context = context;
    }

    @Override
    public final Object call()
    {
        Object instance = AccountRetriever.SHARED;
        Context context = this.context;
        // Checks Google Play services against the required version; the result is ignored.
        AccountRetriever.AVAILABILITY.checkAvailability(context, 12451000);
        Context clientContext = this.context;
        String apiKey = options.apiKey;
        com.google.android.gms.common.internal.c_2.e(apiKey);
        // A new options object is made from the key alone and marked configured, so fields of the
        // stored options other than apiKey are not carried over.
        ClientOptions clientOptions = new KeyedClientOptions(apiKey);
        clientOptions.configured = true;
        com.google.android.gms.common.api.a_2 api = AuthApiHolder.API;
        ExceptionMapper mapper = new ExceptionMapper();
        Looper mainLooper = Looper.getMainLooper();
        // The settings join the ExceptionMapper with the main looper; the middle argument is
        // passed as null.
        com.google.android.gms.common.api.b_2.a_2 settings = new com.google.android.gms.common.api.b_2.a_2(mapper, null, mainLooper);
        AuthApiClient client = new AuthApiClient<>(clientContext, api, clientOptions, settings);
        return new AuthClientHandle<>(client);
    }


}
