/*
 * Wraps a collector and forwards every chat request Result it receives to it, unchanged and in
 * order.
 */
package chatrequest

import app.chat3.ChatRequest
import app.ui.route.Result
import kotlinx.coroutines.flow.FlowCollector

class InitiateChatRequestCollector(private val collector: FlowCollector<Result<ChatRequest>>) :
    FlowCollector<Result<ChatRequest>> {
    override suspend fun emit(response: Result<ChatRequest>) {
        collector.emit(response)
    }
}
