package chat.conversation

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatDao
import app.chat.state.SessionStatus
import app.chat3.ConversationDetail
import app.navigation.ScreenHandler
import app.network2.NetworkModule
import app.profile.model.UserInfo
import app.profile.model.UserMantra
import app.profile.model.UserTags
import app.profile.model.UserTheme
import app.remoteconfig.RemoteConfigManager2
import app.remoteconfig.RemoteConfigModule
import app.ui.route.Result
import backend.BackendStandIn
import com.calvavo.datastore.chat.conversation.BannerEntity
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import com.calvavo.datastore.chat.conversation.ConversationEntity
import com.calvavo.raltedex.ChatFixture
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The conversation store behind the chats tab, against the backend stand-in: a peer's chat that an
 * advisor accepted is listed for both, stored with its sessions, and read back from the store.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationsManagerTest {

    private val backend = BackendStandIn()
    private lateinit var chat: ChatFixture
    /**
     * Kept as fields so the tests can inspect what the manager stored; JUnit makes a new test
     * instance per test method, so each test starts with empty stores.
     */
    private val conversations = MemoryConversations()
    private val sessions = MemorySessions()

    @Before
    fun setUp() {
        backend.start(0)
        chat = ChatFixture(backend).create()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun manager(token: String, userId: String): ConversationsManager {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The same client backs both Retrofit and Apollo, so every REST and GraphQL call carries
        // the token and acts as that user.
        val client = NetworkModule.okHttpClient().newBuilder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // Only the id matters here; every other profile part is null.
        val user = object : UserInfo {
            override fun getId(): String = userId
            override fun getPhoneNumber(): String? = null
            override fun getUser(): app.profile.model.User? = null
            override fun getTags(): UserTags? = null
            override fun getMantra(): UserMantra? = null
            override fun getBackgroundTheme(): UserTheme? = null
        }
        return ConversationsManager(
            conversations,
            MemoryBanners(),
            sessions,
            NetworkModule.apiService(NetworkModule.retrofit(context, client)),
            user,
            ScreenHandler(),
            emptyChatStore(),
            remoteConfig(context),
            NetworkModule.apolloClient(context, client)
        )
    }

    @Test
    fun thePeersChatsTabListsTheAcceptedChat() = runBlocking {
        val manager = manager(chat.peer.token, chat.peer.id)

        // toList collects until the flow completes, so the test depends on
        // getAndRefreshConversations finishing after the server's list.
        val emissions = manager.getAndRefreshConversations().toList()

        // first what the store held (nothing yet), then the server's list
        assertEquals(Result.Success(emptyList<ConversationDetail?>()), emissions[0])
        // single fails if the chat is listed zero times or more than once.
        val listed = (emissions[1] as Result.Success).data.filterNotNull()
        val conversation = listed.single { it.conversationId == chat.chatId }
        assertEquals(chat.advisor.id, conversation.chatWithAdvisor.id)
        assertEquals(chat.peer.id, conversation.baseUser.id)
        assertTrue(conversation.isAdvisorId(chat.advisor.id))
        assertFalse(conversation.isAdvisorId(chat.peer.id))
        assertEquals(chat.advisor.id, conversation.getPeerFor(chat.peer.id).id)
        assertFalse(conversation.hasUnreadMessages)
        // stored with its sessions, so the tab reads it back offline
        assertNotNull(conversations.getConversation(chat.chatId))
        assertTrue(sessions.getSessionsByConversationId(chat.chatId).isNotEmpty())
        // The manager's read must equal the listed conversation, showing it comes back from the
        // store as it was written.
        assertEquals(conversation, manager.getConversationV2(chat.chatId))
    }

    @Test
    fun aConversationUnknownLocallyIsFetchedAndStored() = runBlocking {
        val manager = manager(chat.peer.token, chat.peer.id)

        // The store starts empty for this test instance, so this result has to come from the
        // server.
        val conversation = manager.getConversationV2(chat.chatId)

        assertNotNull(conversation)
        assertEquals(chat.chatId, conversation!!.conversationId)
        assertEquals(chat.advisor.id, conversation.getPeerFor(chat.peer.id).id)
        assertTrue(conversation.status == SessionStatus.Ongoing || conversation.status == SessionStatus.Accepted)
        assertEquals(chat.chatId, conversations.getConversation(chat.chatId)!!.conversationId)
        // each stored session belongs to the chat, and the one on the chat's connection is active
        sessions.getSessionsByConversationId(chat.chatId).forEach { assertEquals(chat.chatId, it.conversationId) }
        // The conversation's active session must be one of the sessions written to the store for
        // this chat.
        assertTrue(conversation.activeSessionId in sessions.getSessionsByConversationId(chat.chatId).map { it.sessionId })
    }

    private fun remoteConfig(context: Context): RemoteConfigManager2 {
        // the Firebase component registrars that the merged manifest would declare
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf(
                    "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.abt.component.AbtRegistrar",
                ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        val manager = RemoteConfigModule.remoteConfigManager(context)
        val deadline = System.currentTimeMillis() + 5000
        // Idles the main looper every 20 ms until the history count is non-zero or 5000 ms pass,
        // about 250 rounds at most; past the deadline the manager is returned as it is.
        while (manager.getLong("conversations__history_items_count") == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return manager
    }

    /** A chat store without messages: no unread count, no last message. */
    private fun emptyChatStore(): ChatDao = Proxy.newProxyInstance(
        ChatDao::class.java.classLoader, arrayOf(ChatDao::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "countFavoriteMessages" -> 0
            "getLastReadTime", "getMessageById" -> null
            else -> Unit
        }
    } as ChatDao

    /**
     * Rows keyed by conversationId in a StateFlow, so each write replaces the map and every
     * observe flow re-emits. An insert with an id that is already stored overwrites that row.
     */
    private class MemoryConversations : ConversationDao() {
        private val rows = MutableStateFlow<Map<String, ConversationEntity>>(emptyMap())
        override suspend fun insert(conversationEntity: ConversationEntity) {
            rows.value = rows.value + (conversationEntity.conversationId to conversationEntity)
        }
        override suspend fun insertAll(conversations: List<ConversationEntity>) = conversations.forEach { insert(it) }
        override suspend fun updateAdvisorPreference(added: Boolean, conversationId: String) {
            // Only a stored conversation is updated; an unknown id does nothing.
            getConversation(conversationId)?.let { insert(it.copy(advisorAddedToPreferList = added)) }
        }
        override suspend fun update(conversationEntity: ConversationEntity) = insert(conversationEntity)
        override suspend fun deleteAllConversations() { rows.value = emptyMap() }
        override suspend fun deleteConversationsByIds(ids: List<String>) { rows.value = rows.value - ids.toSet() }
        override suspend fun deleteOldConversations() = Unit
        /**
         * Counts rows whose status string is exactly "ongoing".
         */
        override fun observeOngoingCount(): Flow<Int> = rows.map { all -> all.values.count { it.status == "ongoing" } }
        override fun observeAllConversations(): Flow<List<ConversationEntity>> = rows.map { it.values.toList() }
        override suspend fun getAll(): List<ConversationEntity> = rows.value.values.toList()
        override suspend fun getConversation(conversationId: String): ConversationEntity? = rows.value[conversationId]
        override fun observeConversation(conversationId: String): Flow<ConversationEntity?> = rows.map { it[conversationId] }
    }

    /**
     * A plain insertion-ordered map keyed by sessionId, so getSessionByConversationId returns the
     * earliest inserted session of that conversation. A repeated sessionId replaces its row in
     * place.
     */
    private class MemorySessions : ChatSessionSyncer {
        private val rows = linkedMapOf<String, ChatSessionEntity>()
        override suspend fun insertSession(session: ChatSessionEntity) { rows[session.sessionId] = session }
        override suspend fun insertSessions(sessions: List<ChatSessionEntity>) = sessions.forEach { insertSession(it) }
        override suspend fun updateSession(session: ChatSessionEntity) = insertSession(session)
        override suspend fun deleteAllSessions() = rows.clear()
        override suspend fun deleteOldSessions() = Unit
        override suspend fun deleteByConversationId(conversationId: String) {
            rows.values.removeIf { it.conversationId == conversationId }
        }
        override suspend fun getSessionByConversationId(conversationId: String): ChatSessionEntity? =
            rows.values.firstOrNull { it.conversationId == conversationId }
        override fun observeOngoingSessions(conversationId: String): Flow<ChatSessionEntity?> =
            MutableStateFlow(rows.values.firstOrNull { it.conversationId == conversationId && it.status == "ongoing" })
        override suspend fun getSessionsByConversationId(conversationId: String): List<ChatSessionEntity> =
            rows.values.filter { it.conversationId == conversationId }
    }

    /**
     * Banners keyed by connectionId, which may be null; observeBySessionKey looks up a session key
     * in that same map.
     */
    private class MemoryBanners : BannerDao {
        private val rows = MutableStateFlow<Map<String?, BannerEntity>>(emptyMap())
        override suspend fun insert(bannerEntity: BannerEntity) {
            rows.value = rows.value + (bannerEntity.connectionId to bannerEntity)
        }
        override suspend fun update(bannerEntity: BannerEntity) = insert(bannerEntity)
        override fun observeBySessionKey(sessionKey: String): Flow<BannerEntity?> = rows.map { it[sessionKey] }
    }
}
