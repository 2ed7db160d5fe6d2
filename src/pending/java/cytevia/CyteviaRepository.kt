package cytevia

import app.chat3.ChatMessage
import xi.f_2

/**
 * Exposes loading state, topics, current input and responses as f_2 streams. submitResponse and
 * waitFor suspend.
 */
interface CyteviaRepository {

    val loadingState : f_2<Boolean>

    val topics : f_2<List<ChatMessage>>

    val inputs : f_2<CyteviaInput>

    val responses : f_2<List<CyteviaResponse>>

    fun clearInput()

    fun setInput(metaData: MetaData)

    suspend fun submitResponse(response: CyteviaResponse)

    suspend fun waitFor(duration: Long)

    data class MetaData(val userName: String)
}
