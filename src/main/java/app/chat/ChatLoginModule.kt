package app.chat

import android.content.Context
import app.adapter.enums.ScalarAdapterProvider
import app.navigation.ScreenVisibilityListener
import app.navigation.StartObserver
import app.user2.GlobalUserStatesListener
import app.user2.UserProvider
import beldaza.BeldaZaRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * What starts the chat for a signed-in user: when the app comes on screen, GlobalUserStatesListener
 * sets up the chat SDK and starts SetupBeldaZaUserService, which makes and logs in the chat user
 * (the XMPP connection). Kept apart from [ChatModule]: it enters with the user part's listener.
 * With the app's start, the resend job starts listening for the connection coming back.
 */
@Module
@InstallIn(SingletonComponent::class)
object ChatLoginModule {

    // One listener for the app's life: AppLifecycleWatcher asks for the set at each appear and disappear, and the
    // one told that the app left must be the one whose collector runs.
    @Singleton
    @Provides
    @IntoSet
    fun chatLogin(
        @ApplicationContext context: Context,
        userProvider: UserProvider,
        beldaZaRepository: BeldaZaRepository,
        scalarAdapterProvider: ScalarAdapterProvider
    ): ScreenVisibilityListener = GlobalUserStatesListener(context, userProvider, beldaZaRepository, scalarAdapterProvider)

    @Provides
    @IntoSet
    fun pendingMessagesResend(
        @ApplicationContext context: Context,
        scalarAdapterProvider: ScalarAdapterProvider,
        chatDao: ChatDao,
        beldaZaRepository: BeldaZaRepository
    ): StartObserver = PendingSentMessagesSyncer(context, scalarAdapterProvider, chatDao, beldaZaRepository)
}
