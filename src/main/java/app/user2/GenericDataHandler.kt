package app.user2

import app.chat.ChatDao
import chatrequest.ChatRequestRepository
import chat.conversation.ChatSessionSyncer
import chat.conversation.ConversationDao
import app.profile.ProfileDataSource

class GenericDataHandler(
    private val chatSessionSyncer: ChatSessionSyncer,
    private val chatRequestRepository: ChatRequestRepository,
    private val userDao: UserDao,
    private val conversationDao: ConversationDao,
    private val chatDao: ChatDao,
    private val profileDataSource: ProfileDataSource,
) {
  /**
   * This function is used to clear all the data stored in the app. This removes all users,
   * system messages, sessions, chat requests, conversations and selected theme, mantra and tags.
   */
  suspend fun purgeAllStoredData() {
    // Steps run one after another; if one throws, the later stores keep their data.
    userDao.clearUsers()
    chatDao.clearSystemMessages()
    chatSessionSyncer.deleteAllSessions()
    chatRequestRepository.clearChatRequests()
    conversationDao.deleteAllConversations()
    // Selections are reset by saving null values and an empty tag list, not by deletion.
    profileDataSource.saveSelectedTheme(null)
    profileDataSource.saveSelectedMantra(null)
    profileDataSource.storeSelectedTagsToDB(emptyList())
  }
}
