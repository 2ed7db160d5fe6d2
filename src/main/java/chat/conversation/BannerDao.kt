/*
 * Stores chat-screen banner rows and streams the row for a session key as it changes, or null when
 * there is none; upsert builds a row from loose fields and inserts it.
 */
package chat.conversation

import app.chat3.BannerType
import com.calvavo.datastore.chat.conversation.BannerEntity
import kotlinx.coroutines.flow.Flow

/**
 * The chat screen's banner per conversation, kept under its session key.
 */
interface BannerDao {
    suspend fun insert(bannerEntity: BannerEntity)

    suspend fun update(bannerEntity: BannerEntity)

    suspend fun upsert(conversationId: String, content: String?, bannerType: BannerType?, sessionKey: String?, flag: Boolean?) {
        // The session key is stored as the row's connectionId.
        insert(BannerEntity(conversationId = conversationId, chatBannerType = bannerType, content = content, connectionId = sessionKey))
    }

    fun observeBySessionKey(sessionKey: String): Flow<BannerEntity?>
}
