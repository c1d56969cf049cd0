package com.selrerio.android.di

import android.content.Context
import app.common.CustomTabsSupport
import app.common.MemoryStringStore
import app.common.StringStore
import app.common.SupportChecker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * What App and MainActivity take from outside the app's own code.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun appUpdateManager(@ApplicationContext context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /** The e-mail address an e-mail sign-in link was sent to, shared by the screens that send and open it. */
    @Provides
    @Singleton
    fun stringStore(): StringStore = MemoryStringStore()

    @Provides
    @Singleton
    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Whether the app's notifications are on, which joining a giveaway needs (CustomTabsSupport checks exactly that). */
    @Provides
    fun notificationsCheck(@ApplicationContext context: Context): SupportChecker = CustomTabsSupport(context)
}
