package com.calvavo.home

import android.content.Context
import android.content.SharedPreferences
import feature.prefs.IntListPreferences
import android.content.res.Resources
import analytics.AnalyticsTracker
import app.adapter.enums.ScalarAdapterProvider
import app.home.AnalyticsEvents
import app.home.HomeRemoteConfig
import app.navigation.ScreenVisibilityListener
import app.navigation.StartObserver
import app.network2.ApiService
import app.notification.FcmTokenSyncer
import app.notification.NotificationRepository
import app.chat3.NotificationSource
import app.remoteconfig.RemoteConfigManager2
import app.user2.UserDao
import app.user2.UserProvider
import chat.conversation.ConversationsManager
import chatrequest.ChatRequestDataSource
import chatrequest.ChatRequestRepository
import chatrequest.PendingChatRequestsListener
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import com.apollographql.apollo3.ApolloClient as ClientConfig
import javax.inject.Singleton

/**
 * What the home screen, the chat request flow and the notifications need: the chat request
 * repository (one instance, so the home and the request sheet see the same request), the home
 * analytics and remote config, the app's resources, and the two background pieces the app starts:
 * the watch for a pending request when the app comes on screen, and the push token sync.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class HomeModule {

    @Binds
    abstract fun chatRequestRepository(impl: ChatRequestDataSource): app.chat3.ChatRequestRepository

    @Binds
    abstract fun notificationSource(impl: NotificationRepository): NotificationSource

    @Binds
    @IntoSet
    abstract fun pendingChatRequestsListener(impl: PendingChatRequestsListener): ScreenVisibilityListener

    @Binds
    @IntoSet
    abstract fun fcmTokenSyncer(impl: FcmTokenSyncer): StartObserver

    companion object {
        @Provides
        @Singleton
        fun chatRequestDataSource(
            api: ApiService,
            userProvider: UserProvider,
            localSource: ChatRequestRepository,
            store: ConversationsManager,
            graphApi: ClientConfig
        ): ChatRequestDataSource = ChatRequestDataSource(api, userProvider, localSource, store, graphApi)

        // One for the app's life, as the chat login listener: the one told that the app left is the one watching.
        @Singleton
        @Provides
        fun pendingChatRequests(
            @ApplicationContext context: Context,
            repository: ChatRequestDataSource,
            dispatchers: ScalarAdapterProvider
        ): PendingChatRequestsListener = PendingChatRequestsListener(context, repository, dispatchers)

        @Provides
        fun fcmTokenSync(userDao: UserDao, api: ApiService, dispatchers: ScalarAdapterProvider): FcmTokenSyncer =
            FcmTokenSyncer(userDao, api, dispatchers)

        @Provides
        fun analyticsEvents(tracker: AnalyticsTracker): AnalyticsEvents = AnalyticsEvents(tracker)

        @Provides
        fun homeRemoteConfig(remoteConfig: RemoteConfigManager2, launchCounts: IntListPreferences): HomeRemoteConfig =
            HomeRemoteConfig(remoteConfig, launchCounts)

        @Provides
        fun intListPreferences(preferences: SharedPreferences): IntListPreferences = IntListPreferences(preferences)

        @Provides
        fun resources(@ApplicationContext context: Context): Resources = context.resources
    }
}
