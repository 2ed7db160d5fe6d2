package app.chat

import app.chat3.ChatRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The chat repository the chat screen and the chats tab inject. Kept apart from [ChatModule]: it
 * enters the build with [ChatDataSource].
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ChatRepositoryModule {

    @Binds
    abstract fun chatRepository(dataSource: ChatDataSource): ChatRepository
}
