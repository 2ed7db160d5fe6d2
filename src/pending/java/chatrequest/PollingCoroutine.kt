/*
 * Polls for available chat requests inside a producer, sending each result downstream and waiting
 * pollIntervalMillis after every poll until the channel is closed for sending.
 */
package chatrequest

import app.chat3.ChatRequest
import app.ui.route.Result
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class PollingCoroutine(
    private val poller: PollerImpl,
    private val pollIntervalMillis: Long
) {
    suspend fun ProducerScope<Result<List<ChatRequest>>>.invoke() {

        while (true) {
            // This is checked once per round, so a close is seen only after the current poll and
            // its delay finish.
            if (isClosedForSend) break

            flow(AvailableChatRequestsCoroutine(poller.repository as ChatRequestDataSource))
                .onCompletion { delay(pollIntervalMillis) }    // wait before the next poll
                .collect { send(it) }

        }
    }
}
