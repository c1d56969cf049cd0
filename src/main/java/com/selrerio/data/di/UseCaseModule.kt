package com.selrerio.data.di

import com.selrerio.domain.usecase.setting.SetAnalyticsTrackingUseCase
import com.selrerio.domain.usecase.setting.SetApptentiveTrackingUseCase
import com.selrerio.domain.usecase.setting.SetCategoriesUseCase
import com.selrerio.domain.usecase.setting.SetCategoryRedDotUseCase
import com.selrerio.domain.usecase.setting.SetCurrentCategoryUseCase
import com.selrerio.domain.usecase.setting.SetCurrentMiteVelCategoryUseCase
import com.selrerio.domain.usecase.setting.SetDarkModeUseCase
import com.selrerio.domain.usecase.setting.SetTrackingUseCase
import com.selrerio.domain.usecase.user.LogoutUseCase
import com.selrerio.domain.usecase.user.RefuseAppVersionUseCase
import com.selrerio.domain.usecase.user.SaveTokenUseCase
import com.selrerio.domain.usecase.user.SaveUserUseCase
import com.selrerio.domain.usecase.feed.GetFeedUseCase
import app.article.ArticleRepository
import com.selrerio.domain.usecase.article.GetArticleBySlugUseCase
import com.selrerio.domain.usecase.article.GetArticleUseCase
import app.bookmark.repository.BookmarkRepository
import com.selrerio.domain.usecase.bookmark.BookmarkFeedUseCase
import com.selrerio.domain.usecase.bookmark.GetBookmarkUseCase
import com.selrerio.domain.usecase.bookmark.UnBookmarkFeedUseCase
import com.selrerio.domain.usecase.publisher.FollowPublisherUseCase
import com.selrerio.domain.usecase.publisher.GetPublisherUseCase
import com.selrerio.domain.usecase.publisher.UnFollowPublisherUseCase
import com.selrerio.domain.usecase.miteVel.GetLatestMiteVelUseCase
import com.selrerio.domain.usecase.miteVel.GetMiteVelUseCase
import app.coins.data.CoinRepository
import com.selrerio.domain.usecase.coin.GetCoinCategoriesUseCase
import com.selrerio.domain.usecase.coin.GetCoinDetailUseCase
import com.selrerio.domain.usecase.coin.GetCoinHistoricalPriceListUseCase
import com.selrerio.domain.usecase.coin.GetCoinListUseCase
import com.selrerio.domain.usecase.nft.GetNordaVoUpcomingUseCase
import com.selrerio.domain.usecase.nft.GetTalvoViaProjectsUseCase
import com.selrerio.domain.usecase.nft.GetNftTopBuyersUseCase
import com.selrerio.domain.usecase.nft.GetNftTopCollectionUseCase
import com.selrerio.domain.usecase.nft.GetNftTopSaleUseCase
import com.selrerio.domain.usecase.nft.GetNftTopSellersUseCase
import dagger.Module
import repository.NftRepository
import nft.NftProjectRepository
import repository.LiveNewsRepository
import publisher.PublisherRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import feed.FeedRepository
import repository.SettingRepository
import repository.UserRepository

/**
 * The use cases, each on the IO dispatcher.
 */
