package com.calvavo.commonui

import android.content.SharedPreferences
import app.prefs.PreferencesHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the shared dialogs inject: the app's preferences in their holder. */
@Module
@InstallIn(SingletonComponent::class)
object CommonUiModule {

    @Provides
    fun preferencesHolder(preferences: SharedPreferences): PreferencesHolder = PreferencesHolder(preferences)
}
