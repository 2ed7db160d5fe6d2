package com.calvavo.commonui

import analytics.AnalyticsTracker
import android.content.SharedPreferences
import app.prefs.PreferencesHolder
import app.ui.base.PaymentAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the shared dialogs inject: the app's preferences in their holder and the dialogs' event logger. */
@Module
@InstallIn(SingletonComponent::class)
object CommonUiModule {

    @Provides
    fun preferencesHolder(preferences: SharedPreferences): PreferencesHolder = PreferencesHolder(preferences)

    @Provides
    fun paymentAnalytics(tracker: AnalyticsTracker): PaymentAnalytics = PaymentAnalytics(tracker)
}
