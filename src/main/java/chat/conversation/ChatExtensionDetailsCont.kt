/*
 * Loads a chat's extension details and stores any ongoing session they carry. It emits a loading
 * state first, then a success or error state, to a flow collector. The call runs through
 * executeApiCallWithRetry with a nested fetcher that turns the chat id into the request's session
 * id. A failed call ends in an ERROR state with null data, and so does a failure while mapping or
 * saving.
 */
package chat.conversation

import app.chat.state.Resource
import app.chat3.ChatExtensionInfo
import app.mapping.toExtensionState
import app.network.Result
import app.network3.executeApiCallWithRetry
import app.mapping.toEntity
import app.chat.state.Status
import retrofit2.Response
import com.calvavo.datastore.models.ServerChatExtensionInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

class ChatExtensionDetailsCont(
    private val manager: ConversationsManager,
    private val chatId: String,
) {
    suspend fun run(
        emit: FlowCollector<Resource<ChatExtensionInfo?>>,
    ) {
        // LOADING is emitted before the request, so collectors see it even when the call fails.
        emit.emit(Resource(Status.LOADING, null, null))
        when (
            val result =
                executeApiCallWithRetry {
                    // The fetcher is built inside the block, so each time the block runs it
                    // decodes the id afresh.
                    ChatExtensionResponseFetcher(manager, chatId).fetch()
                }
        ) {
            is Result.Success ->
                try {
                    // The session is saved before SUCCESS is emitted; if saving throws, no SUCCESS
                    // follows and the catch emits ERROR instead.
                    result.data.toExtensionState().ongoingSession?.let { session ->
                        val sessionEntity = session.toEntity(chatId)
                        manager.sessionStore.save(sessionEntity)
                    }
                    emit.emit(Resource(Status.SUCCESS, result.data.toExtensionState(), null))
                } catch (e: Exception) {
                    // A failure while mapping or saving is caught here and reported as an error
                    // state; cancellation is passed on.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    // Falling back to toString keeps the error text non-null here. In the Failure
                    // branch, a null exception gives a null message.
                    emit.emit(Resource(Status.ERROR, null, e.message ?: e.toString()))
                }

            is Result.Failure ->
                emit.emit(
                    Resource(
                        Status.ERROR,
                        null,
                        result.exception?.let { it.message ?: it.toString() },
                    ),
                )
        }
    }

    private class ChatExtensionResponseFetcher(
        private val manager: ConversationsManager,
        private val chatId: String?,
    ) {
        private val chatApi = manager.chatApi

        suspend fun fetch(): Response<ServerChatExtensionInfo> {
            // Uses the part after ':' of the base64-decoded id, or the raw id when it can't be decoded.
            val decodedId: String? =
                try {
                    val bytes =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            // Android API 26 and up uses java.util.Base64; older versions use
                            // android.util.Base64 with DEFAULT flags.
                            java.util.Base64.getDecoder().decode(chatId)
                        } else {
                            android.util.Base64
                                .decode(chatId, android.util.Base64.DEFAULT)
                        }
                    String(bytes, Charsets.UTF_8)
                } catch (e: IllegalArgumentException) {
                    null
                }
            // For example, an id that decodes to "abc:42" sends "42", and a decoded string
            // without ':' is sent whole.
            val sessionIdValue = decodedId?.substringAfter(":") ?: chatId ?: ""
            return chatApi.getChatExtension(sessionIdValue)
        }
    }
}
