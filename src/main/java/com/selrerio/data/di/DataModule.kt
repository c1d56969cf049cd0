package com.selrerio.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.network.AppDataStore.dataStore
import com.selrerio.data.delegate.TokenDelegateImpl
import com.selrerio.data.repository.setting.SettingRepositoryImpl
import com.selrerio.data.repository.setting.datasource.LocalSettingDataSourceImpl
import com.selrerio.data.repository.user.UserRepositoryImpl
import com.selrerio.data.repository.user.datasource.LocalUserDataSourceImpl
import com.selrerio.data.util.DataStoreHelperImpl
import app.feed2.FeedPreferences
import app.feed2.FeedRemote
import com.selrerio.data.repository.feed.FeedRepositoryImpl
import com.selrerio.data.repository.feed.datasource.LocalFeedDataSourceImpl
import com.selrerio.data.repository.feed.datasource.RemoteFeedDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import data.network.CallResultHandler
import data.network.ErrorMapper
import data.network.PreferenceStore
import feed.FeedApi
import feed.FeedRepository
import retrofit2.Retrofit
import datasource.LocalUserDataSource
import domain.TokenDelegate
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import preferences.SettingsRepository
import repository.SettingRepository
import repository.UserRepository

/**
 * Accepts unknown fields and relaxed, non-strict JSON syntax.
 */
val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    @Provides
    fun provideJson(): Json = json

    // The dispatcher every use case runs on.
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    // Lives as long as the process: the stores and caches collect in it.
    @Provides
    @Singleton
    fun provideScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.dataStore

    @Provides
    @Singleton
    fun providePreferenceStore(
        dataStore: DataStore<Preferences>,
        scope: CoroutineScope
    ): PreferenceStore = DataStoreHelperImpl(dataStore, scope)

    @Provides
    @Singleton
    fun provideLocalUserDataSource(
        scope: CoroutineScope,
        preferenceStore: PreferenceStore
    ): LocalUserDataSource = LocalUserDataSourceImpl(scope, preferenceStore)

    @Provides
    @Singleton
    fun provideLocalSettingDataSource(
        dataStore: DataStore<Preferences>,
        json: Json,
        scope: CoroutineScope
    ): SettingsRepository = LocalSettingDataSourceImpl(dataStore, json, scope)

    @Provides
    @Singleton
    fun provideFeedApi(retrofit: Retrofit): FeedApi = retrofit.create(FeedApi::class.java)

    @Provides
    @Singleton
    fun provideRemoteFeedDataSource(
        api: FeedApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper,
        scope: CoroutineScope,
        tokenDelegate: TokenDelegate
    ): FeedRemote = RemoteFeedDataSourceImpl(api, callResultHandler, errorMapper, scope, tokenDelegate)

    @Provides
    @Singleton
    fun provideLocalFeedDataSource(): FeedPreferences = LocalFeedDataSourceImpl()

    @Provides
    @Singleton
    fun provideFeedRepository(remote: FeedRemote, local: FeedPreferences): FeedRepository =
        FeedRepositoryImpl(remote, local)

    @Provides
    @Singleton
    fun provideTokenDelegate(
        scope: CoroutineScope,
        localUserDataSource: LocalUserDataSource
    ): TokenDelegate = TokenDelegateImpl(scope, localUserDataSource)
}

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    @Binds
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    @Binds
    fun bindSettingRepository(impl: SettingRepositoryImpl): SettingRepository
}
