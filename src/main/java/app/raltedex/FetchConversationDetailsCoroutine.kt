/*
 * Keeps the RalteDex state in step with the session stream for the current conversation. Each
 * distinct result from the repository is folded into the state through collectWithState. A success
 * updates the banner, logs a success event and recomputes whether ending the chat is allowed. A
 * failure logs the error, and any other result is only stored.
 */
package app.raltedex

import app.chat3.BannerType
import app.chat3.ChatType
import app.ui.route.Result
import com.calvavo.raltedex.RalteDexViewModel
import java.time.Instant
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Starts the RalteDex session listener API calls.
 */


suspend fun fetchConversationDetails(model:RalteDexViewModel, forceRefresh:Boolean?) {
    model.collectWithState(
        model.repository
        .observeSession(model.conversationId)
        .distinctUntilChanged()
    ) { sessionAsync ->
        when (sessionAsync) {
            is Result.Success -> {
                val chatSessionDetails=sessionAsync.data
                // A closed session schedules the ended banner instead of setting it directly; an
                // open or null session shows the guidelines banner and starts its timer.
                if (chatSessionDetails!=null && chatSessionDetails.isClosed){
                    model.actionScheduler.schedule(EndChatAction2(model))
                }
                else{
                    model.updateBanner(BannerType.COMMUNITY_GUIDELINES)
                    model.launchBannerUpdateTimer()
                }
                model.logApiEvent(true,"raltedex__fetch_conversation_api_success")
                // End chat stays hidden once a delete system message has arrived, when feedback
                // was submitted, or when details are null, since a null type never equals
                // TYPE_NONE.
                copy(
                    conversationDetail = sessionAsync,

                    endChatOptionVisible = !deleteSystemMessageReceived && chatSessionDetails?.submittedFeedbackType == ChatType.TYPE_NONE,

                    conversationLastRefreshedAt = Instant.now(),

                    )
            }
            is Result.Failure -> {
                model.logApiEvent(false,"raltedex__fetch_conversation_api_error",sessionAsync.errorResponse)
                copy(
                    conversationDetail = sessionAsync,
                    conversationLastRefreshedAt = Instant.now(),

                    )
            }
            else->{
                copy(
                    conversationDetail = sessionAsync,
                )
            }
        }
    }
}
