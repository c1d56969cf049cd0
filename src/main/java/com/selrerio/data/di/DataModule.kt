/*
 * Declares the application-wide Hilt bindings for the data layer: a shared Json, an IO dispatcher,
 * a process-long main-thread scope, the preferences DataStore, a Room database, Retrofit service
 * proxies and the repositories built on them. Most repositories are assembled here from a remote
 * source and, where present, a local source. The remote source takes the injected
 * CallResultHandler and ErrorMapper and mappers created inline. Token changes pass from
 * PreferenceStore through LocalUserDataSource into TokenDelegate. The feed, bookmark, publisher
 * and live-news sources receive TokenDelegate together with the shared scope.
 */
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
import app.article.ArticleApi
import app.article.ArticleRepository
import app.article.ArticleRepositoryImpl
import app.mapper.ArticleDtoMapper
import articlesource.RemoteArticleDataSource
import com.selrerio.data.repository.article.datasource.RemoteArticleDataSourceImpl
import app.bookmark.repository.BookmarkApi
import app.bookmark.repository.BookmarkRepository
import app.bookmark.repository.BookmarkRepositoryImpl
import app.mapper.FeedDtoMapper
import bookmarksource.LocalBookmarkDataSource
import bookmarksource.RemoteBookmarkDataSource
import com.selrerio.data.repository.bookmark.datasource.LocalBookmarkDataSourceImpl
import com.selrerio.data.repository.bookmark.datasource.RemoteBookmarkDataSourceImpl
import api.PublisherApi
import com.selrerio.data.repository.publisher.PublisherRepositoryImpl
import com.selrerio.data.repository.publisher.datasource.LocalPublisherDataSourceImpl
import com.selrerio.data.repository.publisher.datasource.RemotePublisherDataSourceImpl
import androidx.room.Room
import api.ParamBuilder
import com.selrerio.data.db.AlienDB
import com.selrerio.data.repository.miteVel.MiteVelRepositoryImpl
import com.selrerio.data.repository.miteVel.datasource.LocalMiteVelDataSourceImpl
import com.selrerio.data.repository.miteVel.datasource.RemoteMiteVelDataSourceImpl
import app.coins.data.CoinRepository
import app.mapper.CoinDetailDtoMapper
import app.mapper.CoinDetailTagDtoMapper
import app.mapper.CoinDetailTimeDtoMapper
import app.mapper.CoinDetailUrlDtoMapper
import app.mapper.CoinDtoMapper
import coinapi.CoinApi
import com.selrerio.data.repository.coin.datasource.RemoteCoinDataSourceImpl
import app.mapper.NftProjectMapper
import app.nft.repository.NftProjectRepositoryImpl
import com.selrerio.data.repository.talvoViaProject.TalvoViaProjectRepositoryImpl
import com.selrerio.data.repository.talvoViaProject.datasource.RemoteTalvoViaProjectSourceImpl
import api.RarityApi
import app.rarity.repository.RarityRepository
import app.rarity.repository.RarityRepositoryImpl
import com.selrerio.data.repository.nft.NftRepositoryImpl
import com.selrerio.data.repository.nft.datasource.RemoteNftDataSourceImpl
import app.mapper.NftCollectionMapper
import app.mapper.NftCollectionSearchResultMapper
import app.mapper.NftMapper
import app.mapper.OpenSeaNftMapper
import app.nft.remote.NftCollectionApi
import app.nft.remote.NftCollectionRepository
import app.nft.remote.OpenSeaAssetApi
import com.selrerio.data.repository.rarityTool.RarityToolRepositoryImpl
import com.selrerio.data.repository.rarityTool.datasource.RemoteOpenSeaDataSourceImpl
import com.selrerio.data.repository.rarityTool.datasource.RemoteRarityToolDataSourceImpl
import api.NftGiveawayApi
import app.mapper.NftGiveawayDtoMapper
import app.mapper.NftGiveawayParticipateConditionDtoMapper
import app.mapper.NoOpMapper
import com.selrerio.data.repository.giveaway.datasource.RemoteGiveawaySourceImpl
import dagger.Binds
import nft.giveaway.repository.NftGiveawayRepository
import nft.filter.RarityFilterStore
import nft.filter.RarityFilterStoreImpl
import mapper.CollectionMapper
import mapper.NftBuyerMapper
import mapper.NftSalesMapper
import mapper.NftSellerMapper
import repository.NftRepository
import nft.NftProjectRepository
import nft.TalvoViaProjectApi
import mapper.CoinCategoryDtoMapper
import mapper.CoinHistoricalDtoMapper
import repository.LiveNewsRepository
import mapper.PublisherValidator
import publisher.PublisherRepository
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
 * provideJson returns this one top-level instance, so LocalSettingDataSourceImpl also gets it.
 * Decoding skips JSON fields the target class does not declare instead of throwing, and lenient
 * mode accepts loosely formatted input such as unquoted keys or string values.
 */
