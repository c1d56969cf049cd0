/*
 * Wires the HTTP stack for the singleton component. The base URL string from resources and a
 * singleton OkHttpClient feed a singleton Retrofit, which converts bodies as application/json with
 * the injected kotlinx.serialization Json. Interceptors run in the order they are added, so the
 * auth interceptor sees each request before the cache-control one. The cache lives in the "http"
 * folder of the app cache directory and is capped at 10 × 1024 × 1024 = 10,485,760 bytes.
 */
package com.selrerio.data.di

import android.content.Context
import app.network.AuthInterceptor
import app.network.CacheControlInterceptor
import app.serialization.retrofit.SerializationConverter
import app.serialization.retrofit.SerializationConverterFactory
import com.selrerio.android.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import data.network.CallResultHandler
import data.network.CallResultHandlerImpl
import data.network.ErrorMapper
import data.network.NetworkUtils
import datasource.LocalUserDataSource
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(@ApplicationContext context: Context): String =
        context.getString(R.string.api_base_url)

    // Bearer token on every call; offline, answers come from the 10 MB cache.
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        localUserDataSource: LocalUserDataSource,
        networkUtils: NetworkUtils
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
        .addInterceptor(AuthInterceptor(localUserDataSource))
        .addInterceptor(CacheControlInterceptor(networkUtils))
        .build()

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so the api_base_url resource
     * must keep that trailing slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        @Named("baseUrl") baseUrl: String,
        client: OkHttpClient,
        json: Json
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(
            SerializationConverterFactory(
                "application/json".toMediaType(),
                SerializationConverter.JsonSerializationConverter(json)
            )
        )
        .build()

    /**
     * This provider is unscoped, so each injection site gets its own ErrorMapper.
     */
    @Provides
    fun provideErrorMapper(networkUtils: NetworkUtils): ErrorMapper = ErrorMapper(networkUtils)

    /**
     * This one is scoped, so all callers share one handler.
     */
    @Provides
    @Singleton
    fun provideCallResultHandler(): CallResultHandler = CallResultHandlerImpl()
}
