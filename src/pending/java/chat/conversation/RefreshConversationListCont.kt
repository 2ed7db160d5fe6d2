/*
 * Refreshes the conversation list by running the user-chats GraphQL query through ApiExecutor and
 * building a Conversation from each usable edge. Each one is merged with any detail already known
 * under the same id: new ids get a fresh ConversationDetail, and known ones are updated in place
 * and reused. The merged list goes out as Success and a failure's error response as Failure, while
 * any other result emits nothing.
 */
package chat.conversation

import app.apicall.ApiExecutor
import app.chat.state.SessionStatus
import app.chat3.ChatType
import app.chat3.Conversation
import app.chat3.ConversationDetail
import app.graphql.GetUserChatsListQuery
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector
import mutation.toInputData
import java.time.Instant

/**
 * Entries in conversationsById are mutated during a refresh, so holders of those objects see the
 * new values.
 */
internal class RefreshConversationListCont(
    private val manager: ConversationsManager,
    private val conversationsById: Map<String, ConversationDetail>,
) {
    suspend fun run(emit: FlowCollector<Result<List<ConversationDetail>>>) {
        when (val result = ApiExecutor.execute { RefreshConversationListFetcher(manager).fetch() }) {
            is Result.Success -> {
                // A missing payload or edge list gives an empty list, and edges without chat
                // details are dropped.
                val conversations =
                    result.data
                        .getUserChats
                        ?.edges
                        ?.mapNotNull { edge ->
                            buildConversation(edge)
                        }.orEmpty()
                // The result follows the server's order, and known details absent from the
                // response are left out of it.
                val mergedConversations =
                    conversations.map { conversation ->
                        val existing = conversationsById[conversation.id]
                        if (existing == null) {
                            ConversationDetail(
                                id = conversation.id,
                                baseUser = conversation.baseUser,
                                chatWithAdvisor = conversation.chatWithAdvisor,
                                status = conversation.status,
                                createdAt = conversation.createdAt as String,
                                modifiedAt = parseInstant(conversation.modifiedAt.toString()),
                                false,
                                null,
                                null,
                                submittedFeedbackType = conversation.submittedFeedbackType,
                                null,
                                "",
                                null,
                                null,
                                null,
                            )
                        } else {
                            // apply changes the existing object and returns it, keeping the fields
                            // this refresh does not touch.
                            existing.apply {
                                status = conversation.status
                                baseUser = conversation.baseUser
                                chatWithAdvisor = conversation.chatWithAdvisor
                                createdAt = conversation.createdAt
                                modifiedAt = conversation.modifiedAt
                                submittedFeedbackType = conversation.submittedFeedbackType
                            }
                        }
                    }
                emit.emit(Result.Success(mergedConversations))
            }

            is Result.Failure -> {
                emit.emit(Result.Failure(result.errorResponse))
            }

            else -> {}
        }
    }

    private fun buildConversation(edge: GetUserChatsListQuery.Edge?): Conversation? {
        // Returns null when the edge, its node or its details are missing, which mapNotNull then
        // skips.
        val data = edge?.node?.chatListDetails ?: return null
        val advisor =
            data.advisor.toInputData()
        val baseUser =
            data.user.toInputData()

        // The enum name is lowercased and matched against the SessionStatus values; for example, a
        // name OPEN would match a value open. Any unmatched status becomes Cancelled.
        val status =
            SessionStatus.entries.find {
                it.value == data.status.name.lowercase()
            }
                ?: SessionStatus.Cancelled
        val createdAt = data.createdAt as String?
        val modifiedAt = parseInstant(data.modifiedAt.toString())
        // A null feedback type gives null, but an unknown one throws, and run does not catch that
        // exception.
        val submittedFeedback =
            data.userFeedback?.type?.let { type ->
                ChatType.entries.find {
                    it.value == type
                } ?: throw IllegalStateException(
                    "Invalid key provided for FeedbackType --> ${data.userFeedback?.type}}",
                )
            }
        return Conversation(
            id = data.id,
            baseUser = baseUser,
            chatWithAdvisor = advisor,
            status = status,
            createdAt = createdAt,
            modifiedAt = modifiedAt,
            false,
            null,
            null,
            submittedFeedbackType = submittedFeedback,
        )
    }

    // Keeps the first 19 characters (whole seconds) of the timestamp; falls back to now when unparsable.
    private fun parseInstant(value: String): Instant =
        try {
            // The kept text is read as UTC because .0Z is appended. Input shorter than 19
            // characters makes substring throw, so it also returns the current time.
            Instant.parse(value.substring(0, 19) + ".0Z")
        } catch (e: Exception) {
            Instant.now()
        }

    private class RefreshConversationListFetcher(
        private val manager: ConversationsManager,
    ) {
        private val graphClient = manager.graphClient

        suspend fun fetch() =
            p2.a_2(
                graphClient,
                GetUserChatsListQuery(),
            ).a()
    }
}