val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    /**
     * Unscoped, yet every request gets the same top-level instance.
     */
    @Provides
    fun provideJson(): Json = json

    // The dispatcher every use case runs on.
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    // Lives as long as the process: the stores and caches collect in it, and App shows toasts and
    // sets the night mode from it, so it runs on the main thread.
    @Provides
    @Singleton
    fun provideScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The application context keeps the store independent of any Activity. The singleton scope
     * gives PreferenceStore and the settings source one shared instance, which DataStore needs
     * because it expects a single active instance per file.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.dataStore

    /**
     * LocalUserDataSourceImpl is built on this wrapper, which sits on the same DataStore as the
     * settings source and shares the main-thread scope.
     */
    @Provides
    @Singleton
    fun providePreferenceStore(
        dataStore: DataStore<Preferences>,
        scope: CoroutineScope
    ): PreferenceStore = DataStoreHelperImpl(dataStore, scope)

    /**
     * Singleton so every consumer watches one token stream; TokenDelegateImpl collects it to
     * detect the token appearing or disappearing.
     */
    @Provides
    @Singleton
    fun provideLocalUserDataSource(
        scope: CoroutineScope,
        preferenceStore: PreferenceStore
    ): LocalUserDataSource = LocalUserDataSourceImpl(scope, preferenceStore)

    /**
     * Bound to preferences.SettingsRepository, a different type from the SettingRepository in
     * RepositoryModule. It receives the same DataStore as PreferenceStore, the shared Json and the
     * main-thread scope.
     */
    @Provides
    @Singleton
    fun provideLocalSettingDataSource(
        dataStore: DataStore<Preferences>,
        json: Json,
        scope: CoroutineScope
    ): SettingsRepository = LocalSettingDataSourceImpl(dataStore, json, scope)

    /**
     * retrofit.create builds a proxy implementing the service interface over the injected
     * Retrofit; the singleton scope creates that proxy once, as in every API provider below.
     */
    @Provides
    @Singleton
    fun provideFeedApi(retrofit: Retrofit): FeedApi = retrofit.create(FeedApi::class.java)

    /**
     * Besides the API, result handler and error mapper, this source takes the shared scope and
     * TokenDelegate; among remote sources only it and the live-news source get them.
     */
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
    fun provideArticleApi(retrofit: Retrofit): ArticleApi = retrofit.create(ArticleApi::class.java)

    /**
     * The ArticleDtoMapper is created here, not injected, so this source owns its own mapper
     * instance.
     */
    @Provides
    @Singleton
    fun provideRemoteArticleDataSource(
        api: ArticleApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper
    ): RemoteArticleDataSource =
        RemoteArticleDataSourceImpl(api, callResultHandler, errorMapper, ArticleDtoMapper())

    @Provides
    @Singleton
    fun provideBookmarkApi(retrofit: Retrofit): BookmarkApi = retrofit.create(BookmarkApi::class.java)

    /**
     * Bookmark responses are converted with a FeedDtoMapper built here for this source alone.
     */
    @Provides
    @Singleton
    fun provideRemoteBookmarkDataSource(
        api: BookmarkApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper
    ): RemoteBookmarkDataSource =
        RemoteBookmarkDataSourceImpl(api, callResultHandler, errorMapper, FeedDtoMapper())

    /**
     * Gets the scope and TokenDelegate, wiring this local bookmark store to token appear and
     * disappear events.
     */
    @Provides
    @Singleton
    fun provideLocalBookmarkDataSource(
        scope: CoroutineScope,
        tokenDelegate: TokenDelegate
    ): LocalBookmarkDataSource = LocalBookmarkDataSourceImpl(scope, tokenDelegate)

    @Provides
    @Singleton
    fun provideBookmarkRepository(
        remote: RemoteBookmarkDataSource,
        local: LocalBookmarkDataSource
    ): BookmarkRepository = BookmarkRepositoryImpl(remote, local)

    @Provides
    @Singleton
    fun providePublisherApi(retrofit: Retrofit): PublisherApi = retrofit.create(PublisherApi::class.java)

    /**
     * Both sources are built inline, so neither is a graph binding that others could inject. The
     * remote side takes a PublisherValidator where other remote sources take a mapper, and the
     * local side gets the token events.
     */
    @Provides
    @Singleton
    fun providePublisherRepository(
        api: PublisherApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper,
        scope: CoroutineScope,
        tokenDelegate: TokenDelegate
    ): PublisherRepository = PublisherRepositoryImpl(
        RemotePublisherDataSourceImpl(api, callResultHandler, errorMapper, PublisherValidator()),
        LocalPublisherDataSourceImpl(scope, tokenDelegate)
    )

    /**
     * One database per process, stored as aliens.db in the app's database directory; only this
     * provider set's live-news repository takes it.
     */
    @Provides
    @Singleton
    fun provideAlienDB(@ApplicationContext context: Context): AlienDB =
        Room.databaseBuilder(context, AlienDB::class.java, "aliens.db").build()

    /**
     * retrofit.create only accepts interfaces, so ParamBuilder is a Retrofit service interface
     * like the other APIs.
     */
    @Provides
    @Singleton
    fun provideParamBuilder(retrofit: Retrofit): ParamBuilder = retrofit.create(ParamBuilder::class.java)

    /**
     * Exposes MiteVelRepositoryImpl as LiveNewsRepository. Both of its sources share the scope and
     * TokenDelegate, and the local one is the only source here given AlienDB.
     */
    @Provides
    @Singleton
    fun provideLiveNewsRepository(
        paramBuilder: ParamBuilder,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper,
        scope: CoroutineScope,
        tokenDelegate: TokenDelegate,
        db: AlienDB
    ): LiveNewsRepository = MiteVelRepositoryImpl(
        RemoteMiteVelDataSourceImpl(paramBuilder, callResultHandler, errorMapper, scope, tokenDelegate),
        LocalMiteVelDataSourceImpl(db, scope, tokenDelegate)
    )

    @Provides
    @Singleton
    fun provideCoinApi(retrofit: Retrofit): CoinApi = retrofit.create(CoinApi::class.java)

    /**
     * RemoteCoinDataSourceImpl serves as the repository itself, with no local source. Two separate
     * CoinDtoMapper instances are built: one passed directly, one nested inside
     * CoinDetailDtoMapper with the time, tag and URL mappers.
     */
    @Provides
    @Singleton
    fun provideCoinRepository(
        api: CoinApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper
    ): CoinRepository = RemoteCoinDataSourceImpl(
        api,
        callResultHandler,
        errorMapper,
        CoinDtoMapper(),
        CoinCategoryDtoMapper(),
        CoinDetailDtoMapper(
            CoinDtoMapper(),
            CoinDetailTimeDtoMapper(),
            CoinDetailTagDtoMapper(),
            CoinDetailUrlDtoMapper()
        ),
        CoinHistoricalDtoMapper()
    )

    @Provides
    @Singleton
    fun provideTalvoViaProjectApi(retrofit: Retrofit): TalvoViaProjectApi =
        retrofit.create(TalvoViaProjectApi::class.java)

    /**
     * Fully qualified because nft.NftProjectRepository is also imported; the two are distinct Hilt
     * keys, and this one becomes the local source in provideNftProjectRepository.
     */
    @Provides
    @Singleton
    fun provideNftProjectLocalSource(): app.nft.repository.NftProjectRepository = NftProjectRepositoryImpl()

    /**
     * Pairs the remote project source, mapped by NftProjectMapper, with the local source above
     * under the imported NftProjectRepository type.
     */
    @Provides
    @Singleton
    fun provideNftProjectRepository(
        api: TalvoViaProjectApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper,
        localSource: app.nft.repository.NftProjectRepository
    ): NftProjectRepository = TalvoViaProjectRepositoryImpl(
        RemoteTalvoViaProjectSourceImpl(api, callResultHandler, errorMapper, NftProjectMapper()),
        localSource
    )

    @Provides
    @Singleton
    fun provideRarityApi(retrofit: Retrofit): RarityApi = retrofit.create(RarityApi::class.java)

    /**
     * RarityRepositoryImpl takes only the scope and is the local source paired with the remote NFT
     * source below.
     */
    @Provides
    @Singleton
    fun provideRarityRepository(scope: CoroutineScope): RarityRepository = RarityRepositoryImpl(scope)

    /**
     * The remote source takes RarityApi plus inline mappers for sales, buyers, sellers and
     * collections.
     */
    @Provides
    @Singleton
    fun provideNftRepository(
        api: RarityApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper,
        localSource: RarityRepository
    ): NftRepository = NftRepositoryImpl(
        RemoteNftDataSourceImpl(
            api,
            callResultHandler,
            errorMapper,
            NftSalesMapper(),
            NftBuyerMapper(),
            NftSellerMapper(),
            CollectionMapper()
        ),
        localSource
    )

    @Provides
    @Singleton
    fun provideNftCollectionApi(retrofit: Retrofit): NftCollectionApi =
        retrofit.create(NftCollectionApi::class.java)

    /**
     * Singleton so the rarity tool repository and any other injectee share one store instance.
     */
    @Provides
    @Singleton
    fun provideRarityFilterStore(): RarityFilterStore = RarityFilterStoreImpl()

    // The rarity tool: collection items from the backend, priced and owned through OpenSea's assets.
    @Provides
    @Singleton
    fun provideNftCollectionRepository(
        retrofit: Retrofit,
        api: NftCollectionApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper,
        filterStore: RarityFilterStore
    ): NftCollectionRepository = RarityToolRepositoryImpl(
        RemoteOpenSeaDataSourceImpl(
            retrofit.create(OpenSeaAssetApi::class.java),
            callResultHandler,
            errorMapper,
            OpenSeaNftMapper()
        ),
        RemoteRarityToolDataSourceImpl(
            api,
            callResultHandler,
            errorMapper,
            NftCollectionSearchResultMapper(),
            NftCollectionMapper(),
            NftMapper()
        ),
        filterStore
    )

    @Provides
    @Singleton
    fun provideNftGiveawayApi(retrofit: Retrofit): NftGiveawayApi = retrofit.create(NftGiveawayApi::class.java)

    /**
     * RemoteGiveawaySourceImpl is the repository itself; the giveaway mapper nests the
     * participate-condition mapper, and NoOpMapper fills the last mapper slot.
     */
    @Provides
    @Singleton
    fun provideNftGiveawayRepository(
        api: NftGiveawayApi,
        callResultHandler: CallResultHandler,
        errorMapper: ErrorMapper
    ): NftGiveawayRepository = RemoteGiveawaySourceImpl(
        api,
        callResultHandler,
        errorMapper,
        NftGiveawayDtoMapper(NftGiveawayParticipateConditionDtoMapper()),
        NoOpMapper()
    )

    /**
     * TokenDelegateImpl launches its collector in init, so a second instance would run its own
     * collector and event flow unseen by the first one's subscribers. Hilt creates it on first
     * injection, so changes before then produce no events.
     */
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
    fun bindArticleRepository(impl: ArticleRepositoryImpl): ArticleRepository

    @Binds
    fun bindSettingRepository(impl: SettingRepositoryImpl): SettingRepository
}
