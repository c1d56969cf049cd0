package com.selrerio.android.view.delegate

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import delegate.UserVMDelegate
import delegate.WebVMDelegate

/**
 * The user and web view-model delegates (sign-in, settings, profile, in-app browser); the others are in DelegateModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AccountDelegateModule {
    @Binds
    fun bindUserVMDelegate(impl: UserVMDelegateImpl): UserVMDelegate

    @Binds
    fun bindWebVMDelegate(impl: WebVMDelegateImpl): WebVMDelegate
}
