/*
 * Hilt bindings in the app-wide singleton component that build the conversation manager and the
 * chat SDK repository. Each provider only passes its injected dependencies on to a constructor, so
 * Hilt works out the order in which they are built. Both bindings are singletons, so every place
 * that injects them within the process shares one manager and one SDK repository.
 */
package app.chat

import android.content.Context
import app.base.MutationInputAdapter
import app.navigation.AppScreenHandler
import app.network2.ApiService
import app.profile.model.UserInfo
import app.remoteconfig.RemoteConfigManager2
import beldaza.BeldaZaRepository
import beldaza.BeldaZaRepositoryImpl
import chat.conversation.BannerDao
import chat.conversation.ChatSessionSyncer
import chat.conversation.ConversationDao
import chat.conversation.ConversationsManager
import com.apollographql.apollo3.ApolloClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The chat's data side: the conversation store over the chat's Room stores (provided by
 * DatabaseModule) and the chat SDK's repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object ChatModule {

    /**
     * The nine injected dependencies are passed by position, so any change to the order of
     * ConversationsManager's constructor parameters must be matched here. The singleton scope
     * gives every injection point the same manager.
     */
    @Provides
    @Singleton
    fun conversationsManager(
        conversationStore: ConversationDao,
        bannerDao: BannerDao,
        sessionStore: ChatSessionSyncer,
        apiService: ApiService,
        userInfo: UserInfo,
        screenHandler: AppScreenHandler,
        chatDao: ChatDao,
        remoteConfigManager: RemoteConfigManager2,
        apolloClient: ApolloClient
    ): ConversationsManager = ConversationsManager(
        conversationStore,
        bannerDao,
        sessionStore,
        apiService,
        userInfo,
        screenHandler,
        chatDao,
        remoteConfigManager,
        apolloClient
    )

    /** One SDK session per process: the repository keeps the SDK's state. */
    @Provides
    @Singleton
    fun beldaZaRepository(
        @ApplicationContext context: Context,
        userInfo: UserInfo,
        remoteConfigManager: RemoteConfigManager2
    ): BeldaZaRepository = BeldaZaRepositoryImpl(context, userInfo, MutationInputAdapter, remoteConfigManager)
}
