package com.selrerio.android.view

import android.util.Patterns
import app.common.DateFormatter
import app.common.DateFormatterImpl
import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.regex.Pattern

/**
 * What the screens' view models take from outside the app's own code.
 */
@Module
@InstallIn(SingletonComponent::class)
object ScreenModule {
    @Provides
    fun firebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    // The address check of the e-mail sign-in.
    @Provides
    fun emailPattern(): Pattern = Patterns.EMAIL_ADDRESS

    // The dates of the feeds, live news and NFT projects.
    @Provides
    fun dateFormatter(): DateFormatter = DateFormatterImpl()
}
