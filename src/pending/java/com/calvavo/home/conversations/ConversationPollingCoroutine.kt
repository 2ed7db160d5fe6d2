/*
 * Polls for available chat requests at an interval taken from remote config and copies each result
 * into the conversation list state. It suspends until the calling coroutine is cancelled.
 */
package com.calvavo.home.conversations

import app.conversations.ConversationListViewState
import chatrequest.PollerScope
import chatrequest.PollingCoroutine
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

internal suspend fun ConversationPollingCoroutine(model: ConversationListViewModel, viewState: ConversationListViewState) {

    // The config value is in seconds and is converted to milliseconds, so 30 becomes 30000.
    val chatRequestApiPollingIntervalInMSs = TimeUnit.SECONDS.toMillis(viewState.homeRemoteConfig.remoteConfigManager.remoteConfig.getLong("home__chat_request_api_polling_interval_in_sec"))

    // This cast throws ClassCastException if the session does not implement PollerScope.
    val pollerScope = model.userSession as PollerScope
    with(model) {
        // flowOn moves only the upstream polling onto that dispatcher; collection and state
        // updates stay in the caller's context.
        channelFlow(PollingCoroutine(pollerScope, chatRequestApiPollingIntervalInMSs))
            .flowOn(pollerScope.asyncDispatchers.asyncDispatcherTrackingActiveness())
            .collectWithState {availableChatRequests ->  copy(availableChatRequests = availableChatRequests) }
    }
}
