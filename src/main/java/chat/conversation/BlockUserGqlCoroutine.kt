package chat.conversation

import app.api.ApiExecutor
import app.api.types.BlockUserInput
import app.chat3.BannerType
import app.graphql.BlockUserMutation
import app.ui.route.Result
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.FlowCollector

/**
 * Blocks [blockedUserId] in the conversation through the BlockUser mutation, the conversation as
 * its content. Like [reportChatGQL]: success sets the BLOCK_SENT banner and refreshes the
 * conversation before Success is emitted; a failure is logged and passed on.
 */
internal suspend fun ConversationsManager.blockUserGQL(
    channel: FlowCollector<Result<Unit>>,
    conversationId: String,
    myUserId: String,
    blockedUserId: String,
    reason: String
) {
    val response = ApiExecutor.execute {
        graphqlClient.mutation(
            BlockUserMutation(BlockUserInput(userId = blockedUserId, reason = reason, contentId = Optional.Present(conversationId)))
        ).execute()
    }
    when (response) {
        is Result.Success -> {
            updateConversationBanner(conversationId, myUserId, BannerType.BLOCK_SENT)
            refreshConversationV2(conversationId)
            channel.emit(Result.Success(Unit))
        }

        is Result.Failure -> {
            logCrashlyticsException(channel, response.errorResponse.exception, "Error blocking user for chat id: $conversationId")
            channel.emit(Result.Failure(response.errorResponse))
        }

        else -> {}
    }
}
