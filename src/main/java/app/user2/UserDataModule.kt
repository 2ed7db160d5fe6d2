/*
 * Hilt module in the singleton component that builds the stored-user provider, the session wiper
 * and the user repository, and exposes them under the interfaces other features inject.
 * UserProvider and the wiper (SessionManager, the alias for GenericDataHandler) are built from
 * DAOs and other repositories. UserDataSource then receives both, together with the REST and
 * GraphQL clients, analytics and the crash-logging handler. Each provider is @Singleton, so every
 * injection point shares one instance and the repository's state is the same across the app.
 */
package app.user2

import android.content.SharedPreferences
import analytics.AnalyticsTracker
import app.adapter.enums.ScalarAdapterProvider
import app.chat.ChatDao
import app.network2.ApiService
import app.profile.ProfileDataSource
import app.profile.UserTagRepository
import app.profile.model.AuthRepository
import app.profile.model.DeviceIdSource
import app.profile.model.UserInfo
import beldaza.BeldaZaRepository
import chat.conversation.ChatSessionSyncer
import chat.conversation.ConversationDao
import chat.conversation.ConversationsManager
import chatrequest.ChatRequestRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import com.apollographql.apollo3.ApolloClient as ClientConfig

/**
 * The user repository and the stored user: one UserProvider and one UserDataSource for the app,
 * reached as AuthRepository, DeviceIdSource (the splash) and UserInfo.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class UserDataModule {

    /**
     * AuthRepository and DeviceIdSource both delegate to the same UserDataSource singleton, so the
     * two injections reach one object.
     */
    @Binds
    abstract fun authRepository(impl: UserDataSource): AuthRepository

    @Binds
    abstract fun deviceIdSource(impl: UserDataSource): DeviceIdSource

    /**
     * UserInfo is served by UserProvider rather than by the repository, so reading the stored user
     * does not pull in the network-facing UserDataSource.
     */
    @Binds
    abstract fun userInfo(impl: UserProvider): UserInfo

    companion object {
        @Provides
        @Singleton
        fun userProvider(
            userDao: UserDao,
            tagRepository: UserTagRepository,
            scalarAdapterProvider: ScalarAdapterProvider,
            preferences: SharedPreferences
        ): UserProvider = UserProvider(userDao, tagRepository, scalarAdapterProvider, preferences)

        /**
         * The return type is the SessionManager alias, which is the same type as
         * GenericDataHandler, so either name resolves to this one instance.
         */
        @Provides
        @Singleton
        fun sessionManager(
            sessionSyncer: ChatSessionSyncer,
            chatRequestRepository: ChatRequestRepository,
            userDao: UserDao,
            conversationDao: ConversationDao,
            chatDao: ChatDao,
            profileDataSource: ProfileDataSource
        ): SessionManager = GenericDataHandler(sessionSyncer, chatRequestRepository, userDao, conversationDao, chatDao, profileDataSource)

        /**
         * graphApi is the Apollo client, imported as ClientConfig. The user repository's query and
         * mutate calls, such as the preferred-advisors and phone-change flows, run on this
         * instance.
         */
        @Provides
        @Singleton
        fun userDataSource(
            api: ApiService,
            graphApi: ClientConfig,
            beldaZaRepository: BeldaZaRepository,
            conversationsManager: ConversationsManager,
            userProvider: UserProvider,
            profileDataSource: ProfileDataSource,
            sessionManager: SessionManager,
            analyticsTracker: AnalyticsTracker,
            crashLoggingUserDataHandler: CrashLoggingUserDataHandler
        ): UserDataSource = UserDataSource(
            api, graphApi, beldaZaRepository, conversationsManager, userProvider, profileDataSource,
            sessionManager, analyticsTracker, crashLoggingUserDataHandler
        )
    }
}
