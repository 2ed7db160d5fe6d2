package app.chat

import app.chat3.ChatRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The chat repository the chat screen, the chats tab and the home screens inject.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ChatRepositoryModule {

    @Binds
    abstract fun chatRepository(repository: ChatRepositoryImpl): ChatRepository
}
