package cytevia

import app.chat3.ChatMessage
import kotlinx.coroutines.flow.Flow

/**
 * Exposes loading state, topics, current input and responses as Flow streams. submitResponse and
 * waitFor suspend.
 */
interface CyteviaRepository {

    val loadingState : Flow<Boolean>

    val topics : Flow<List<ChatMessage>>

    val inputs : Flow<CyteviaInput>

    val responses : Flow<List<CyteviaResponse>>

    fun clearInput()

    fun setInput(metaData: MetaData)

    suspend fun submitResponse(response: CyteviaResponse)

    suspend fun waitFor(duration: Long)

    data class MetaData(val userName: String)
}
