package com.selrerio.android.view.giveaway

import android.content.Context
import app.common.NotificationSupport
import app.common.SupportChecker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * What the giveaway screens' view models take: the check whether this app may show notifications
 * (asked before joining a giveaway).
 */
@Module
@InstallIn(SingletonComponent::class)
object GiveawayModule {
    @Provides
    fun provideSupportChecker(@ApplicationContext context: Context): SupportChecker = NotificationSupport(context)
}
