/*
 * Supplies the app's use cases and flow holders to the singleton component, each built from the
 * one unqualified CoroutineDispatcher binding and at least one repository binding. Every provider
 * uses an expression body, so the binding type is the constructed class. None is scoped, so each
 * injection site receives a new instance. Classes built by several providers are told apart only
 * by their @Named string, which consumers must repeat exactly. Dagger checks the graph at build
 * time, so a repository with no binding fails compilation rather than failing at run time.
 */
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
import app.nft.remote.NftCollectionRepository
import com.selrerio.domain.usecase.nft.rarity.GetNftCollectionProfileUseCase
import com.selrerio.domain.usecase.nft.rarity.GetNftListBySlugUseCase
import com.selrerio.domain.usecase.nft.rarity.GetRecentlyAddedNftCollectionUseCase
import com.selrerio.domain.usecase.nft.rarity.SearchNftCollectionUseCase
import app.usecases.CoinUseCase
import app.usecases.GiveawayUseCase
import app.usecases.SaveValueUseCase
import app.usecases.UpdateValueUseCase
import app.domain.usecase.MultiSourceFeedUseCase
import app.feed.ParameterizedFlowUseCase
import dagger.Module
import repository.FlowRepository
import sale.SaleRepository
import settings.model.SettingFlowUseCase
import javax.inject.Named
import nft.giveaway.repository.NftGiveawayRepository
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
    /**
     * Swapping the constructed class changes the binding key, and every injection site of
     * GetFeedUseCase must follow.
     */
    @Provides
    fun provideGetFeedUseCase(dispatcher: CoroutineDispatcher, repository: FeedRepository) =
        GetFeedUseCase(dispatcher, repository)

    /**
     * This shares the ArticleRepository binding with the slug lookup below.
     */
    @Provides
    fun provideGetArticleUseCase(dispatcher: CoroutineDispatcher, repository: ArticleRepository) =
        GetArticleUseCase(dispatcher, repository)

    /**
     * It takes the same arguments as GetArticleUseCase; only the constructed class differs.
     */
    @Provides
    fun provideGetArticleBySlugUseCase(dispatcher: CoroutineDispatcher, repository: ArticleRepository) =
        GetArticleBySlugUseCase(dispatcher, repository)

    /**
     * Bookmark and unbookmark are separate bindings, so a screen that does both must inject each.
     */
    @Provides
    fun provideBookmarkFeedUseCase(dispatcher: CoroutineDispatcher, repository: BookmarkRepository) =
        BookmarkFeedUseCase(dispatcher, repository)

    @Provides
    fun provideUnBookmarkFeedUseCase(dispatcher: CoroutineDispatcher, repository: BookmarkRepository) =
        UnBookmarkFeedUseCase(dispatcher, repository)

    /**
     * This is the only provider here that takes two repositories; the user repository is passed
     * third, after the bookmark one.
     */
    @Provides
    fun provideGetBookmarkUseCase(
        dispatcher: CoroutineDispatcher,
        repository: BookmarkRepository,
        userRepository: UserRepository
    ) = GetBookmarkUseCase(dispatcher, repository, userRepository)

    /**
     * The three publisher use cases all draw on the PublisherRepository binding.
     */
    @Provides
    fun provideGetPublisherUseCase(dispatcher: CoroutineDispatcher, repository: PublisherRepository) =
        GetPublisherUseCase(dispatcher, repository)

    @Provides
    fun provideFollowPublisherUseCase(dispatcher: CoroutineDispatcher, repository: PublisherRepository) =
        FollowPublisherUseCase(dispatcher, repository)

    @Provides
    fun provideUnFollowPublisherUseCase(dispatcher: CoroutineDispatcher, repository: PublisherRepository) =
        UnFollowPublisherUseCase(dispatcher, repository)

    /**
     * Both MiteVel use cases are built on LiveNewsRepository, not on a repository of their own
     * name.
     */
    @Provides
    fun provideGetMiteVelUseCase(dispatcher: CoroutineDispatcher, repository: LiveNewsRepository) =
        GetMiteVelUseCase(dispatcher, repository)

    /**
     * The latest and the full MiteVel use cases get the same LiveNewsRepository binding.
     */
    @Provides
    fun provideGetLatestMiteVelUseCase(dispatcher: CoroutineDispatcher, repository: LiveNewsRepository) =
        GetLatestMiteVelUseCase(dispatcher, repository)

    /**
     * The four coin use cases share the CoinRepository binding.
     */
    @Provides
    fun provideGetCoinCategoriesUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinCategoriesUseCase(dispatcher, repository)

    @Provides
    fun provideGetCoinDetailUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinDetailUseCase(dispatcher, repository)

    /**
     * Historical prices come from the same CoinRepository binding as the list and the detail.
     */
    @Provides
    fun provideGetCoinHistoricalPriceListUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinHistoricalPriceListUseCase(dispatcher, repository)

    @Provides
    fun provideGetCoinListUseCase(dispatcher: CoroutineDispatcher, repository: CoinRepository) =
        GetCoinListUseCase(dispatcher, repository)

    /**
     * The upcoming and TalvoVia project use cases are both built on NftProjectRepository.
     */
    @Provides
    fun provideGetNordaVoUpcomingUseCase(dispatcher: CoroutineDispatcher, repository: NftProjectRepository) =
        GetNordaVoUpcomingUseCase(dispatcher, repository)

    @Provides
    fun provideGetTalvoViaProjectsUseCase(dispatcher: CoroutineDispatcher, repository: NftProjectRepository) =
        GetTalvoViaProjectsUseCase(dispatcher, repository)

    /**
     * The four ranking use cases (top buyers, sellers, sales and collections) all take
     * NftRepository.
     */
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

    /**
     * The collection profile, list by slug, recently added and search use cases share
     * NftCollectionRepository.
     */
    @Provides
    fun provideGetNftCollectionProfileUseCase(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        GetNftCollectionProfileUseCase(dispatcher, repository)

    @Provides
    fun provideGetNftListBySlugUseCase(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        GetNftListBySlugUseCase(dispatcher, repository)

    @Provides
    fun provideGetRecentlyAddedNftCollectionUseCase(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        GetRecentlyAddedNftCollectionUseCase(dispatcher, repository)

    @Provides
    fun provideSearchNftCollectionUseCase(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        SearchNftCollectionUseCase(dispatcher, repository)

    /**
     * CoinUseCase is built on NftGiveawayRepository, the same binding GiveawayUseCase takes.
     */
    @Provides
    fun provideCoinUseCase(dispatcher: CoroutineDispatcher, repository: NftGiveawayRepository) =
        CoinUseCase(dispatcher, repository)

    @Provides
    fun provideGiveawayUseCase(dispatcher: CoroutineDispatcher, repository: NftGiveawayRepository) =
        GiveawayUseCase(dispatcher, repository)

    /**
     * Update and save both take NftCollectionRepository, like the rarity use cases above.
     */
    @Provides
    fun provideUpdateValueUseCase(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        UpdateValueUseCase(dispatcher, repository)

    @Provides
    fun provideSaveValueUseCase(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        SaveValueUseCase(dispatcher, repository)

    // MultiSourceFeedUseCase and ParameterizedFlowUseCase each serve several flows, told apart by name.
    @Provides
    @Named("feedsByTag")
    fun provideFeedsByTagUseCase(dispatcher: CoroutineDispatcher, repository: FeedRepository) =
        MultiSourceFeedUseCase(dispatcher, repository)

    @Provides
    @Named("topCollections")
    fun provideTopCollectionsUseCase(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        MultiSourceFeedUseCase(dispatcher, repository)

    /**
     * The traitCounts instance is the one built over NftCollectionRepository.
     */
    @Provides
    @Named("traitCounts")
    fun provideTraitCountsUseCase(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        MultiSourceFeedUseCase(dispatcher, repository)

    /**
     * This ParameterizedFlowUseCase is built over BookmarkRepository; the topBuyers one below is
     * built over NftRepository.
     */
    @Provides
    @Named("bookmarks")
    fun provideBookmarksFlowUseCase(dispatcher: CoroutineDispatcher, repository: BookmarkRepository) =
        ParameterizedFlowUseCase(dispatcher, repository)

    /**
     * It takes the same NftRepository binding as the plain GetNftTopBuyersUseCase above.
     */
    @Provides
    @Named("topBuyers")
    fun provideTopBuyersFlowUseCase(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        ParameterizedFlowUseCase(dispatcher, repository)

    // One SettingFlowUseCase per setting, by its type number.
    @Provides
    @Named("tracking")
    fun provideTrackingSettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 0)

    /**
     * It has the same class and arguments as the tracking provider except for the number, here 1.
     */
    @Provides
    @Named("analyticsTracking")
    fun provideAnalyticsTrackingSettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 1)

    /**
     * This passes 2; each number from 0 to 8 appears once across these nine providers.
     */
    @Provides
    @Named("apptentiveTracking")
    fun provideApptentiveTrackingSettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 2)

    /**
     * categoryRedDot passes 3 and matches by name the SetCategoryRedDotUseCase further down.
     */
    @Provides
    @Named("categoryRedDot")
    fun provideCategoryRedDotSettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 3)

    /**
     * miteVelCategories (4) and miteVelCategory (5) differ by only a few letters, so a typo at an
     * injection site quietly binds the other instance.
     */
    @Provides
    @Named("miteVelCategories")
    fun provideMiteVelCategoriesSettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 4)

    /**
     * miteVelCategory passes 5; SetCurrentMiteVelCategoryUseCase below takes the same repository
     * binding.
     */
    @Provides
    @Named("miteVelCategory")
    fun provideMiteVelCategorySettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 5)

    /**
     * darkMode passes 6, and SetDarkModeUseCase below takes the same SettingRepository binding.
     */
    @Provides
    @Named("darkMode")
    fun provideDarkModeSettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 6)

    /**
     * selectedCategory (7) and cachedCategories (8) sit beside SetCurrentCategoryUseCase and
     * SetCategoriesUseCase, which take the same SettingRepository.
     */
    @Provides
    @Named("selectedCategory")
    fun provideSelectedCategorySettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 7)

    /**
     * cachedCategories passes 8, the highest number used here.
     */
    @Provides
    @Named("cachedCategories")
    fun provideCachedCategoriesSettingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SettingFlowUseCase(dispatcher, repository, 8)

    /**
     * FlowRepository instances are built here like use cases, one per qualifier, each over a
     * different repository.
     */
    @Provides
    @Named("topSellers")
    fun provideTopSellersFlow(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        FlowRepository(dispatcher, repository)

    /**
     * The upcoming instance is built over NftProjectRepository, which GetNordaVoUpcomingUseCase
     * also takes.
     */
    @Provides
    @Named("upcoming")
    fun provideUpcomingFlow(dispatcher: CoroutineDispatcher, repository: NftProjectRepository) =
        FlowRepository(dispatcher, repository)

    /**
     * The sortType instance is the one built over NftCollectionRepository.
     */
    @Provides
    @Named("sortType")
    fun provideSortTypeFlow(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        FlowRepository(dispatcher, repository)

    /**
     * Like FlowRepository, SaleRepository is made per name: topSales over NftRepository and
     * selectedTraits over NftCollectionRepository.
     */
    @Provides
    @Named("topSales")
    fun provideTopSalesFlow(dispatcher: CoroutineDispatcher, repository: NftRepository) =
        SaleRepository(dispatcher, repository)

    @Provides
    @Named("selectedTraits")
    fun provideSelectedTraitsFlow(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) =
        SaleRepository(dispatcher, repository)

    /**
     * The four user use cases share UserRepository, the same binding that GetBookmarkUseCase
     * receives.
     */
    @Provides
    fun provideSaveUserUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        SaveUserUseCase(dispatcher, repository)

    /**
     * SaveTokenUseCase takes the same UserRepository binding as SaveUserUseCase above.
     */
    @Provides
    fun provideSaveTokenUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        SaveTokenUseCase(dispatcher, repository)

    /**
     * Like the rest, this is unscoped, so two screens that inject it hold different instances.
     */
    @Provides
    fun provideLogoutUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        LogoutUseCase(dispatcher, repository)

    @Provides
    fun provideRefuseAppVersionUseCase(dispatcher: CoroutineDispatcher, repository: UserRepository) =
        RefuseAppVersionUseCase(dispatcher, repository)

    /**
     * The eight setter use cases all take SettingRepository, the binding the named
     * SettingFlowUseCase providers above also use.
     */
    @Provides
    fun provideSetAnalyticsTrackingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetAnalyticsTrackingUseCase(dispatcher, repository)

    /**
     * Its named counterpart above, apptentiveTracking, passes the number 2.
     */
    @Provides
    fun provideSetApptentiveTrackingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetApptentiveTrackingUseCase(dispatcher, repository)

    @Provides
    fun provideSetCategoriesUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCategoriesUseCase(dispatcher, repository)

    @Provides
    fun provideSetCategoryRedDotUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCategoryRedDotUseCase(dispatcher, repository)

    /**
     * SetCurrentCategoryUseCase and SetCurrentMiteVelCategoryUseCase take the same two arguments
     * and differ only in class.
     */
    @Provides
    fun provideSetCurrentCategoryUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCurrentCategoryUseCase(dispatcher, repository)

    @Provides
    fun provideSetCurrentMiteVelCategoryUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetCurrentMiteVelCategoryUseCase(dispatcher, repository)

    @Provides
    fun provideSetDarkModeUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetDarkModeUseCase(dispatcher, repository)

    /**
     * This is the last of the setters; each one follows the same pattern of the dispatcher plus
     * SettingRepository.
     */
    @Provides
    fun provideSetTrackingUseCase(dispatcher: CoroutineDispatcher, repository: SettingRepository) =
        SetTrackingUseCase(dispatcher, repository)
}
