package com.calvavo.datastore.chat.chatrequest

import app.chat3.ChatRequest
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(
    private val service: ChatRequestStatusSyncService
) : FlowCollector<ChatRequest?> {

    /**
     * Non-null requests are ignored; shutdown runs only while the service's ongoing-request job is
     * still active.
     */
    override suspend fun emit(value: ChatRequest?) {
        when {
            // No ongoing chat request is left, so the service is no longer needed
            value == null -> {
                with(service) {
                    if (ongoingChatRequestJob?.isActive == true) {
                        shutDown()
                    }
                }
            }
        }
    }
}
