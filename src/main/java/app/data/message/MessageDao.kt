package app.data.message

import com.calvavo.snugglesbot.impl.data.CyteviaMessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * The bot's message table (CyteviaMessageEntity), as MessageDaoImpl implements it.
 */
interface MessageDao {
    suspend fun insert(cyteviaMessageEntity: CyteviaMessageEntity)

    suspend fun findLatestBySessionId(sessionId: String): CyteviaMessageEntity?

    fun findAllBySessionId(sessionId: String): Flow<List<CyteviaMessageEntity>>
}