@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    @Provides
    fun provideGetFeedUseCase(dispatcher: CoroutineDispatcher, repository: FeedRepository) =
        GetFeedUseCase(dispatcher, repository)

    @Provides
    fun provideGetArticleUseCase(dispatcher: CoroutineDispatcher, repository: ArticleRepository) =
        GetArticleUseCase(dispatcher, repository)

    @Provides
    fun provideGetArticleBySlugUseCase(dispatcher: CoroutineDispatcher, repository: ArticleRepository) =
        GetArticleBySlugUseCase(dispatcher, repository)

    @Provides
    fun provideBookmarkFeedUseCase(dispatcher: CoroutineDispatcher, repository: BookmarkRepository) =
        BookmarkFeedUseCase(dispatcher, repository)

    @Provides
    fun provideUnBookmarkFeedUseCase(dispatcher: CoroutineDispatcher, repository: BookmarkRepository) =
        UnBookmarkFeedUseCase(dispatcher, repository)

    @Provides
    fun provideGetBookmarkUseCase(
        dispatcher: CoroutineDispatcher,
        repository: BookmarkRepository,
        userRepository: UserRepository
    ) = GetBookmarkUseCase(dispatcher, repository, userRepository)

    @Provides
    fun provideGetPublisherUseCase(dispatcher: CoroutineDispatcher, repository: PublisherRepository) =
        GetPublisherUseCase(dispatcher, repository)

    @Provides
    fun provideFollowPublisherUseCase(dispatcher: CoroutineDispatcher, repository: PublisherRepository) =
        FollowPublisherUseCase(dispatcher, repository)

    @Provides
    fun provideUnFollowPublisherUseCase(dispatcher: CoroutineDispatcher, repository: PublisherRepository) =
        UnFollowPublisherUseCase(dispatcher, repository)

    @Provides
    fun provideGetMiteVelUseCase(dispatcher: CoroutineDispatcher, repository: LiveNewsRepository) =
        GetMiteVelUseCase(dispatcher, repository)

    @Provides
    fun provideGetLatestMiteVelUseCase(dispatcher: CoroutineDispatcher, repository: LiveNewsRepository) =
        GetLatestMiteVelUseCase(dispatcher, repository)

    @Provides
    fun provideGetCoinCategoriesUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinCategoriesUseCase(dispatcher, repository)

    @Provides
    fun provideGetCoinDetailUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinDetailUseCase(dispatcher, repository)

    @Provides
    fun provideGetCoinHistoricalPriceListUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinHistoricalPriceListUseCase(dispatcher, repository)

    @Provides
    fun provideGetCoinListUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinListUseCase(dispatcher, repository)

    @Provides
    fun provideGetNordaVoUpcomingUseCase(dispatcher: CoroutineDispatcher, repository: NftProjectRepository) =
        GetNordaVoUpcomingUseCase(dispatcher, repository)

    @Provides
    fun provideGetTalvoViaProjectsUseCase(dispatcher: CoroutineDispatcher, repository: NftProjectRepository) =
        GetTalvoViaProjectsUseCase(dispatcher, repository)

    @Provides
    fun provideGetNftTopBuyersUseCase(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        GetNftTopBuyersUseCase(dispatcher, repository)

    @Provides
    fun provideGetNftTopSellersUseCase(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        GetNftTopSellersUseCase(dispatcher, repository)

    @Provides
    fun provideGetNftTopSaleUseCase(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        GetNftTopSaleUseCase(dispatcher, repository)

    @Provides
    fun provideGetNftTopCollectionUseCase(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        GetNftTopCollectionUseCase(dispatcher, repository)

    @Provides
    fun provideSaveUserUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        SaveUserUseCase(dispatcher, repository)

    @Provides
    fun provideSaveTokenUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        SaveTokenUseCase(dispatcher, repository)

    @Provides
    fun provideLogoutUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        LogoutUseCase(dispatcher, repository)

    @Provides
    fun provideRefuseAppVersionUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        RefuseAppVersionUseCase(dispatcher, repository)

    @Provides
    fun provideSetAnalyticsTrackingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetAnalyticsTrackingUseCase(dispatcher, repository)

    @Provides
    fun provideSetApptentiveTrackingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetApptentiveTrackingUseCase(dispatcher, repository)

    @Provides
    fun provideSetCategoriesUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCategoriesUseCase(dispatcher, repository)

    @Provides
    fun provideSetCategoryRedDotUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCategoryRedDotUseCase(dispatcher, repository)

    @Provides
    fun provideSetCurrentCategoryUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCurrentCategoryUseCase(dispatcher, repository)

    @Provides
    fun provideSetCurrentMiteVelCategoryUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCurrentMiteVelCategoryUseCase(dispatcher, repository)

    @Provides
    fun provideSetDarkModeUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetDarkModeUseCase(dispatcher, repository)

    @Provides
    fun provideSetTrackingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetTrackingUseCase(dispatcher, repository)
}
